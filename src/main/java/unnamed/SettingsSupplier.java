package unnamed;

/** The app graph's provider of the settings source its services read. */
public interface SettingsSupplier extends InstanceProvider {
}
