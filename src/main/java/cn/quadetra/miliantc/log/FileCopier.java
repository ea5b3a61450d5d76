/*
 * Copies one file's bytes into another through an 8 KB buffer, logging failures through this
 * class's Logger instead of throwing them.
 */
package cn.quadetra.miliantc.log;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCopier {

    private static final Logger log = Logger.getLogger(FileCopier.class);

    /**
     * Copies src over dst. Errors are logged, not thrown, and may leave dst partly written.
     */
    public static void copyFile(String src, String dst) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            // dst is opened, and emptied, only after src opens, so a missing src leaves dst as it
            // was.
            out = new FileOutputStream(dst);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            log.debug("copyFile error: " + e);
        } finally {
            // Both streams are closed even after an error; a stream that was never opened is still
            // null and is skipped, and close errors are ignored.
            close(in);
            close(out);
        }
    }

    private static void close(Closeable c) {
        try {
            if (c != null) c.close();
        } catch (Exception e) {
        }
    }
}
