package unnamed;

/** Maps a value (a wind speed in m/s, a temperature in kelvin) to the colour of its range. */
public interface ColorScale {
    int colorFor(float value);
}
