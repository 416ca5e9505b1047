/*
 * Computes a float for a given time, with a DensityConverter supplied as context.
 */
package unnamed;

public interface FloatByTimeFunction {
    float valueAt(long time, DensityConverter context);
}
