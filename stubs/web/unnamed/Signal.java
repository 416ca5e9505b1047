package unnamed;

/** The (valueless) signal that starts a toggle or a subscription. */
public final class Signal {
    public static final Signal INSTANCE = new Signal();
}
