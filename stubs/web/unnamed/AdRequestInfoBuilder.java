/*
 * Stand-in for the ads SDK's builder of an ad request's configuration (play-services-ads is not
 * served): the values AdRequestInfo is made from.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;

public final class AdRequestInfoBuilder {
    public Origin origin;
    public String adUnitId;
    public ContextHandle contextHandle;
    public AdRequestParcel requestParams;
    public boolean forceManualImpressions;
    public MediationConfig mediationConfig;
    public SessionInfo sessionInfo;
    public ArrayList signals;
    public ArrayList impressions;
    public DeviceInfo deviceInfo;
    public int timeoutMillis;
    public Listener listener;
    public CallbackHandler callbackHandler;
    public Placement placement;
    public SignalSource signalSource;
    public Settings settings = new Settings();
    public boolean isTestMode;
    public boolean isPersonalized;
    public AdFormat adFormat;
    public boolean isDebug;
    public Bundle debugExtras;
    public AtomicLong requestTimestamp = new AtomicLong();
    public boolean isCached;
    public JSONArray jsonPayload;
    public AdTiming timing;
    public AdUrlMeta urlMeta;
}
