package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.Locale;

/**
 * The report page's day spinner: position 0 is the last 24 hours (start time 0, the newest reports),
 * position n the day n days back from the spot's midnight. A choice sets the page's start time, which
 * loads that day's reports, and its analytics caption ("-n Days"); the arrows are enabled while a newer
 * or older day remains.
 */
public final class DateSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final SpotReportFragment fragment;

    public final ArrayAdapter adapter;

    public DateSpinnerListener(SpotReportFragment fragment, ArrayAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        long startTime = position == 0 ? 0L : SpotReportFragment.getDayStartMillis(position, fragment.spot);
        fragment.startTimeCaption = String.format(Locale.US, "-%d Days", position);
        fragment.startTime.setValue(startTime);
        fragment.dateSelectionNextButton.setEnabled(position > 0);
        fragment.dateSelectionPrevButton.setEnabled(position < adapter.getCount() - 1);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
