package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the RangeSeekBar widget library (not served by any registry), on Material's
 * RangeSlider: one thumb after setProgress(value), two after setProgress(left, right); values are
 * kept inside the range (android:valueFrom/valueTo, or setRange) and reported to the listener.
 */
public class RangeSeekBar extends RangeSlider {
    private OnRangeChangedListener listener;
    private float minInterval;

    public RangeSeekBar(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnChangeListener((slider, value, fromUser) -> notifyChanged(fromUser));
        addOnSliderTouchListener(new OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull RangeSlider slider) {
                if (listener != null) {
                    // isLeft is always true here, whichever thumb is dragged, whereas the
                    // RangeSeekBar library reports which thumb the touch moved.
                    listener.onStartTrackingTouch(RangeSeekBar.this, true);
                }
            }

            @Override
            public void onStopTrackingTouch(@NonNull RangeSlider slider) {
                if (listener != null) {
                    // As at the start of a drag, the end is always reported with isLeft true.
                    listener.onStopTrackingTouch(RangeSeekBar.this, true);
                }
            }
        });
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public float getMinInterval() {
        return minInterval;
    }

    /** The range of the values; minInterval is the least distance between two thumbs. */
    public void setRange(float min, float max, float minInterval) {
        this.minInterval = minInterval;
        List<Float> values = new ArrayList<>(getValues());
        setValueFrom(min);
        setValueTo(max);
        setMinSeparation(minInterval);
        for (int i = 0; i < values.size(); i++) {
            values.set(i, clamp(values.get(i)));
        }
        setValues(values);
    }

    public void setProgress(float value) {
        setValues(clamp(value));
        notifyChanged(false);
    }

    public void setProgress(float leftValue, float rightValue) {
        setValues(clamp(leftValue), clamp(Math.max(leftValue, rightValue)));
        notifyChanged(false);
    }

    private float clamp(float value) {
        float step = getStepSize();
        float v = Math.max(getValueFrom(), Math.min(getValueTo(), value));
        return step > 0 ? getValueFrom() + Math.round((v - getValueFrom()) / step) * step : v;
    }

    private void notifyChanged(boolean fromUser) {
        List<Float> values = getValues();
        if (listener != null && !values.isEmpty()) {
            listener.onRangeChanged(this, values.get(0), values.get(values.size() - 1), fromUser);
        }
    }
}
