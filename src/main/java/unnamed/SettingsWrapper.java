/*
 * Read-only view over a RequestMetadata: the compact, transparent and dark flags and the platform
 * target come from it, while the feature check and the label return fixed constants.
 */
package unnamed;

public class SettingsWrapper {
    public final RequestMetadata settings;

    public SettingsWrapper(RequestMetadata requestMetadata) {
        this.settings = requestMetadata;
    }

    public boolean isFeatureEnabled() {
        return false;
    }

    public boolean isCompact() {
        return this.settings.compact;
    }

    public boolean isTransparent() {
        return this.settings.transparent;
    }

    public boolean isDark() {
        return this.settings.dark;
    }

    public String getLabel() {
        return "";
    }

    public PlatformTarget getPlatformTarget() {
        return this.settings.platformTarget;
    }
}
