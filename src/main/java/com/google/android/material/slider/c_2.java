/*
 * Animator listener for one BaseSlider that reacts only to the end of an animation. It looks up a
 * ViewGroup for the slider through a0_2.i, wraps it in k0, and removes every label in the slider's
 * z list from that wrapper's ViewOverlay. When no group is found it returns without removing
 * anything.
 */
package com.google.android.material.slider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.view.ViewOverlay;

import app.core2.k0;

import java.util.ArrayList;

import t7.a0_2;

public final class c_2 extends AnimatorListenerAdapter {
    public final BaseSlider a;

    public c_2(BaseSlider slider) {
        this.a = slider;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        BaseSlider baseSlider = this.a;
        // A null group leaves contentOverlay null, so the early return below skips all label
        // removal.
        ViewGroup group = a0_2.i(baseSlider);
        k0 contentOverlay = null;
        if (group != null) {
            contentOverlay = new k0(group);
        }
        if (contentOverlay == null) {
            return;
        }
        for (k8.a_2 label : (ArrayList<k8.a_2>) baseSlider.z) {
            ((ViewOverlay) contentOverlay.b).remove(label);
        }
    }
}
