/* Stand-in for Compose's PointerInputEventData (the Compose input copy in the web): one pointer's id and whether it is pressed. */
package unnamed;

public final class PointerEntry {
    public final long id;
    public final boolean pressed;

    public PointerEntry(long id, boolean pressed) {
        this.id = id;
        this.pressed = pressed;
    }
}
