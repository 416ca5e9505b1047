package unnamed;

import com.galtevia.data.ApiResult;
import com.galtevia.data.Position;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;

/**
 * The webcams around a position (a spot's webcams page and overlay), nearest first: the map's
 * webcam box request (v3/maps/webcams/boundingbox) for a box of RADIUS_KM around the position,
 * parsed as a list of WebcamInfo.
 */
public final class WebcamsService {
    public static final double RADIUS_KM = 50.0;
    public static final int ZOOM = 9;

    public final ApiClient client;
    private final ResponseParser webcamsParser = new ResponseParser((byte) 14);

    public WebcamsService(ApiClient client) {
        this.client = client;
    }

    public Single<ApiResult> getWebcams(Position position) {
        // One degree of latitude is about 111 km; a degree of longitude shrinks with cos(latitude).
        double dLat = RADIUS_KM / 111.0;
        double dLon = dLat / Math.max(0.01, Math.cos(Math.toRadians(position.getLatitude())));
        String path = String.format(Locale.US, "v3/maps/webcams/boundingbox/?ne=%s,%s&sw=%s,%s&z=%d&limit=-1&lang=%s",
                Math.min(90.0, position.getLatitude() + dLat), position.getLongitude() + dLon,
                Math.max(-90.0, position.getLatitude() - dLat), position.getLongitude() - dLon,
                ZOOM, LanguageProvider.getLanguage());
        return webcamsParser.parse(client.get(path, Schedulers.io()));
    }
}
