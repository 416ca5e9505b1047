/*
 * Serves tile requests arriving as binder transactions. Transaction 1 reads x, y and zoom, loads
 * overlay data through the TileOverlayLoader, renders it into a pooled bitmap and replies with the
 * encoded tile. Invalid coordinates, missing data and exceptions reply with NO_TILE instead. The
 * loader's pendingCount and its state, data and progress subjects are shared, and
 * onRequestFinished is called on the data, no-data and exception paths.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Parcel;

import com.galtevia.api.exception.GalteviaException;
import com.galtevia.api.exception.GalteviaUnexpectedErrorException;

import timber.log.Timber;

public final class TileProviderStub extends BinderStub implements TileProviderDelegate {

    public TileProviderStub(TileOverlaySettings dispatcher, TileOverlayLoader tileProvider) {
        super("com.google.android.gms.maps.model.internal.ITileProviderDelegate", (byte) 7);
        this.tileProvider = tileProvider;
    }

    public static final int VERSION = 0;

    public final TileOverlayLoader tileProvider;

    @Override
    public final boolean onTransact(int pCode, Parcel data, Parcel reply) {

        if (pCode == 1) {

            TileCoordinate tileCoordinate;
            int tileX = data.readInt();
            int tileY = data.readInt();
            int zoom = data.readInt();
            ParcelUtil.checkFullyRead(data);

            TileOverlayLoader tileProvider = this.tileProvider;

            // A rejected coordinate is logged and becomes null, which yields NO_TILE without
            // touching the loader's counters.
            try {
                tileCoordinate = new TileCoordinate(zoom, tileX, tileY);
            } catch (IllegalArgumentException e) {
                Timber.Forest.j(e);
                tileCoordinate = null;
            }

            EncodedBitmap bmp;
            if (tileCoordinate == null) {
                bmp = TileLayerProvider.NO_TILE;
            } else {
                try {
                    // report loading as soon as a request is pending
                    synchronized (tileProvider) {
                        // Incremented under the loader's lock so concurrent binder calls do not
                        // lose counts; a positive count pushes TRUE to stateSubject.
                        if (++tileProvider.pendingCount > 0) {
                            tileProvider.stateSubject.e(Boolean.TRUE);
                        }
                    }

                    // isSmoothed selects the second argument, 4 or 8; the result pairs tile data
                    // with an error, either of which may be null.
                    kotlin.Pair result = tileProvider.loadTile(tileCoordinate, tileProvider.isSmoothed ? 4L : 8L);
                    OverlayTileData tileData = (OverlayTileData) result.getFirst();
                    GalteviaException error = (GalteviaException) result.getSecond();

                    if (tileData != null) {
                        ObjectAndTime pool = BitmapPoolHolder.pools.forSize(tileProvider.tileSize).pool;
                        // Reuses a pooled bitmap when one is free, else allocates a
                        // tileSize-square ARGB_8888 bitmap.
                        Bitmap target = (Bitmap) pool.acquire();
                        if (target == null) {
                            int bitmap = tileProvider.tileSize;
                            target = Bitmap.createBitmap(bitmap, bitmap, Bitmap.Config.ARGB_8888);
                        }

                        DispatchHolder dataOverlayRenderer = tileProvider.tileLayer;
                        // Rendering needs tileLayer set; when it is null, throwUninitialized
                        // reports it by name and the render call is never reached.
                        if (dataOverlayRenderer == null) {
                            RuntimeChecks.throwUninitialized("dataOverlayRenderer");
                            throw null;
                        }

                        dataOverlayRenderer.renderHeatmapTile(target, zoom, tileX, tileY, tileData);

                        tileProvider.onRequestFinished();
                        bmp = tileProvider.encodeBitmapToBmp(target);

                        // Returned to the pool only after encodeBitmapToBmp has read it.
                        pool.release(target);

                        tileProvider.progressSubject.e(tileCoordinate);
                    } else {
                        Timber.Forest.f(error, "getTile no data");

                        tileProvider.onRequestFinished();

                        if (error != null) {
                            tileProvider.dataSubject.e(error);
                        }

                        tileProvider.progressSubject.e(tileCoordinate);
                        bmp = TileLayerProvider.NO_TILE;
                    }
                } catch (Exception e) {
                    Timber.Forest.f(e, "getTile exception");
                    tileProvider.onRequestFinished();
                    tileProvider.dataSubject.e(new GalteviaUnexpectedErrorException("", e));
                    tileProvider.progressSubject.e(tileCoordinate);
                    bmp = TileLayerProvider.NO_TILE;
                }
            }

            // Reply layout: a no-exception header, a 1 marking a present value, then the tile
            // written with flag 1.
            reply.writeNoException();
            reply.writeInt(1);
            bmp.writeToParcel(reply, 1);
            return true;
        } else {
            return false;
        }
    }
}
