/*
 * Stand-in for Compose's FontScaleConverter (the Compose UI copy in the web): converts text sizes
 * between sp and dp for one non-linear font scale.
 */
package unnamed;

public interface SpDpConverter {

    float convertSpToDp(float sp);

    float convertDpToSp(float dp);
}
