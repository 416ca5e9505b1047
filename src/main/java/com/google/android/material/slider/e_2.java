/*
 * Accessibility helper that treats each entry of the slider's getValues() as a virtual view whose
 * id is its index. n maps a point to an index, o lists every index, s steps or sets one value on
 * request, and u fills that index's node info. Both n and u measure bounds through the slider's w
 * into the shared Rect r.
 */
package com.google.android.material.slider;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class e_2 extends f1.b_2 {
    public final BaseSlider q;
    /**
     * Scratch bounds reused by n and u; each use refills it through the slider's w before reading
     * it.
     */
    public final Rect r;

    public e_2(BaseSlider slider) {
        super(slider);
        this.r = new Rect();
        this.q = slider;
    }

    /**
     * Tests indices in order and returns the first whose bounds contain the point, or -1 when none
     * do or the value list is empty.
     */
    @Override
    public final int n(float x, float y) {
        int i = 0;
        while (true) {
            BaseSlider baseSlider = this.q;
            if (i >= baseSlider.getValues().size()) {
                return -1;
            }
            Rect rect = this.r;
            baseSlider.w(i, rect);
            // The int casts truncate toward zero, so a point at x 10.9 is tested as 10.
            if (rect.contains((int) x, (int) y)) {
                break;
            }
            i++;
        }
        return i;
    }

    @Override
    public final void o(ArrayList arrayList) {
        for (int i = 0; i < this.q.getValues().size(); i++) {
            arrayList.add(Integer.valueOf(i));
        }
    }

    @Override
    public final boolean s(int virtualViewId, int action, Bundle arguments) {
        BaseSlider baseSlider = this.q;
        // A disabled slider rejects every action and returns false.
        if (baseSlider.isEnabled()) {
            // Only actions 4096 and 8192 step the value; any other action works only as
            // set-progress carrying a progress argument, and otherwise returns false.
            if (action != 4096 && action != 8192) {
                if (action == android.R.id.accessibilityActionSetProgress && arguments != null && arguments.containsKey("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE")) {
                    float value = arguments.getFloat("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE");
                    int i = BaseSlider.I0;
                    // Only when u accepts the value do x, a redraw and p(virtualViewId) follow,
                    // and true is returned.
                    if (baseSlider.u(virtualViewId, value)) {
                        baseSlider.x();
                        baseSlider.postInvalidate();
                        p(virtualViewId);
                        return true;
                    }
                }
            } else {
                int i = BaseSlider.I0;
                float step = baseSlider.m0_3;
                // A zero m0_3 would make the division below yield no finite step count, so 1 is
                // used instead.
                if (step == 0.0f) {
                    step = 1.0f;
                }
                // Enlarge the step so that the whole range is covered in at most 20 steps
                float stepCount = (baseSlider.i0 - baseSlider.h0) / step;
                float maxSteps = 20;
                // For example, h0 0, i0 100 and step 1 give a stepCount of 100, which is above 20,
                // so the step becomes 1 × round(5) = 5. A stepCount of 25 rounds to 1, which
                // leaves the step unchanged.
                if (!(stepCount <= maxSteps)) {
                    step *= (float) Math.round(stepCount / maxSteps);
                }
                if (action == 8192) {
                    step = -step;
                }
                // When l() is true the sign flips a second time, so 8192 then moves the value up
                // and 4096 moves it down.
                if (baseSlider.l()) {
                    step = -step;
                }
                // The candidate is the current value plus the step, passed through i6.f_2.f with
                // getValueFrom and getValueTo before u is tried.
                if (baseSlider.u(virtualViewId, i6.f_2.f((Float)baseSlider.getValues().get(virtualViewId) + step, baseSlider.getValueFrom(), baseSlider.getValueTo()))) {
                    baseSlider.x();
                    baseSlider.postInvalidate();
                    p(virtualViewId);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void u(int i, w0.f_2 info) {
        info.b(w0.d_2.p);
        BaseSlider baseSlider = this.q;
        List values = baseSlider.getValues();
        float value = ((Float) values.get(i)).floatValue();
        float valueFrom = baseSlider.getValueFrom();
        float valueTo = baseSlider.getValueTo();
        if (baseSlider.isEnabled()) {
            // A value equal to valueFrom withholds 8192, and one equal to valueTo withholds 4096.
            // A thumb at 0 in a range of 0 to 100 therefore offers only 4096.
            if (value > valueFrom) {
                info.a(8192);
            }
            if (value < valueTo) {
                info.a(4096);
            }
        }
        AccessibilityNodeInfo.RangeInfo rangeInfoObtain = AccessibilityNodeInfo.RangeInfo.obtain(1, valueFrom, valueTo, value);
        AccessibilityNodeInfo accessibilityNodeInfo = info.a;
        accessibilityNodeInfo.setRangeInfo(rangeInfoObtain);
        info.i(SeekBar.class.getName());
        StringBuilder sb = new StringBuilder();
        // A non-null content description comes first, followed by a comma.
        if (baseSlider.getContentDescription() != null) {
            sb.append(baseSlider.getContentDescription());
            sb.append(",");
        }
        String valueText = baseSlider.g(value);
        String description = baseSlider.getContext().getString(2132017640);
        // With several values, the last index and index 0 each get their own string and the middle
        // indices an empty one; a single value keeps the default string.
        if (values.size() > 1) {
            description = i == baseSlider.getValues().size() - 1 ? baseSlider.getContext().getString(2132017638) : i == 0 ? baseSlider.getContext().getString(2132017639) : "";
        }
        Locale locale = Locale.US;
        // The content description "Volume", a description D and a value text "40" give "Volume,D,
        // 40".
        info.k(sb.append(description + ", " + valueText).toString());
        Rect rect = this.r;
        // The bounds reported to accessibility are refilled for this index, overwriting whatever n
        // last left in r.
        baseSlider.w(i, rect);
        accessibilityNodeInfo.setBoundsInParent(rect);
    }
}
