package unnamed;

import android.os.IInterface;

/** Stands in for Play services' IObjectWrapper: an object handed across a binder. */
public interface WrapperInterface extends IInterface {
}
