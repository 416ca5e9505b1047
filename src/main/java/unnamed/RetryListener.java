package unnamed;

import android.view.View;

/** The retry button of a screen's error state: kind 4 runs the autocomplete search again. */
public final class RetryListener implements View.OnClickListener {
    public final AutoCompleteController controller;
    public final byte kind;

    public RetryListener(AutoCompleteController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        controller.search();
    }
}
