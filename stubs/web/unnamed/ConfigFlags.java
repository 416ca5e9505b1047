/*
 * Stand-in for the measurement SDK's flags of its background uploads (play-services-measurement is
 * not served): each flag has a name (the key MeasurementConfig sets it under) and the default it
 * reads when nothing is set; uploads on going to the background are off by default.
 */
package unnamed;

public final class ConfigFlags {
    public static final Flag persistSettingOnBackground = new Flag("measurement.persist_setting_on_background", Boolean.FALSE);
    public static final Flag uploadAllAppsOnBackground = new Flag("measurement.upload_all_apps_on_background", Boolean.FALSE);
    public static final Flag maxBackgroundUploads = new Flag("measurement.max_background_uploads", 1);
    public static final Flag uploadLookbackMillis = new Flag("measurement.background_upload_lookback_millis", 3600000L);
    public static final Flag backgroundUploadLimit = new Flag("measurement.background_upload_limit", 1);
    public static final Flag sgtmUploadCheck = new Flag("measurement.sgtm.upload_check", Boolean.FALSE);

    private ConfigFlags() {
    }

    public static final class Flag {
        public final String name;
        public final Object defaultValue;

        Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        /** The flag's value (the default; the argument is the SDK's unused context). */
        public Object get(Object context) {
            return defaultValue;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
