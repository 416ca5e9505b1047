/*
 * Static color tables for map layers. Each array lists ColorStop entries in rising value order,
 * and each entry pairs a value with an Android packed color and a boolean flag. The ValueRange
 * fields give the value spans for the wind, rain and temperature scales. The class is abstract and
 * holds only constants, so it is never instantiated and its fields are read directly.
 */
package unnamed;

import android.graphics.Color;

/**
 * Stop spacing is uneven: wind mostly steps by 4 but runs 0 to 3 and 51 to 53, wave steps by 2,
 * and rain jumps from 0.05 to 30. The wind and wave scales share their end colors: purple (150, 0,
 * 254) at 0 and pink (254, 0, 150) at their last stop. In the rain scale the stops at 0 and 0.05
 * use alpha 0 in Color.argb, so they are fully transparent; 0.4 is the first opaque stop.
 */
public abstract class MapColorScales {

  // Wind colorscale
  public static final ColorStop[] windColors =
      new ColorStop[] {
        new ColorStop(0, Color.rgb(150, 0, 254), true),
        new ColorStop(3, Color.rgb(100, 0, 254), true),
        new ColorStop(7, Color.rgb(0, 50, 254), true),
        new ColorStop(11, Color.rgb(0, 150, 254), true),
        new ColorStop(15, Color.rgb(0, 230, 240), true),
        new ColorStop(19, Color.rgb(17, 212, 17), true),
        new ColorStop(23, Color.rgb(0, 250, 0), true),
        new ColorStop(27, Color.rgb(254, 254, 0), true),
        new ColorStop(31, Color.rgb(254, 200, 0), true),
        new ColorStop(35, Color.rgb(254, 150, 0), true),
        new ColorStop(39, Color.rgb(230, 100, 0), true),
        new ColorStop(43, Color.rgb(200, 50, 29), true),
        new ColorStop(47, Color.rgb(170, 0, 29), true),
        new ColorStop(51, Color.rgb(200, 0, 100), true),
        new ColorStop(53, Color.rgb(254, 0, 150), true),
      };

  /**
   * The wind range starts at the first stop, 0, and ends at 54.5, which is 1.5 past the last stop
   * at 53.
   */
  public static final ValueRange windBounds = new ValueRange(0, 54.5);

  // Rain colorscale
  public static final ColorStop[] rainColors =
      new ColorStop[] {
        new ColorStop(0, Color.argb(0, 0, 0, 0), false),
        new ColorStop(0.05, Color.argb(0, 75, 75, 190), false),
        new ColorStop(0.4, Color.rgb(47, 75, 190), false),
        new ColorStop(1, Color.rgb(21, 122, 151), true),
        new ColorStop(2, Color.rgb(10, 165, 77), true),
        new ColorStop(5, Color.rgb(0, 210, 0), true),
        new ColorStop(12, Color.rgb(255, 255, 0), true),
        new ColorStop(20, Color.rgb(230, 100, 0), true),
        new ColorStop(25, Color.rgb(229, 0, 0), true),
        new ColorStop(30, Color.rgb(170, 0, 29), true),
      };

  /**
   * The rain range ends at 32.5, which is 2.5 past the last stop at 30.
   */
  public static final ValueRange rainBounds = new ValueRange(0, 32.5);

  // Wave colorscale
  public static final ColorStop[] waveColors =
      new ColorStop[] {
        new ColorStop(0, Color.rgb(150, 0, 254), true),
        new ColorStop(2, Color.rgb(100, 0, 254), true),
        new ColorStop(4, Color.rgb(50, 0, 254), true),
        new ColorStop(6, Color.rgb(0, 50, 254), true),
        new ColorStop(8, Color.rgb(0, 100, 254), true),
        new ColorStop(10, Color.rgb(0, 150, 254), true),
        new ColorStop(12, Color.rgb(0, 200, 254), true),
        new ColorStop(14, Color.rgb(0, 230, 240), true),
        new ColorStop(16, Color.rgb(37, 193, 146), true),
        new ColorStop(18, Color.rgb(17, 212, 17), true),
        new ColorStop(20, Color.rgb(0, 230, 0), true),
        new ColorStop(22, Color.rgb(0, 250, 0), true),
        new ColorStop(24, Color.rgb(184, 255, 97), true),
        new ColorStop(26, Color.rgb(254, 254, 0), true),
        new ColorStop(28, Color.rgb(254, 225, 0), true),
        new ColorStop(30, Color.rgb(254, 200, 0), true),
        new ColorStop(32, Color.rgb(254, 174, 0), true),
        new ColorStop(34, Color.rgb(254, 150, 0), true),
        new ColorStop(36, Color.rgb(230, 125, 0), true),
        new ColorStop(38, Color.rgb(230, 100, 0), true),
        new ColorStop(40, Color.rgb(220, 74, 29), true),
        new ColorStop(42, Color.rgb(200, 50, 29), true),
        new ColorStop(44, Color.rgb(180, 25, 29), true),
        new ColorStop(46, Color.rgb(170, 0, 29), true),
        new ColorStop(48, Color.rgb(180, 0, 50), true),
        new ColorStop(50, Color.rgb(200, 0, 100), true),
        new ColorStop(52, Color.rgb(254, 0, 150), true),
      };

  // Temperature colorscale (values in Kelvin)
  public static final ColorStop[] temperatureColors =
      new ColorStop[] {
        new ColorStop(273.15 - 40, Color.rgb(195, 0, 220), false), // - 40 °C
        new ColorStop(273.15 - 30, Color.rgb(150, 0, 104), true), // - 30
        new ColorStop(273.15 - 20, Color.rgb(0, 0, 120), true), // - 20
        new ColorStop(273.15 - 10, Color.rgb(0, 138, 196), true), // - 10
        new ColorStop(273.15 - 1, Color.rgb(30, 205, 245), false), // -1
        new ColorStop(273.15, Color.rgb(20, 165, 145), true), // 0
        new ColorStop(273.15 + 1, Color.rgb(10, 120, 40), false), // +1
        new ColorStop(273.15 + 7, Color.rgb(115, 180, 10), false), // +7
        new ColorStop(273.15 + 10, Color.rgb(140, 200, 30), true), // +10
        new ColorStop(273.15 + 15, Color.rgb(225, 215, 20), false),
        new ColorStop(273.15 + 20, Color.rgb(255, 219, 0), true),
        new ColorStop(273.15 + 25, Color.rgb(245, 185, 5), false),
        new ColorStop(273.15 + 30, Color.rgb(210, 100, 10), true),
        new ColorStop(273.15 + 40, Color.rgb(135, 0, 15), true),
        new ColorStop(273.15 + 50, Color.rgb(150, 0, 140), false),
      };

  /**
   * The range is 238.15 K to 318.15 K, that is -35 °C to +45 °C. It lies inside the stop table's
   * -40 °C to +50 °C, so the outermost stops at each end fall outside it.
   */
  public static final ValueRange temperatureBounds = new ValueRange(273.15 - 35, 273.15 + 45);
}
