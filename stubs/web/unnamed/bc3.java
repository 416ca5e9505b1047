package unnamed;

/** Stand-in for an ads-SDK internal preferences store over the app's default SharedPreferences. */
public final class bc3 {
    public final android.content.SharedPreferences preferences;

    public bc3(android.content.SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
