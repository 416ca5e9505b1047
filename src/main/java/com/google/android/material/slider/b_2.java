/*
 * Animator update listener for one BaseSlider. On each animation frame it reads the animated
 * float, writes it into every label held in the slider's z list, and then schedules a slider
 * redraw on the next animation frame.
 */
package com.google.android.material.slider;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.WeakHashMap;

import v0.s0_2;

public final class b_2 implements ValueAnimator.AnimatorUpdateListener {
    public final BaseSlider a;

    public b_2(BaseSlider slider) {
        this.a = slider;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, otherwise this cast throws.
        float entryAnimatedValue = ((Float)animation.getAnimatedValue()).floatValue();
        BaseSlider baseSlider = this.a;
        for (k8.a_2 label : (ArrayList<k8.a_2>) baseSlider.z) {
            // b0 is reset to the fixed 1.2 on every frame, while Z, a0 and c0 follow the animated
            // value.
            label.b0 = 1.2f;
            label.Z = entryAnimatedValue;
            label.a0 = entryAnimatedValue;
            // c0 is derived from the same animated value through a_2.b with the constants 0, 1,
            // 0.19 and 1.
            label.c0 = a7.a_2.b(0.0f, 1.0f, 0.19f, 1.0f, entryAnimatedValue);
            // Each label is asked to redraw itself with the values just set.
            label.invalidateSelf();
        }
        WeakHashMap weakHashMap = s0_2.a;
        baseSlider.postInvalidateOnAnimation();
    }
}
