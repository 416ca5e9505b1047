package unnamed;

import android.view.View;
import android.widget.ImageButton;

/** View binding of include_close_button_purchase_account: a lone close button. */
public final class CloseButtonBinding {
    public final ImageButton root;
    public final byte kind;

    public CloseButtonBinding(ImageButton root, byte kind) {
        this.root = root;
        this.kind = kind;
    }

    public View getRoot() {
        return root;
    }
}
