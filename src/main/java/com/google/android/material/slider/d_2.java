/*
 * Runnable that calls the slider's v.x with index a, which starts at -1, and the constant 4.
 */
package com.google.android.material.slider;

public final class d_2 implements Runnable {
    public final BaseSlider b;
    public int a;

    public d_2(BaseSlider slider) {
        this.b = slider;
        this.a = -1;
    }

    @Override
    public final void run() {
        this.b.v.x(this.a, 4);
    }
}
