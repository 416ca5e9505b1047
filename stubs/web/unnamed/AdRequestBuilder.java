package unnamed;

import android.os.Bundle;

/** Stand-in for the ads SDK's request info builder: the request, its timings and the signal flags. */
public final class AdRequestBuilder {
    public AdRequestParcel request;
    public Bundle timings;
    public int signalsFlags;
    public SettingsBody adConfig;

    public AdRequestInfo build() {
        throw new UnsupportedOperationException("No ad service is available");
    }
}
