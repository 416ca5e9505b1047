package unnamed;

/** A registration of an observer with a source; unregistering it stops the calls. */
public class Registration {
    public final Object observer;
    public boolean active = true;

    public Registration(Object observer) {
        this.observer = observer;
    }
}
