package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final ThreadLocal threadLocal = new ThreadLocal();

    public static int xyzToRgb(double d, double d2, double d3) {
        double dPow;
        double dPow2;
        double d4 = (((d * 3.2406d) + ((-1.5372d) * d2)) + ((-0.4986d) * d3)) / 100.0d;
        double d5 = ((((-0.9689d) * d) + (1.8758d * d2)) + (0.0415d * d3)) / 100.0d;
        double d6 = (((d * 0.0557d) + ((-0.204d) * d2)) + (1.057d * d3)) / 100.0d;
        if (d4 > 0.0031308d) {
            dPow = (Math.pow(d4, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            dPow = d4 * 12.92d;
        }
        if (d5 > 0.0031308d) {
            dPow2 = (Math.pow(d5, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            dPow2 = d5 * 12.92d;
        }
        double dPow3 = ((d6 > 0.0031308d ? (Math.pow(d6, 0.4166666666666667d) * 1.055d) - 0.055d : d6 * 12.92d)) * 255.0d;
        int iRound = (int) Math.round(dPow * 255.0d);
        if (iRound < 0) {
            iRound = 0;
        } else if (iRound > 255) {
            iRound = 255;
        }
        int iRound2 = (int) Math.round(dPow2 * 255.0d);
        if (iRound2 < 0) {
            iRound2 = 0;
        } else if (iRound2 > 255) {
            iRound2 = 255;
        }
        int iRound3 = (int) Math.round(dPow3);
        if (iRound3 < 0) {
            iRound3 = 0;
        } else if (iRound3 > 255) {
            iRound3 = 255;
        }
        return Color.rgb(iRound, iRound2, iRound3);
    }

    public static int blend(int i, float f, int i2) {
        float f2 = 1.0f - f;
        return Color.argb((int) ((Color.alpha(i2) * f) + (Color.alpha(i) * f2)), (int) ((Color.red(i2) * f) + (Color.red(i) * f2)), (int) ((Color.green(i2) * f) + (Color.green(i) * f2)), (int) ((Color.blue(i2) * f) + (f2 * Color.blue(i))));
    }

    public static int compositeChannel(int i, int i2, int i3, int i4, int i5) {
        if (i5 == 0) {
            return 0;
        }
        return (((i * 255) * i2) + ((i3 * i4) * (255 - i2))) / (i5 * 255);
    }

    public static int composite(int i, int i2) {
        int iAlpha = Color.alpha(i2);
        int iAlpha2 = Color.alpha(i);
        int i3 = 255 - (((255 - iAlpha2) * (255 - iAlpha)) / 255);
        return Color.argb(i3, compositeChannel(Color.red(i), iAlpha2, Color.red(i2), iAlpha, i3), compositeChannel(Color.green(i), iAlpha2, Color.green(i2), iAlpha, i3), compositeChannel(Color.blue(i), iAlpha2, Color.blue(i2), iAlpha, i3));
    }

    public static int withAlpha(int i, int i2) {
        if (i2 >= 0 && i2 <= 255) {
            return (i & 16777215) | (i2 << 24);
        }
        ErrorReporter.illegalArgument("alpha must be between 0 and 255.");
        return 0;
    }
}
