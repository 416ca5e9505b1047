/*
 * Static helpers on packed ARGB ints: CIE XYZ to sRGB conversion, linear blending, source-over
 * compositing and alpha replacement.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final ThreadLocal threadLocal = new ThreadLocal();

    public static int xyzToRgb(double x, double y, double z) {
        double red;
        double green;
        // Standard XYZ to linear sRGB matrix; inputs use the 0 to 100 scale, hence the division.
        // For the D65 white (95.047, 100, 108.883) the red row gives about 1.0, which becomes 255.
        double linearRed = (((x * 3.2406d) + ((-1.5372d) * y)) + ((-0.4986d) * z)) / 100.0d;
        double linearGreen = ((((-0.9689d) * x) + (1.8758d * y)) + (0.0415d * z)) / 100.0d;
        double linearBlue = (((x * 0.0557d) + ((-0.204d) * y)) + (1.057d * z)) / 100.0d;
        // sRGB transfer curve: a linear segment times 12.92 up to 0.0031308, otherwise 1.055 *
        // v^(1/2.4) - 0.055.
        if (linearRed > 0.0031308d) {
            red = (Math.pow(linearRed, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            red = linearRed * 12.92d;
        }
        if (linearGreen > 0.0031308d) {
            green = (Math.pow(linearGreen, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            green = linearGreen * 12.92d;
        }
        double blueScaled = ((linearBlue > 0.0031308d ? (Math.pow(linearBlue, 0.4166666666666667d) * 1.055d) - 0.055d : linearBlue * 12.92d)) * 255.0d;
        // Out-of-gamut colors can fall below 0 or above 255, so each channel is rounded and then
        // clamped.
        int redValue = (int) Math.round(red * 255.0d);
        if (redValue < 0) {
            redValue = 0;
        } else if (redValue > 255) {
            redValue = 255;
        }
        int greenValue = (int) Math.round(green * 255.0d);
        if (greenValue < 0) {
            greenValue = 0;
        } else if (greenValue > 255) {
            greenValue = 255;
        }
        int blueValue = (int) Math.round(blueScaled);
        if (blueValue < 0) {
            blueValue = 0;
        } else if (blueValue > 255) {
            blueValue = 255;
        }
        return Color.rgb(redValue, greenValue, blueValue);
    }

    /**
     * Each channel, alpha included, is to*ratio + from*(1 - ratio), truncated by the int cast;
     * ratio 0 gives fromColor, and 0.5 between 255 and 0 gives 127. Ratio is not clamped.
     */
    public static int blend(int fromColor, float ratio, int toColor) {
        float inverseRatio = 1.0f - ratio;
        return Color.argb((int) ((Color.alpha(toColor) * ratio) + (Color.alpha(fromColor) * inverseRatio)), (int) ((Color.red(toColor) * ratio) + (Color.red(fromColor) * inverseRatio)), (int) ((Color.green(toColor) * ratio) + (Color.green(fromColor) * inverseRatio)), (int) ((Color.blue(toColor) * ratio) + (inverseRatio * Color.blue(fromColor))));
    }

    /**
     * Alpha-weighted average of the two channels divided by the result alpha; alpha 0 returns 0 so
     * there is no division by zero.
     */
    public static int compositeChannel(int foregroundChannel, int foregroundAlpha, int backgroundChannel, int backgroundAlpha, int alpha) {
        if (alpha == 0) {
            return 0;
        }
        return (((foregroundChannel * 255) * foregroundAlpha) + ((backgroundChannel * backgroundAlpha) * (255 - foregroundAlpha))) / (alpha * 255);
    }

    public static int composite(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        // Source-over alpha is 255 minus the product of both transparencies: foreground alpha 128
        // over an opaque background gives 255 - 127*0/255 = 255.
        int alpha = 255 - (((255 - foregroundAlpha) * (255 - backgroundAlpha)) / 255);
        return Color.argb(alpha, compositeChannel(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha), compositeChannel(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha), compositeChannel(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha >= 0 && alpha <= 255) {
            // Keeps the low 24 RGB bits and puts alpha in the top byte.
            return (color & 16777215) | (alpha << 24);
        }
        // Out-of-range alpha goes to the error reporter, and 0 is returned if that call returns.
        ErrorReporter.illegalArgument("alpha must be between 0 and 255.");
        return 0;
    }
}
