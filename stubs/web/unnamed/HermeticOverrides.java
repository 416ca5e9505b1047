package unnamed;

import androidx.collection.SimpleArrayMap;

/**
 * Stands in for Play services phenotype's HermeticFileOverrides: flag overrides read from a debug
 * device's overrides file, by package name and then flag name.
 */
public final class HermeticOverrides {
    private final SimpleArrayMap overridesByPackage;

    public HermeticOverrides(SimpleArrayMap overridesByPackage) {
        this.overridesByPackage = overridesByPackage;
    }

    /** The overridden value of a flag of a package, or null when the file does not set it. */
    public String get(String packageName, String flagName) {
        SimpleArrayMap flags = (SimpleArrayMap) overridesByPackage.get(packageName);
        return flags == null ? null : (String) flags.get(flagName);
    }
}
