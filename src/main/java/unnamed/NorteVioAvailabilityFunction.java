/*
 * Turns a Tuple5 of map state, metadata and selection into a Boolean-valued result for the visible
 * map area. TRUE comes back at once in several cases: the fragment's settings condition is false,
 * the camera, visible area, SFC parameter or bounding box is missing, or the box is a point.
 * Otherwise a checker from the fragment's provider loads the tiles covering the box at a clamped
 * zoom on ct3.c and reduces them to one ApiResult. BoundingBoxAvailabilityMapper then turns that
 * into the final value, delivered on the Android main thread.
 */
package unnamed;

import com.google.android.gms.maps.model.CameraPosition;
import com.galtevia.api.exception.GalteviaUnexpectedErrorException;
import com.galtevia.common.tuples.Tuple5;
import com.galtevia.data.ApiResult;
import com.galtevia.data.BoundingBox;
import com.galtevia.data.NorteVioModelData;
import com.galtevia.data.NorteVioV3Metadata;
import com.galtevia.map.data.MapMovingState;
import com.galtevia.spot.map.FragmentNorteVio;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import com.galtevia.forecast.map.data.OverlayParameterType;

public final class NorteVioAvailabilityFunction implements uh1 {
    public final WindMapFragment mapFragment;
    public final FragmentNorteVio norteVioFragment;

    public NorteVioAvailabilityFunction(WindMapFragment windMapFragment, FragmentNorteVio fragmentNorteVio) {
        this.mapFragment = windMapFragment;
        this.norteVioFragment = fragmentNorteVio;
    }

    @Override
    public final Object apply(Object obj) {
        Tuple5 tuple5 = (Tuple5) obj;
        CameraPosition cameraPosition = ((MapMovingState) tuple5.getThird()).getActualCameraPosition();
        MapRequest mapRequest = this.mapFragment.googleMap;
        VisibleMapArea visibleArea;
        // With no map there is no visible area, which ends in the TRUE short-cut below.
        if (mapRequest == null) {
            visibleArea = null;
        } else {
            LinkedHashMap cachedAreas = VisibleMapAreaCache.entries;
            visibleArea = MapAreaUtils.visibleArea(mapRequest, cameraPosition);
        }
        FragmentNorteVio fragmentNorteVio = this.norteVioFragment;
        // Each failed precondition returns TRUE without building a bounding box or loading tiles.
        if (!((Boolean) ((BooleanCondition) fragmentNorteVio.getViewModel().settings.getValue().condition).invoke()).booleanValue() || cameraPosition == null || visibleArea == null) {
            return ww2.s(Boolean.TRUE);
        }
        OverlayParameterType norteVioSetting = ((NorteVioSelection) tuple5.getFourth()).getSetting();
        NorteVioV3Metadata metadata = (NorteVioV3Metadata) tuple5.getSecond();
        // Only the SFC model's data is consulted, both here and when sizing tiles.
        ForecastModel model = ForecastModel.SFC;
        NorteVioModelData modelData = metadata.getModelData(model);
        NorteVioModelData.Parameter parameter;
        if (modelData != null) {
            parameter = modelData.getParameter(norteVioSetting);
        } else {
            parameter = null;
        }
        if (parameter == null) {
            return ww2.s(Boolean.TRUE);
        }
        BoundingBox boundingBox = AppUtils.getBoundingBox(visibleArea, fragmentNorteVio.getView());
        if (boundingBox == null) {
            return ww2.s(Boolean.TRUE);
        }
        qr0 availabilityServiceProvider = fragmentNorteVio.norteVioAvailabilityService;
        // An unset provider raises Kotlin's uninitialized-property exception naming the field.
        if (availabilityServiceProvider == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("norteVioAvailabilityService");
            throw null;
        }
        NorteVioAvailabilityChecker norteVioAvailabilityChecker = (NorteVioAvailabilityChecker) availabilityServiceProvider.get();
        // The camera's b value is truncated toward zero, so 7.8 becomes 7.
        int zoom = (int) cameraPosition.b;
        NorteVioV3Metadata meta = (NorteVioV3Metadata) tuple5.getSecond();
        Object checkerCache = norteVioAvailabilityChecker.cache;
        y14 singleResult;
        if (boundingBox.isPoint()) {
            singleResult = y14.a(Boolean.TRUE);
        } else {
            NorteVioModelData sfcData = meta.getModelData(model);
            if (sfcData != null) {
                NorteVioTileApi tileApi = ((NodeHolder) norteVioAvailabilityChecker.tileLoader).api;
                // Tile zoom is min(offset + zoom, min(zoom, maxZoom)) floored at 0: zoom 9, offset
                // -2, maxZoom 8 gives 7; zoom 9, offset 1, maxZoom 6 gives 6; zoom 2, offset -5
                // gives 0.
                lk tiles = MercatorUtils.tilesFor(boundingBox, Math.max(Math.min(parameter.getZoomOffset() + zoom, Math.min(zoom, sfcData.getMaxZoom())), 0));
                y14 tileResult;
                // tiles.c is the tile count; exactly one tile avoids the merge and reduce path.
                if (tiles.c == 1) {
                    TileCoordinate tile = ((TileCoordinate[]) tiles.toArray(new TileCoordinate[0]))[0];
                    // Without a domain mask the single-tile path still emits, as an ApiResult
                    // carrying an error instead of a failed stream.
                    if (sfcData.getDomainMask() != null) {
                        y14 mapped = tileApi.loadTile(tile, sfcData.getDomainMask()).b(TileResultMapper.INSTANCE);
                        px1 tileScheduler = ct3.c;
                        g24 subscribed = mapped.e(tileScheduler);
                        io.reactivex.rxjava3.core.Scheduler resultScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                        tileResult = new g24(subscribed, resultScheduler, (byte) 0);
                    } else {
                        tileResult = y14.a(new ApiResult<>(new ApiTimeData(7, 0L, 0L), null,
                                new GalteviaUnexpectedErrorException("No domain mask available", null)));
                    }
                } else {
                    // Several tiles: load each one and reduce the results into a single one
                    ArrayList arrayList = new ArrayList<>(tiles.c);
                    ek iterator = new ek(tiles);
                    while (iterator.hasNext()) {
                        TileCoordinate tile = (TileCoordinate) iterator.next();
                        // Tiles are skipped when there is no mask, so the list can hold fewer
                        // sources than tiles, down to none.
                        if (sfcData.getDomainMask() != null) {
                            ww2 tileObservable = tileApi.loadTile(tile, sfcData.getDomainMask()).f();
                            px1 tileScheduler = ct3.c;
                            arrayList.add(tileObservable.x(tileScheduler));
                        }
                    }
                    // Every per-tile source is flattened through q with Functions.identity, then
                    // folded by py2 starting from an empty ApiResult with TileResultReducer.
                    ww2 merged = new ex2(arrayList, (byte) 2).q(io.reactivex.rxjava3.internal.functions.Functions.identity(), 8, c71.a);
                    ApiResult initialResult = new ApiResult<>(new ApiTimeData(7, 0L, 0L), new ArrayList(), null);
                    py2 reduced = new py2(merged, initialResult, TileResultReducer.INSTANCE);
                    io.reactivex.rxjava3.core.Scheduler resultScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                    tileResult = new g24(reduced, resultScheduler, (byte) 0);
                }
                d90 mappingScheduler = ct3.b;
                // The tile result is checked against the bounding box on ct3.b and delivered on
                // io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread().
                e24 availability = new g24(tileResult, mappingScheduler, (byte) 0).b(new BoundingBoxAvailabilityMapper(norteVioAvailabilityChecker, boundingBox));
                io.reactivex.rxjava3.core.Scheduler resultScheduler = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
                singleResult = new g24(availability, resultScheduler, (byte) 0);
            } else {
                // Metadata without SFC data also yields TRUE.
                singleResult = y14.a(Boolean.TRUE);
            }
        }
        // Every tile-checking branch ends here as f() on the chosen y14.
        return singleResult.f();
    }
}
