/*
 * Turns a string into its lowercase hex MD5 digest.
 */
package cn.quadetra.miliantc.log;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Encoder {

    /**
     * MD5 of the UTF-8 bytes as 32 lowercase hex digits, e.g. "" gives
     * "d41d8cd98f00b204e9800998ecf8427e".
     */
    public static String encode(String text) {
        try {
            // Fixing UTF-8 makes the digest the same on every device, whatever the default
            // charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two digits: 0x0f | 0x100 is 0x10f, or "10f", cut to "0f"; the
                // & 0xff first turns byte -1 into 0xff rather than ffffffff.
                hex.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
