package unnamed;

import android.content.Context;

/** Stands in for the ads SDK's wrapped context handed to a remote generator. */
public class ContextWrapperHandle extends WrappedObject {
    public ContextWrapperHandle(Context context) {
        super(context);
    }
}
