package unnamed;

public abstract class Defaults2 {
    /**
     * Created once during class initialization and shared by every reader.
     */
    public static final ValueHolder DEFAULT_CONFIG;

    static {
        DefaultFactory factory = new DefaultFactory((byte) 25);
        DEFAULT_CONFIG = new ValueHolder(factory, (byte) 0);
    }
}
