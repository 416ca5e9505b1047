/*
 * Serves map overlay tiles from a tile repository, using the model data, parameter and zoom index
 * stored by configure. configure must run before loadTile, which reads those fields. loadTile maps
 * the requested tile to a zoom the model supports, fetches it, and blocks the calling thread until
 * the result arrives or the timeout expires. It loads again if the settings changed during the
 * wait. encodeBitmapToBmp turns a square tile bitmap into an in-memory 32-bit BMP file.
 * stateSubject receives false when onRequestFinished brings pendingCount, guarded by this object's
 * monitor, down to zero.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.LongSparseArray;

import com.galtevia.api.exception.GalteviaException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.NorteVioModelData;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class TileOverlayLoader implements TileLayerProvider {
    public final TileRepositoryHolder tileRepositoryHolder;
    public final zx3 stateSubject;
    public final zx3 progressSubject;
    public final zx3 dataSubject;

    /**
     * Read and written only inside synchronized (this).
     */
    public int pendingCount;
    public boolean isSmoothed;
    public boolean isHighDensity;
    public int tileSize;
    public NorteVioModelData norteVioModelData;
    public NorteVioModelData.Parameter parameter;
    public int zoomIndex;
    public final int zoomLevel;
    public OverlayParameterType overlayParameterType;
    public TileLayer tileLayer;

    public TileOverlayLoader(TileRepositoryHolder tileRepositoryHolder, int zoomLevel) {
        this.tileRepositoryHolder = tileRepositoryHolder;
        this.zoomLevel = zoomLevel;
        // -1 until configure supplies a real zoom index.
        zoomIndex = -1;
        dataSubject = new zx3(new SubjectBase());
        stateSubject = new zx3(new SubjectBase());
        progressSubject = new zx3(new SubjectBase());
    }

    public final void onRequestFinished() {
        synchronized (this) {
            // Only the step from 1 to 0 emits false. A count already at 0 becomes -1 and emits
            // nothing.
            int pendingRequests = this.pendingCount - 1;
            this.pendingCount = pendingRequests;
            if (pendingRequests == 0) {
                this.stateSubject.e(Boolean.FALSE);
            }
        }
    }

    /**
     * timeout is counted in seconds, because the timeout task below is scheduled with
     * TimeUnit.SECONDS.
     */
    public final MapStatePair loadTile(TileNumber tileNumber, long timeout) {
        // The settings are copied into locals first so that, after the blocking wait, they can be
        // compared with the fields to detect a concurrent configure.
        final int zoomIndex = this.zoomIndex;
        final NorteVioModelData.Parameter parameter = this.parameter;
        if (parameter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parameter");
            throw null;
        }
        final NorteVioModelData norteVioModelData = this.norteVioModelData;
        if (norteVioModelData == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("norteVioModelData");
            throw null;
        }

        TileRepository tileRepository = (TileRepository) this.tileRepositoryHolder;

        int tileNumberZoom = tileNumber.zoom;
        TileNumber tileNumber2;
        // The zoom is never above the requested zoom or the model's maximum, and never below 0.
        // For example, zoom 10 with offset -2 and max 12 gives min(8, 10) = 8, and zoom 10 with
        // offset +3 and max 8 gives min(13, 8) = 8.
        int zoom = Math.max(Math.min(parameter.getZoomOffset() + tileNumberZoom, Math.min(tileNumberZoom, norteVioModelData.getMaxZoom())), 0);

        // Shifting right by the zoom difference selects the coarser tile that contains the
        // requested one. At zoom 10 versus 8, x = 600 becomes 600 >> 2 = 150.
        int x = tileNumber.x >> (tileNumberZoom - zoom);
        int y = tileNumber.y >> (tileNumberZoom - zoom);

        try {
            tileNumber2 = new TileNumber(zoom, x, y);
        } catch (IllegalArgumentException e) {
            Timber.a.j(e);
            tileNumber2 = null;
        }
        final TileNumber tileNumber3 = tileNumber2;

        y14 single;
        if (tileNumber3 == null) {
            GalteviaException galteviaException = new GalteviaException("invalif TileNumber");
            single = y14.a(ApiResultCompanion.ofError(galteviaException));
        } else {
            g24 subscribed = tileRepository.tileApi.fetchTile(
                    norteVioModelData.getModelId(),
                    norteVioModelData.getVersion(),
                    norteVioModelData.getGridParam(),
                    zoomIndex,
                    tileNumber3,
                    norteVioModelData.getTrackParam(),
                    parameter
            ).e(ct3.c);
            single = new g24(subscribed, SchedulerFactory.uiScheduler(), (byte) 0);
        }

        // block until the tile arrives or the timeout elapses
        d90 timeoutScheduler = ct3.b;
        TimeUnit unit = TimeUnit.SECONDS;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(timeoutScheduler, "scheduler is null");
        // xt(1) acts as a latch, and getCount and await below wait on it until the s24 observer
        // delivers or the timeout fires.
        xt observer = new xt(1);
        try {
            s24 timeoutObserver = new s24(observer, timeout);
            observer.c(timeoutObserver);
            rq0.e(timeoutObserver.b, timeoutScheduler.d(timeoutObserver, timeout, unit));
            single.c(timeoutObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw nt0.d(e, "subscribeActual failed", e);
        }
        if (observer.getCount() != 0L) {
            try {
                observer.await();
            } catch (InterruptedException e) {
                // On interruption, the observer's d flag is set and a is called on its upstream
                // handle, if any, before the interruption is rethrown through bz0.c.
                observer.d = true;
                lq0 upstream = observer.c;
                if (upstream != null) {
                    upstream.a();
                }
                throw bz0.c(e);
            }
        }
        // An error delivered to the observer is rethrown, so no MapStatePair is built for it.
        Throwable error = observer.b;
        if (error != null) {
            throw bz0.c(error);
        }
        ApiResult result = (ApiResult) observer.a;
        TileData data = (TileData) result.getData();
        // A result can carry an exception in place of data, and both are passed on to
        // MapStatePair.
        GalteviaException exception = result.getException();

        NorteVioModelData.Parameter currentParameter = this.parameter;
        if (currentParameter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parameter");
            throw null;
        }
        // The result is returned only if the parameter, zoom index and model data all still match
        // the snapshot. Otherwise the tile is fetched again from scratch with the same timeout,
        // once for each change that lands during a wait.
        if (parameter.equals(currentParameter) && zoomIndex == this.zoomIndex) {
            NorteVioModelData currentModelData = this.norteVioModelData;
            if (currentModelData == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("norteVioModelData");
                throw null;
            }
            if (norteVioModelData.equals(currentModelData)) {
                return new MapStatePair(data, exception);
            }
        }
        // the configuration changed while loading, so load again with the current one
        return loadTile(tileNumber, timeout);
    }

    public final EncodedBitmap encodeBitmapToBmp(Bitmap source) {
        // Reported dimensions come from tileSize set by configure, not from the bitmap.
        int tileSize = this.tileSize;
        int width = source.getWidth();
        int bytesPerPixel = 4;
        // The bitmap is taken to be square with 4 bytes per pixel. A 256-pixel tile gives 4 * 256
        // * 256 = 262144 bytes.
        int imageSize = bytesPerPixel * width * width;
        // 122 bytes: the 14-byte BMP file header plus the 108-byte info header written below, so
        // pixel data starts right after them. For a 256 tile, fileSize is 122 + 262144 = 262266.
        int headerSize = 66 + 16 + 40;
        int fileSize = headerSize + imageSize;
        ByteBuffer outputBuffer = ByteBuffer.allocate(fileSize);
        byte sig1 = (byte) 'B';
        outputBuffer.put(sig1);
        byte sig2 = (byte) 'M';
        outputBuffer.put(sig2);
        // After the "BM" signature come the total file size, two reserved zero shorts and the
        // offset of the pixel data.
        outputBuffer.put(ByteUtils.fromInt(fileSize));
        outputBuffer.put(ByteUtils.fromShort((short) 0));
        outputBuffer.put(ByteUtils.fromShort((short) 0));
        outputBuffer.put(ByteUtils.fromInt(headerSize));
        // Info header length 108, then the width. The negative height marks rows as stored top to
        // bottom.
        outputBuffer.put(ByteUtils.fromInt(108));
        outputBuffer.put(ByteUtils.fromInt(width));
        outputBuffer.put(ByteUtils.fromInt(width * -1));
        // One plane, 32 bits per pixel, compression 3 (bit fields), then the pixel data size.
        outputBuffer.put(ByteUtils.fromShort((short) 1));
        outputBuffer.put(ByteUtils.fromShort((short) 32));
        outputBuffer.put(ByteUtils.fromInt(3));
        outputBuffer.put(ByteUtils.fromInt(imageSize));
        // Horizontal and vertical resolution and both colour counts are left at 0.
        outputBuffer.put(ByteUtils.fromInt(0));
        outputBuffer.put(ByteUtils.fromInt(0));
        outputBuffer.put(ByteUtils.fromInt(0));
        outputBuffer.put(ByteUtils.fromInt(0));
        // Channel masks for red, green, blue and alpha in that order, so red is the lowest byte of
        // each little-endian 32-bit pixel.
        outputBuffer.put(ByteUtils.fromInt(255));
        outputBuffer.put(ByteUtils.fromInt(65280));
        outputBuffer.put(ByteUtils.fromInt(16711680));
        outputBuffer.put(ByteUtils.fromInt(-16777216));
        // Colour-space type field of the 108-byte header.
        outputBuffer.put(ByteUtils.fromInt(544106839));
        // Twelve zero ints fill the endpoint and gamma fields, which complete the 108 bytes.
        for (int i = 0; i < 12; i++) {
            outputBuffer.put(ByteUtils.fromInt(0));
        }

        // A buffer is reused from the pool for this width when one is available, and a new one
        // sized to the bitmap's byte count is allocated otherwise.
        BufferPoolEntry bufferPoolEntry = BitmapPoolHolder.pools.forSize(width).byteBuffers;
        ByteBuffer byteBuffer = (ByteBuffer) bufferPoolEntry.acquire();
        if (byteBuffer == null) {
            byteBuffer = ByteBuffer.allocate(source.getByteCount());
        }
        // clear and rewind are called through the Buffer type, which links to methods present on
        // every Java runtime.
        Buffer buffer = byteBuffer;
        buffer.clear();
        source.copyPixelsToBuffer(byteBuffer);
        buffer.rewind();
        // The whole buffer is appended, from position 0 to its limit, so it must be exactly
        // imageSize bytes to fill the rest of outputBuffer.
        outputBuffer.put(byteBuffer);
        // The pixels are already copied into outputBuffer, so the buffer can go back to the pool
        // here.
        bufferPoolEntry.release(byteBuffer);

        byte[] array = outputBuffer.array();
        return new EncodedBitmap(Objects.requireNonNull(array), tileSize, tileSize);
    }

    public final void configure(NorteVioModelData norteVioModelData, int zoomIndex, NorteVioModelData.Parameter parameter, OverlayParameterType type, boolean hdpi, boolean smooth) {
        this.norteVioModelData = norteVioModelData;
        this.zoomIndex = zoomIndex;
        this.parameter = parameter;
        this.overlayParameterType = type;
        this.isSmoothed = smooth;
        this.isHighDensity = hdpi;
        // Only pendingCount is reset under the lock. The other fields are plain writes, and
        // loadTile's re-check detects them changing during a fetch.
        synchronized (this) {
            this.pendingCount = 0;
        }
        int zoom = this.zoomLevel;
        int size;
        // With hdpi set, screens of density 480 or more start at 512 and others at 384. A
        // zoomLevel of 96 or less caps the size at 384, and 64 or less caps it at 256. For
        // example, density 560 with zoom 80 gives 384.
        if (hdpi) {
            int displayDensity = Resources.getSystem().getDisplayMetrics().densityDpi;
            tileSize = size = displayDensity >= 480 ? 512 : 384;
            if (zoom <= 96) {
                tileSize = size = Math.min(size, 384);
            }
            if (zoom <= 64) {
                tileSize = size = Math.min(size, 256);
            }
        } else {
            tileSize = size = 256;
        }
        // Smoothing halves the size, so 384 becomes 192 and 256 becomes 128.
        if (smooth) {
            tileSize = size = size / 2;
        }
        LongSparseArray layers = TileLayerFactory.layers;
        OverlayParameterType overlayParameterType = this.overlayParameterType;
        // A null type throws here, after all the other settings have already been stored.
        if (overlayParameterType != null) {
            TileLayerSource source = TileLayerFactory.createSource(overlayParameterType, isHighDensity);
            tileLayer = new TileLayer(source, (byte) 12);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("overlayParameterType");
            throw null;
        }
    }
}
