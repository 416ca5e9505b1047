package unnamed;

/**
 * Stand-in for Compose UI's Density (androidx.compose.ui.unit.Density): pixels per dp and the font
 * scale of the surface drawn on; Compose is not in the build.
 */
public interface dn0 {
    float getDensity();

    float getFontScale();
}
