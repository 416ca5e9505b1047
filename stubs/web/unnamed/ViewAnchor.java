/* Stand-in for the view a Compose window-size lookup is anchored to. */
package unnamed;

public final class ViewAnchor {
    public final android.view.View view;

    public ViewAnchor(android.view.View view) {
        this.view = view;
    }
}
