// Stand-in for the MF_Image library: colour effects and 3x3 filters. Each returns a new ARGB_8888
// bitmap computed from the source's pixels, alpha kept, the source left unchanged.
package mfimage;

import android.graphics.Bitmap;

public class MF_Image {
    private interface PixelOp {
        int apply(int a, int r, int g, int b);
    }

    private static final int[] EMBOSS = {-1, -1, 0, -1, 0, 1, 0, 1, 1};
    private static final int[] SMOOTH = {1, 1, 1, 1, 1, 1, 1, 1, 1};
    private static final int[] SOBEL_X = {-1, 0, 1, -2, 0, 2, -1, 0, 1};
    private static final int[] SOBEL_Y = {-1, -2, -1, 0, 0, 0, 1, 2, 1};

    private static int[] pixels(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] p = new int[w * h];
        src.getPixels(p, 0, w, 0, 0, w, h);
        return p;
    }

    private static Bitmap bitmap(int[] p, int w, int h) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(p, 0, w, 0, 0, w, h);
        return out;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : v > 255 ? 255 : v;
    }

    private static int argb(int a, int r, int g, int b) {
        return (a << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static int luminance(int c) {
        return (int) (0.299 * ((c >> 16) & 0xff) + 0.587 * ((c >> 8) & 0xff) + 0.114 * (c & 0xff) + 0.5);
    }

    /** Applies op to every pixel (channels 0..255; op returns the new ARGB colour). */
    private static Bitmap map(Bitmap src, PixelOp op) {
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            p[i] = op.apply(c >>> 24, (c >> 16) & 0xff, (c >> 8) & 0xff, c & 0xff);
        }
        return bitmap(p, src.getWidth(), src.getHeight());
    }

    /** Sum of kernel k over the 3x3 neighbourhood of (x, y) in the values v; edge pixels are clamped. */
    private static int conv(int[] v, int w, int h, int x, int y, int[] k) {
        int s = 0;
        for (int dy = -1; dy <= 1; dy++) {
            int yy = Math.min(h - 1, Math.max(0, y + dy));
            for (int dx = -1; dx <= 1; dx++) {
                int xx = Math.min(w - 1, Math.max(0, x + dx));
                s += k[(dy + 1) * 3 + dx + 1] * v[yy * w + xx];
            }
        }
        return s;
    }

    /** Each colour channel convolved with k, divided by div, plus offset. */
    private static Bitmap convolve(Bitmap src, int[] k, int div, int offset) {
        int w = src.getWidth(), h = src.getHeight();
        int[] p = pixels(src);
        int[][] ch = new int[3][p.length];
        for (int i = 0; i < p.length; i++) {
            ch[0][i] = (p[i] >> 16) & 0xff;
            ch[1][i] = (p[i] >> 8) & 0xff;
            ch[2][i] = p[i] & 0xff;
        }
        int[] out = new int[p.length];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                out[y * w + x] = argb(p[y * w + x] >>> 24, conv(ch[0], w, h, x, y, k) / div + offset,
                        conv(ch[1], w, h, x, y, k) / div + offset, conv(ch[2], w, h, x, y, k) / div + offset);
        return bitmap(out, w, h);
    }

    public Bitmap EffectSepia(Bitmap src, final int depth) {
        return map(src, (a, r, g, b) -> {
            int grey = luminance((r << 16) | (g << 8) | b);
            return argb(a, grey + 2 * depth, grey + depth, grey);
        });
    }

    public Bitmap EffectGrayscale(Bitmap src) {
        return map(src, (a, r, g, b) -> {
            int grey = luminance((r << 16) | (g << 8) | b);
            return argb(a, grey, grey, grey);
        });
    }

    public Bitmap EffectSwapGB(Bitmap src) {
        return map(src, (a, r, g, b) -> argb(a, r, b, g));
    }

    public Bitmap EffectSwapRB(Bitmap src) {
        return map(src, (a, r, g, b) -> argb(a, b, g, r));
    }

    public Bitmap EffectSwapRG(Bitmap src) {
        return map(src, (a, r, g, b) -> argb(a, g, r, b));
    }

    /** Each channel rounded to the nearest of levels evenly spaced values (at least 2). */
    public Bitmap EffectPosterize(Bitmap src, int levels) {
        final int n = Math.max(2, levels) - 1;
        return map(src, (a, r, g, b) -> argb(a, Math.round(Math.round(r * n / 255f) * 255f / n),
                Math.round(Math.round(g * n / 255f) * 255f / n), Math.round(Math.round(b * n / 255f) * 255f / n)));
    }

    public Bitmap FilterEmboss(Bitmap src) {
        return convolve(src, EMBOSS, 1, 128);
    }

    public Bitmap FilterSmooth(Bitmap src) {
        return convolve(src, SMOOTH, 9, 0);
    }

    /** Edge magnitude of the luminance, as grey. */
    public Bitmap FilterSobel(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] p = pixels(src);
        int[] grey = new int[p.length];
        for (int i = 0; i < p.length; i++)
            grey[i] = luminance(p[i]);
        int[] out = new int[p.length];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int gx = conv(grey, w, h, x, y, SOBEL_X), gy = conv(grey, w, h, x, y, SOBEL_Y);
                int m = (int) Math.sqrt(gx * gx + gy * gy);
                out[y * w + x] = argb(p[y * w + x] >>> 24, m, m, m);
            }
        return bitmap(out, w, h);
    }
}
