// Stand-in for the blur effect library's file helper (kept under its obfuscated name), which is not served: saves a bitmap as PNG.
package com.npi.blureffect;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class b {

    public static void a(Bitmap bitmap, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }
}
