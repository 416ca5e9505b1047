/*
 * Holds one message as a final config reference that the constructor sets once.
 */
package unnamed;

public final class ConfigHolder3 {

    public final GeneratedMessageBase2 config;

    static {
        ConfigHolder defaults = ConfigDefaults.DEFAULT_CONFIG;
        int versionValue = ConfigVersion.value;
    }

    public ConfigHolder3(GeneratedMessageBase2 config) {
        this.config = config;
    }

}
