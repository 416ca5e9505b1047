package unnamed;

public final class ConfigHolder3 {

    public final GeneratedMessageBase2 config;

    static {
        ConfigDefaults defaults = ConfigDefaults.INSTANCE;
        int versionValue = ConfigVersion.value;
    }

    public ConfigHolder3(GeneratedMessageBase2 config) {
        this.config = config;
    }

}
