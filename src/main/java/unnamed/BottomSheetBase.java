package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet that its own actions close. The reason of the last close stays readable
 * (1: an action of the sheet ran).
 */
public abstract class BottomSheetBase extends BottomSheetDialogFragment {
    public static final int CLOSE_REASON_ACTION = 1;

    public int closeReason;

    public void close(int reason) {
        closeReason = reason;
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
