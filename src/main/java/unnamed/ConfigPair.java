/*
 * Mutable holder pairing a PrimaryConfig with a NorteVioFunctions value; both fields start null.
 */
package unnamed;

public final class ConfigPair {
    public PrimaryConfig primary;
    public NorteVioFunctions secondary;
}
