/* Stand-in for Compose's PointerInputEvent (the Compose input copy in the web): the pointer entries of one input event. */
package unnamed;

import java.util.ArrayList;

public final class PointerEventBatch {
    public final ArrayList items;

    public PointerEventBatch(ArrayList items) {
        this.items = items;
    }
}
