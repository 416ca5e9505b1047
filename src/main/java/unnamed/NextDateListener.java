package unnamed;

import android.view.View;
import android.widget.Spinner;

/**
 * The report page's day arrows: kind 0 (next) moves the spinner one day newer, kind 1 (previous) one day
 * older; at either end the choice stays.
 */
public final class NextDateListener implements View.OnClickListener {

    public final SpotReportFragment fragment;

    public final byte kind;

    public NextDateListener(SpotReportFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Spinner spinner = fragment.dateSelectionSpinner;
        int position = spinner.getSelectedItemPosition();
        if (kind == 0) {
            if (position > 0) {
                spinner.setSelection(position - 1);
            }
        } else if (position < spinner.getCount() - 1) {
            spinner.setSelection(position + 1);
        }
    }
}
