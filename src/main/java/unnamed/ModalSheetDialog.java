package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom-sheet dialog that pads its sheet below the status bar when the sheet is dragged under
 * it (NotificationParams kind 7 installs the sheet callback on each insets change): Material's
 * BottomSheetDialog does the same with a private callback; this one uses the public
 * BottomSheetBehavior callbacks.
 */
public class ModalSheetDialog extends BottomSheetDialog {
    public final BottomSheetBehavior behavior;
    public View sheetView;
    public InsetsSheetCallback insetsCallback;

    public ModalSheetDialog(Context context) {
        super(context);
        this.behavior = getBehavior();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        sheetView = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheetView != null) {
            NotificationParams insetsListener = new NotificationParams(this, (byte) 7);
            ViewCompat.setOnApplyWindowInsetsListener(sheetView, insetsListener::onApplyWindowInsets);
        }
    }
}
