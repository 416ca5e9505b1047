/* Stand-in for Compose's AndroidComposeView as a plain view host. */
package unnamed;

public class ComposeHostView extends android.widget.FrameLayout {
    public ComposeHostView(android.content.Context context) {
        super(context);
    }
}
