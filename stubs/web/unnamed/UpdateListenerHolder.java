package unnamed;

/** The install state listener registered for a flexible app update, cleared once it is unregistered (DispatchingClickListener kind 12). */
public final class UpdateListenerHolder {
    public Object listener;

    public UpdateListenerHolder(Object listener) {
        this.listener = listener;
    }
}
