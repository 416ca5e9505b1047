/*
 * Receives map callback transactions over a binder and forwards them to a WindMapFragment. The
 * byte kind given to the constructor picks both the interface descriptor passed to the base stub
 * and the branch that onTransact runs. Kind 0 is map loaded, kinds 1 to 4 are camera move started,
 * move, move canceled and idle, and 5 is map click. Each branch acts only on transaction code 1,
 * writes a no-exception reply and returns true; any other code returns false.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.galtevia.data.Optional;

/**
 * Binder stub for the map callbacks; {@link #kind} selects which callback interface it serves.
 */
public final class MapEventStub extends BinderStub {
    public final byte kind;
    /**
     * The fragment that receives forwarded events. Its cameraListener may be null, and then only
     * the fragment's own state is updated.
     */
    public final WindMapFragment delegate;

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        boolean done = false;
        switch(kind) {
            case 0:
                // map loaded
                if (code == 1) {
                    delegate.mapLoaded.emit(Boolean.TRUE);
                    reply.writeNoException();
                    done = true;
                }
                return done;
            case 1:
                // camera move started
                if (code == 1) {
                    int reason = data.readInt();
                    // Called only after the last argument has been read, so the parcel is checked
                    // once it is fully consumed.
                    ParcelReader.enforceNoDataAvail(data);
                    MapCameraListener listener = delegate.cameraListener;
                    if (listener != null) {
                        listener.onCameraMoveStarted(reason);
                    }
                    // A camera move start also clears the current selection by emitting an empty
                    // Optional.
                    delegate.selection.emit(new Optional<>(null));
                    reply.writeNoException();
                    done = true;
                }
                return done;
            case 2:
                // camera move
                if (code == 1) {
                    // The moving flag is set true here and false on cancel and idle, so it tracks
                    // whether a gesture is in progress.
                    delegate.setCameraMoving(true);
                    MapCameraListener listener = delegate.cameraListener;
                    if (listener != null) {
                        listener.onCameraMove();
                    }
                    reply.writeNoException();
                    done = true;
                }
                return done;
            case 3:
                // camera move canceled
                if (code == 1) {
                    delegate.setCameraMoving(false);
                    reply.writeNoException();
                    done = true;
                }
                return done;
            case 4:
                // camera idle
                if (code == 1) {
                    delegate.setCameraMoving(false);
                    MapCameraListener listener = delegate.cameraListener;
                    if (listener != null) {
                        listener.onCameraIdle();
                    }
                    reply.writeNoException();
                    done = true;
                }
                return done;
            default:
                // map click
                if (code == 1) {
                    // The position is read before the parcel check, in the same read-then-check
                    // order as the move-started branch.
                    LatLng latLng = (LatLng) ParcelReader.createParcelable(data, LatLng.CREATOR);
                    ParcelReader.enforceNoDataAvail(data);
                    MapCameraListener listener = delegate.cameraListener;
                    if (listener != null) {
                        listener.onMapClick(latLng);
                    }
                    reply.writeNoException();
                    done = true;
                }
                return done;
        }
    }

    /**
     * The callback argument is not stored; only kind and delegate are kept.
     */
    public MapEventStub(BitmapShareCallback callback, WindMapFragment delegate, byte i) {
        // The descriptor is derived from the same kind value as the dispatch branch, and the fixed
        // byte 7 is passed to the base stub.
        super(descriptorFor(i), (byte) 7);
        this.kind = i;
        this.delegate = delegate;
    }

    /**
     * Kind 0, and any value outside 1 to 5, maps to the map-loaded callback descriptor.
     */
    private static String descriptorFor(byte kind) {
        switch(kind) {
            case 1:
                return "com.google.android.gms.maps.internal.IOnCameraMoveStartedListener";
            case 2:
                return "com.google.android.gms.maps.internal.IOnCameraMoveListener";
            case 3:
                return "com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener";
            case 4:
                return "com.google.android.gms.maps.internal.IOnCameraIdleListener";
            case 5:
                return "com.google.android.gms.maps.internal.IOnMapClickListener";
            default:
                return "com.google.android.gms.maps.internal.IOnMapLoadedCallback";
        }
    }
}
