package unnamed;

public final class ViewState {
    public Object payload;
    public BinaryFunction state;
    public EventListener listener;
    public boolean enabled;
    public boolean visible;
    public TextStyle style;
    public EventHandler handler;
    public boolean closed;
}
