package com.galtevia.map.horizoncontrol;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galtevia.data.ApiTimeData;
import com.galtevia.data.ForecastModel;
import com.galtevia.data.NorteVioModelData;

import io.reactivex.rxjava3.observers.TestObserver;

import java.util.Collections;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.TimeSliderView;

/**
 * Lays out a HorizonControl holding a TimeSliderView in a 400 by 60 px frame, sets a horizon and
 * checks the slider is shifted so that time sits at the control's centre, then drags it with raw
 * touch events and checks the horizon emitted. The slider is wired with setSlider, the model and
 * its touch listener before the first layout, and the observer subscribes before the drag so it
 * receives the value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HorizonControlTest {
    private static final long HOUR = 3600000L;
    /**
     * Rounded down to a whole hour, so whole-hour offsets from T0 fall on the model's 3-hour grid.
     */
    private static final long T0 = 1_700_000_000_000L / HOUR * HOUR;

    /**
     * An exact 400 px width puts the control's centre at 200 px, the point the tests read times
     * at.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 60);
    }

    @Test
    public void draggingTheSliderSelectsTheHorizonUnderTheCentreSnappedToTheModelInterval() {
        Context context = RuntimeEnvironment.getApplication();
        // 48 hours of forecast every 3 hours; the slider pads a day on each side: 96 h at 6 px
        NorteVioModelData model = new NorteVioModelData(new ApiTimeData(), ForecastModel.GFS,
                Collections.emptyList(), Collections.emptyList(), 0, 48, 3, T0, "", null, 0, 10, 0L, 0L);
        HorizonControl control = new HorizonControl(context, null);
        TimeSliderView slider = new TimeSliderView(context, model, TimeZone.getTimeZone("UTC"));
        control.setSlider(slider);
        control.setForecastModel(model);
        // The slider keeps its full 576 px width, wider than the control, so it can slide under
        // the centre.
        control.addView(slider, new FrameLayout.LayoutParams(slider.getSliderWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        slider.setOnTouchListener(control);
        layout(control);

        // Laid out again after setHorizon, and getLeft() below is read after this second pass.
        control.setHorizon(T0 + 12 * HOUR, 0);
        layout(control);
        // 12 h after the start lies 36 of 96 h into the 576 px slider: 216 px, held at the centre
        assertEquals(200 - 216, slider.getLeft());

        // assertValue below also requires that exactly one value was emitted during the drag.
        TestObserver<Long> selected = control.getHorizonSelectedObservable().test();
        control.onTouch(slider, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The pointer moves 56 px left between down and up, taking the slider's left edge from -16
        // to -72 px.
        control.onTouch(slider, MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, -56, 0, 0));
        control.onTouch(slider, MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, -56, 0, 0));
        // the centre now lies at 272 px, 21 h 20 min after the start, snapped down to 21 h
        selected.assertValue(T0 + 21 * HOUR);
    }
}
