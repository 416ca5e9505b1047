package unnamed;

import android.content.Context;

/** Stands in for the ads SDK's mapping of ad request data to the parcel sent to the ads module. */
public final class AdRequestMapper {
    private AdRequestMapper() {
    }

    public static AdRequestParcel toParcel(Context context, AdRequestData data) {
        throw new UnsupportedOperationException("the ads module is not available");
    }
}
