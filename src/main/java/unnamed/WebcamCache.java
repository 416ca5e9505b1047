/*
 * A shared webcam lookup that answers bounding-box requests from cached results when it can, and
 * from the webcam API otherwise. fetchWebcams scans the cache for a fresh, overlapping entry at a
 * compatible zoom level. On a miss it pads the box, requests it from the API, and maps the
 * response with WebcamResultMapper. setEnabled starts or stops VisibilityMonitor polling.
 */
package unnamed;

import android.os.Handler;

import com.galtevia.data.ApiResult;
import com.galtevia.data.BoundingBox;
import com.galtevia.data.ZoomBoundingBox;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class WebcamCache implements ToggleListener, WebcamProvider {
    public static WebcamCache instance;
    public float zoom;
    public Object cache;
    public Object webcamApi;

    public static boolean isFresh(ApiResult apiResult) {
        apiResult.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // Fresh means not expired and fetched within the last 300000 ms, strictly before now.
        // Example: at now = 1,000,000, fetched must be above 700,000 and below 1,000,000, so a
        // timestamp in the future fails.
        return !apiResult.getApiTimeData().isExpired() && apiResult.getApiTimeData().fetched > currentTimeMillis - 300000L && apiResult.getApiTimeData().fetched < currentTimeMillis;
    }

    public static WebcamCache getInstance() {
        WebcamCache instance = WebcamCache.instance;
        // The instance is created on the first call, with zoom 0, and reused on every later call.
        if(instance == null) {
            instance = new WebcamCache();
            instance.zoom = 0.0F;
            WebcamCache.instance = instance;
        }
        return instance;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if(enabled) {
            VisibilityMonitor.INSTANCE.getClass();
            VisibilityMonitor.start();
            return;
        }

        VisibilityMonitor.INSTANCE.getClass();
        Handler handler = VisibilityMonitor.handler;
        // Disabling removes the pending poll and clears the handler, so a second disable finds
        // null and does nothing.
        if(handler != null) {
            handler.removeCallbacks(VisibilityMonitor.pollRunnable);
            VisibilityMonitor.handler = null;
        }
    }

    public Single fetchWebcams(ZoomBoundingBox requestedBox, float clientPadding, int limit) {
        ApiResult lookupResult = null;
        // The first entry in the cache's iteration order that passes every check is used.
        for(Object entry : ((WebcamResultCache) this.cache).entrySet()) {
            ZoomBoundingBox bounds = (ZoomBoundingBox) ((Map.Entry) entry).getKey();
            ApiResult value = (ApiResult) (((Map.Entry) entry).getValue());

            if(!isFresh(value)) {
                continue;
            }

            if(!requestedBox.overlaps(bounds)) {
                continue;
            }

            int reqZoomLevel = requestedBox.getZoomLevel();
            int entryZoomLevel = bounds.getZoomLevel();

            // Zoom levels must match exactly, except that any two levels of 9 or more count as
            // compatible. Example: levels 10 and 14 match, but 8 and 9 do not.
            if(reqZoomLevel == entryZoomLevel || reqZoomLevel >= 9 && entryZoomLevel >= 9) {
                lookupResult = value;
                break;
            }
        }

        if(lookupResult != null) {
            return Single.just(lookupResult);
        }
        else {
            // The box is widened on every side by clientPadding times its span. Example: sw (10,
            // 20) and ne (12, 24) with padding 0.5 give latDiff 1 and lonDiff 2, so the box
            // becomes sw (9, 18) and ne (13, 26) before normalizing.
            double lonDiff = (requestedBox.getBoundingBox().getNe().longitude - requestedBox.getBoundingBox().getSw().longitude)
                    * clientPadding;
            double latDiff = (requestedBox.getBoundingBox().getNe().latitude - requestedBox.getBoundingBox().getSw().latitude) * clientPadding;
            double neLon = requestedBox.getBoundingBox().getNe().longitude + lonDiff;
            double neLat = requestedBox.getBoundingBox().getNe().latitude + latDiff;
            double swLon = requestedBox.getBoundingBox().getSw().longitude - lonDiff;
            double swLat = requestedBox.getBoundingBox().getSw().latitude - latDiff;

            ZoomBoundingBox paddedBox = new ZoomBoundingBox(new BoundingBox(new Coordinate(swLat, swLon).normalized(),
                    new Coordinate(neLat, neLon).normalized()), requestedBox.getZoomLevel());

            WebcamClient client = ((WebcamService) this.webcamApi).client;
            Set languages = LanguageProvider.LANGUAGES;

            // Locale.US keeps the decimal separator in the query a dot.
            Locale current = Locale.US;

            // The query always sends limit=-1; the limit argument is passed only to the
            // WebcamResultMapper instances.
            String maps = String.format(current,
                    "v3/maps/webcams/boundingbox/?ne=%s,%s&sw=%s,%s&z=%d&limit=-1&lang=%s",
                    new Object[]{paddedBox.getBoundingBox().getNe().getLatitude(), paddedBox.getBoundingBox().getNe().getLongitude(),
                            paddedBox.getBoundingBox().getSw().getLatitude(),
                            paddedBox.getBoundingBox().getSw().getLongitude(),
                            paddedBox.getZoomLevel(), LanguageProvider.getLanguage()});

            Checks checks = client.checks;
            HttpApi api = client.api;
            Scheduler io = Schedulers.IO;
            io.getClass();
            MappedSingle request = checks.wrap(api.get(maps, io));
            MainThreadScheduler mainThread = SchedulerFactory.mainThread();
            MappedSingle mapped = new ScheduledSingle(request, mainThread, (byte) 0)
                    .map(new WebcamResultMapper(this, paddedBox, limit));
            // A second WebcamResultMapper, built on the unpadded requested box, is passed into the
            // outer MappedSingle.
            WebcamResultMapper fallback = new WebcamResultMapper(limit, this, requestedBox);
            return new MappedSingle(mapped, fallback, (byte) 3);
        }
    }
}
