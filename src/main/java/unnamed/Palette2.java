/*
 * Builds two shared constants once, at class load: a PaletteConfig from an ObjectFactory, and an
 * OverlayColor.
 */
package unnamed;

public abstract class Palette2 {
    public static final PaletteConfig paletteConfig;
    public static final OverlayColor overlayColor;

    static {
        ObjectFactory objectFactory = new ObjectFactory((byte) 7);
        paletteConfig = new PaletteConfig(objectFactory, (byte) 0);
        long colorValue = ColorUtils.toColorValue(4282550004L);
        // The second color is the same converted base value with alpha set to 0.4.
        overlayColor = new OverlayColor(colorValue, ColorMath.withAlpha(0.4f, colorValue));
    }
}
