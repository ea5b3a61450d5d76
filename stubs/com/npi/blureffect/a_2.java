// Stand-in for the blur effect library's blur class (kept under its obfuscated name), which is not served: a box blur over the pixels.
package com.npi.blureffect;

import android.content.Context;
import android.graphics.Bitmap;

public class a_2 {

    /** Returns a blurred copy of the bitmap: a horizontal and a vertical box pass of the given radius. */
    public static Bitmap a(Context context, Bitmap bitmap, int radius) {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth(), h = out.getHeight();
        int[] pixels = new int[w * h], temp = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        if (radius > 0) {
            pass(pixels, temp, w, h, radius);
            pass(temp, pixels, h, w, radius);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** Blurs each row of src (w x h) with a sliding window and writes it transposed into dst (h x w). */
    private static void pass(int[] src, int[] dst, int w, int h, int r) {
        int div = 2 * r + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int[] sum = new int[4];
            for (int i = -r; i <= r; i++) {
                add(sum, src[row + Math.min(Math.max(i, 0), w - 1)], 1);
            }
            for (int x = 0; x < w; x++) {
                dst[x * h + y] = (sum[0] / div) << 24 | (sum[1] / div) << 16 | (sum[2] / div) << 8 | sum[3] / div;
                add(sum, src[row + Math.min(x + r + 1, w - 1)], 1);
                add(sum, src[row + Math.max(x - r, 0)], -1);
            }
        }
    }

    private static void add(int[] sum, int c, int sign) {
        sum[0] += sign * (c >>> 24);
        sum[1] += sign * ((c >> 16) & 0xff);
        sum[2] += sign * ((c >> 8) & 0xff);
        sum[3] += sign * (c & 0xff);
    }
}
