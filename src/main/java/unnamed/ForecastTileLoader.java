package unnamed;

import android.graphics.Bitmap;

import app.map.controller.ForecastTileProvider;

import com.galtevia.api.exception.GalteviaException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.BoundingBox;
import com.galtevia.data.NorteVioModelData;
import com.galtevia.data.ParameterType;
import com.galtevia.data.maps.CompositeDataTile;
import com.galtevia.data.maps.DataTile;
import com.galtevia.data.maps.MercatorProjection;
import com.galtevia.data.maps.TileNumber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * The forecast overlay's tile loader (TaggedHolder kind 18): the data tiles of a model, parameter
 * and hour that cover the visible areas, fetched as the built map's ForecastTileProvider fetches
 * them and joined into one CompositeDataTile for the overlay view.
 */
public class ForecastTileLoader extends TileLoader {
    private final ApiClient apiClient;

    public ForecastTileLoader(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * The data zoom is the camera zoom plus the parameter's offset, capped by the camera zoom and
     * the model's deepest data zoom, floored at 0 (as the availability check computes it). A load
     * that throws gives an ApiResult carrying the error.
     */
    public AsyncSource load(NorteVioModelData model, List tiles, int zoomLevel, int timeIndex, NorteVioModelData.Parameter parameter) {
        int dataZoom = Math.max(Math.min(parameter.getZoomOffset() + zoomLevel, Math.min(zoomLevel, model.getMaxDataZoom())), 0);
        ParameterType type = parameter.getType();
        Single<ApiResult> load = Single.fromCallable(() -> {
            try {
                CompositeDataTile composite = new CompositeDataTile(dataZoom, type);
                for (Object box : tiles) {
                    for (TileNumber number : MercatorProjection.INSTANCE.tilesForBoundingBox((BoundingBox) box, dataZoom)) {
                        Bitmap bitmap = ForecastTileProvider.fetchDataTile(apiClient, model, type, timeIndex, number);
                        if (bitmap != null) {
                            composite.addDataTile(new DataTile(bitmap, number, type, null));
                        }
                    }
                }
                return new ApiResult(null, composite, 1);
            } catch (RuntimeException e) {
                return ApiResult.Companion.ofError(new GalteviaException("forecast tiles", e));
            }
        });
        return new AsyncSource(load.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
    }
}
