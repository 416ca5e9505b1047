package unnamed;

/** Maps a value of an overlay parameter to its colour on the parameter's scale. */
public interface ColorMapper {
    int map(float value);
}
