package unnamed;

import com.jaygoo.widget.RangeSeekBar;

/** Told of a range slider's value changes and of the start and end of a drag. */
public interface RangeChangeListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view);

    void onStopTrackingTouch(RangeSeekBar view);
}
