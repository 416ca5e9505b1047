/* Stand-in for the ads SDK's cached GPID store: the id kept in the vendor preferences, if it is the one fetched at the given time. */
package unnamed;

public final class CachedIdStore {
    private final VendorPreferences preferences;

    public CachedIdStore(VendorPreferences preferences) {
        this.preferences = preferences;
    }

    public String idFor(long fetchTime) {
        String id = preferences.getString("vendor_scoped_gpid_v2_id");
        if (id == null || preferences.getLong("vendor_scoped_gpid_v2_creation_time") != fetchTime) {
            return "";
        }
        return id;
    }
}
