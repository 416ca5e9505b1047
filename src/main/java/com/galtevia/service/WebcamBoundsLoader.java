/*
 * Answers a webcam request for a map bounding box from cached results or from the network.
 * loadWebcamsInBounds first returns, wrapped by qd.j.c, a cached result that the subclass's
 * isValid accepts and whose box holds the request at a compatible zoom. Otherwise it pads the box,
 * formats the boundingbox query, sends it through the API client, maps the reply with
 * ApiResultMapper2 and passes it on to WebcamCacheWriter. The network path casts this object to
 * WebcamBoundsService, so only that subclass can reach it.
 */
package com.galtevia.service;

import com.galtevia.api.ApiClient;
import com.galtevia.api.ApiConfig;
import com.galtevia.api.ApiResultMapper2;
import com.galtevia.api.UserApiImpl;
import com.galtevia.data.ApiResult;
import com.galtevia.data.Position;
import com.galtevia.data.ZoomBoundingBox;

import callbacks.WebcamCacheWriter;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public abstract class WebcamBoundsLoader implements ServiceWithLimit {

    public final BoundedApiResultCache cache = new BoundedApiResultCache();

    public float paddingRatio = 0.2f;

    public abstract boolean isValid(ApiResult data);

    public final qd.j loadWebcamsInBounds(ZoomBoundingBox bounds, float paddingFactor, int zoomIncrement) {
        // Reuse a cached result whose box contains the requested one at the same zoom (or both zoomed in to 9+)
        ApiResult cachedResult = null;
        // The first matching entry in the cache's iteration order wins; isValid runs first, and
        // the other checks are skipped when it fails.
        for (Map.Entry<ZoomBoundingBox, ApiResult> entry : cache.entrySet()) {
            ZoomBoundingBox cachedBounds = entry.getKey();
            ApiResult result = entry.getValue();
            final boolean sameZoom = bounds.getZoomLevel() == cachedBounds.getZoomLevel();
            // E.g. a request at zoom 12 may reuse a box cached at zoom 9, but one at zoom 8 may
            // reuse only a zoom 8 box.
            final boolean highZoom = bounds.getZoomLevel() >= 9 && cachedBounds.getZoomLevel() >= 9;
            boolean valid = isValid(result) && bounds.fitsInBoundingBox(cachedBounds) && (sameZoom || highZoom);
            if (valid) {
                cachedResult = result;
                break;
            }
        }

        if (cachedResult != null) {
            return qd.j.c(cachedResult);
        }
        else {
            // Enlarge the requested box on every side by the padding factor
            Position southWest;
            Position northEast;
            // E.g. sw (10, 20), ne (12, 24) and factor 0.2: longitude pads by 0.8 to 19.2..24.8
            // and latitude by 0.4 to 9.6..12.4; a factor of 0 keeps the box unchanged.
            double lngWidth = bounds.getNe().getLongitude() - bounds.getSw().getLongitude();
            double lngPadding = lngWidth * paddingFactor;
            double west = bounds.getSw().getLongitude() - lngPadding;
            double east = bounds.getNe().getLongitude() + lngPadding;
            double latHeight = bounds.getNe().getLatitude() - bounds.getSw().getLatitude();
            double latPadding = latHeight * paddingFactor;
            double south = bounds.getSw().getLatitude() - latPadding;
            double north = bounds.getNe().getLatitude() + latPadding;
            southWest = new Position(south, west);
            northEast = new Position(north, east);
            ZoomBoundingBox modifiedBounds = new ZoomBoundingBox(southWest, northEast, bounds.getZoomLevel(), true);
            UserApiImpl webcamApi = (UserApiImpl) ((WebcamBoundsService) this).apiProvider.api;
            // Argument order must match the placeholders: ne lat, ne lng, sw lat, sw lng, zoom,
            // language; Locale.US keeps a dot as the decimal separator in each %f.
            Object[] args = new Object[6];
            args[0] = modifiedBounds.getNe().getLatitude();
            args[1] = modifiedBounds.getNe().getLongitude();
            args[2] = modifiedBounds.getSw().getLatitude();
            args[3] = modifiedBounds.getSw().getLongitude();
            args[4] = modifiedBounds.getZoomLevel();
            String lang = ApiConfig.getSupportedLanguage();
            args[5] = lang;
            String url = String.format(Locale.US, "v3/maps/webcams/boundingbox/?ne=%f,%f&sw=%f,%f&z=%d&limit=-1&lang=%s", Arrays.copyOf(args, args.length));
            de.q_2 ioScheduler = fb.a_2.a();
            qd.j request = ((ApiClient) webcamApi.httpQuery).request(url, ioScheduler);
            ApiResultMapper2 mapper = new ApiResultMapper2(webcamApi.delegate);
            // The cache writer gets the padded box, while the retry wrapper below gets the
            // original request bounds.
            be.f_2 first = request.d(mapper)
                    .e(pd.b_2.a())
                    .d(new WebcamCacheWriter(zoomIncrement, this, modifiedBounds));
            be.f_2 third = new be.f_2(first, new ForecastRetryFunction(zoomIncrement, this, bounds), 3);
            return third;
        }
    }
}
