/*
 * Scroll-change listener bound to one BaseSlider. On every scroll change reported by the view tree
 * it calls the slider's y method, with no other work.
 */
package com.google.android.material.slider;

import android.view.ViewTreeObserver;

public final class a_2 implements ViewTreeObserver.OnScrollChangedListener {
    public final BaseSlider a;

    public a_2(BaseSlider slider) {
        this.a = slider;
    }

    @Override
    public final void onScrollChanged() {
        int i = BaseSlider.I0;
        this.a.y();
    }
}
