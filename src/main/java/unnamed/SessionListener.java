/*
 * Listener that must draw onto a Canvas2 and may react to dismissal, which does nothing by
 * default.
 */
package unnamed;

public interface SessionListener extends ListenerBase {

    void draw(Canvas2 canvas2);

    default void onDismiss() {
    }
}
