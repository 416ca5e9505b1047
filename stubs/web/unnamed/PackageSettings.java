package unnamed;

/** Stand-in for the package details a Play services integrity client is built with: the app's label. */
public final class PackageSettings {
    public final String label;

    public PackageSettings(String label) {
        this.label = label;
    }
}
