package com.jaygoo.widget;

/**
 * Stand-in for the listener of the RangeSeekBar widget library (not served by any registry):
 * told of every change of the thumbs' values and of the start and end of a drag.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
