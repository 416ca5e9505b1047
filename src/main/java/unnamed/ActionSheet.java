package unnamed;

import android.view.View;

/**
 * A bottom sheet of action buttons: each action runs, then the sheet closes
 * (DispatchingClickListener kind 17).
 */
public class ActionSheet extends BottomSheetBase {

    /** The click listener for one of the sheet's buttons: the action, then the sheet closes. */
    public View.OnClickListener actionListener(View.OnClickListener action) {
        return new DispatchingClickListener(this, action, (byte) 17);
    }
}
