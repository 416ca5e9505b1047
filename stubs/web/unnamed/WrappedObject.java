package unnamed;

import android.os.Binder;
import android.os.IBinder;

/**
 * Stands in for Play services' ObjectWrapper: wraps a local object in a binder so it can be written
 * to a parcel, and unwraps it again on the same process's side.
 */
public class WrappedObject extends Binder implements WrapperInterface {
    public final Object wrapped;

    public WrappedObject(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static WrapperInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        if (binder instanceof WrapperInterface) {
            return (WrapperInterface) binder;
        }
        return new RemoteWrapper(binder);
    }

    /** Gives the object a local wrapper holds; a wrapper from another process gives null. */
    public static Object unwrap(WrapperInterface wrapper) {
        if (wrapper instanceof WrappedObject) {
            return ((WrappedObject) wrapper).wrapped;
        }
        return null;
    }

    static final class RemoteWrapper implements WrapperInterface {
        private final IBinder binder;

        RemoteWrapper(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }
}
