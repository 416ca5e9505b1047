/*
 * Pushes a device volume to every registered ad session. The volume is stored on the session's
 * state, the registry falls back to a shared instance, and "setDeviceVolume" is invoked in each
 * session's WebView with the volume and that session's id.
 */
package unnamed;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;

public final class VolumeUpdateRunnable implements Runnable {

    public final float deviceVolume;
    public final SessionHandle owner;

    public VolumeUpdateRunnable(SessionHandle owner, float deviceVolume) {
        this.deviceVolume = deviceVolume;
        this.owner = owner;
    }

    @Override
    public final void run() {
        AdSessionState galteviaWebcamViewModel = (AdSessionState) this.owner.holder;
        WebcamCache webcamCache = galteviaWebcamViewModel.volumeState;
        // The chained assignment stores the volume in the cache's zoom field and in the local used
        // for every call below.
        float deviceVolume2 = webcamCache.zoom = this.deviceVolume;
        SessionRegistry adSessionAccess = (SessionRegistry) webcamCache.webcamApi;
        if (adSessionAccess == null) {
            // The shared registry is written back into the cache, so later runs reuse it without
            // the fallback.
            adSessionAccess = SessionRegistry.shared;
            webcamCache.webcamApi = adSessionAccess;
        }
        // Collections.unmodifiableCollection returns a view, not a copy, so the loop walks the
        // registry's live collection.
        Iterator iterator = Collections.unmodifiableCollection(adSessionAccess.sessions).iterator();
        while (iterator.hasNext()) {
            Object[] args = new Object[2];
            WebViewBridge bridge = ((AdSessionEntry) iterator.next()).bridge;
            ScriptInvoker invoker = ScriptInvoker.INSTANCE;
            WebView view = bridge.getWebView();
            String sessionId = bridge.sessionId;
            // The float is autoboxed, and each call receives a new argument array.
            args[0] = deviceVolume2;
            args[1] = sessionId;
            invoker.invoke(view, "setDeviceVolume", args);
        }
    }

}
