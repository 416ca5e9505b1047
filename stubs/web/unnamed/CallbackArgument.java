package unnamed;

/** Stand-in for the library-internal value a {@link CallbackOwner}'s callback receives. */
public final class CallbackArgument {
    public final Object value;

    public CallbackArgument(Object value) {
        this.value = value;
    }
}
