package unnamed;

/** The settings source the app's services read (provided by the app graph through SettingsSupplier). */
public interface SettingsProvider {
}
