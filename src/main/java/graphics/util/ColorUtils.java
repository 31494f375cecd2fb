/*
 * Static colour helpers over packed ARGB ints: replacing alpha, clamping one channel, converting
 * CIE XYZ to sRGB, and compositing one colour over another. compositeColors combines the two
 * alphas first, then passes that result to compositeComponent once for each of red, green and
 * blue.
 */
package graphics.util;

import android.graphics.Color;

public final class ColorUtils {
    private static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<double[]>();

    public static int setAlphaComponent(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // The mask keeps the low 24 RGB bits and the new alpha fills the top byte; alpha 128 on
        // 0xFF112233 gives 0x80112233.
        return (color & 16777215) | (alpha << 24);
    }

    public static int clampColorComponent(int value) {
        // Pins a channel to 0..255, so -5 becomes 0 and 300 becomes 255.
        return value < 0 ? 0 : Math.min(value, 255);
    }

    public static int xyzToColor(double x2, double y2, double z2) {
        // Standard XYZ-to-linear-sRGB matrix; inputs are on a 0–100 scale, hence the division by
        // 100.
        double x4 = ((-0.4986d * z2) + ((-1.5372d * y2) + (3.2406d * x2))) / 100.0d;
        double y4 = ((0.0415d * z2) + ((1.8758d * y2) + (-0.9689d * x2))) / 100.0d;
        double z4 = ((1.057d * z2) + ((-0.204d * y2) + (0.0557d * x2))) / 100.0d;
        // sRGB transfer curve: linear below 0.0031308, else a 1/2.4 power; XYZ (0,0,0) stays 0 in
        // every channel and yields opaque black.
        double x5 = x4 > 0.0031308d ? (Math.pow(x4, 0.4166666666666667d) * 1.055d) - 0.055d : x4 * 12.92d;
        double y5 = y4 > 0.0031308d ? (Math.pow(y4, 0.4166666666666667d) * 1.055d) - 0.055d : y4 * 12.92d;
        double z5 = z4 > 0.0031308d ? (1.055d * Math.pow(z4, 0.4166666666666667d)) - 0.055d : z4 * 12.92d;
        return Color.rgb(clampColorComponent((int) Math.round(x5 * 255.0d)), clampColorComponent((int) Math.round(y5 * 255.0d)), clampColorComponent((int) Math.round(z5 * 255.0d)));
    }

    public static int compositeColors(int fg, int bg) {
        int bgAlpha = Color.alpha(bg);
        int fgAlpha = Color.alpha(fg);
        // Result alpha is 1 minus the product of both transparencies: fg alpha 128 over opaque bg
        // gives 255 - (127*0)/255 = 255.
        int a2 = 255 - (((255 - fgAlpha) * (255 - bgAlpha)) / 255);
        return Color.argb(a2, compositeComponent(Color.red(fg), fgAlpha, Color.red(bg), bgAlpha, a2), compositeComponent(Color.green(fg), fgAlpha, Color.green(bg), bgAlpha, a2), compositeComponent(Color.blue(fg), fgAlpha, Color.blue(bg), bgAlpha, a2));
    }

    public static int compositeComponent(int fgC, int fgA, int bgC, int bgA, int a2) {
        // Zero result alpha means both inputs are fully transparent, so 0 is returned instead of
        // dividing by zero. Red 255 at alpha 128 over opaque red 0 gives (127*0 +
        // 255*255*128)/(255*255) = 128.
        return a2 == 0 ? 0 : (((255 - fgA) * (bgC * bgA)) + (fgC * 255 * fgA)) / (a2 * 255);
    }
}
