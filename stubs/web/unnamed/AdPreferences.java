package unnamed;

/** Stand-in for the ads SDK's shared preferences of its paid-v2 and vendor-scoped ids (play-services-ads is not served): one instance per process over the app's preferences file of the ads SDK. */
public final class AdPreferences {
    public static AdPreferences instance;

    private final android.content.SharedPreferences preferences;

    public AdPreferences(android.content.Context context) {
        this.preferences = context.getApplicationContext()
                .getSharedPreferences("google_ads_flags", android.content.Context.MODE_PRIVATE);
    }

    public void putBoolean(boolean value, String key) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
