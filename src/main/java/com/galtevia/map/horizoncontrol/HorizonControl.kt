/*
 * Positions a time slider inside this frame by its left margin, so that the slider point for the
 * current horizon sits at the frame's horizontal centre, and turns drags of that slider into
 * horizon changes. setHorizon stores a positive timestamp, emits 0 on the preselected stream and
 * moves the slider, animating only when an earlier horizon is replaced. While a drag runs, the
 * dragging flag blocks programmatic moves. Each move that changes the margin converts the centred
 * slider point back to a time and emits it as preselected, and release or cancel emits the aligned
 * time as selected and snaps the slider to it.
 */
package com.galtevia.map.horizoncontrol

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.widget.FrameLayout
import app.widget3.MarginAnimation
import com.galtevia.data.NorteVioModelData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import unnamed.TimeSliderView

internal class HorizonControl(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), View.OnTouchListener {

    /*
     * Horizon slider view
     */
    var slider: TimeSliderView? = null

    /*
     * Attached forecast model
     */
    var forecastModel: NorteVioModelData? = null

    /*
     * Current horizon value
     */
    var horizon: Long = 0L

    /*
     * Values relevant for horizon slider drag handling
     */
    var dragging = false
    /**
     * Raw x distance from the dragged view's left edge to the finger at ACTION_DOWN, kept so moves
     * don't jump the grab point to the edge.
     */
    var dragOffset = 0

    /*
     * Signal confirmed horizon selection change
     */
    val horizonSelected = PublishSubject.create<Long>()

    /*
     * Signal temporary horizon selection change for while dragging
     */
    val horizonPreselected = PublishSubject.create<Long>()

    /**
     * Returns signal for confirmed horizon selection change.
     */
    fun getHorizonSelectedObservable(): Observable<Long> {
        return horizonSelected
    }

    /**
     * Returns signal for temporary horizon selection change while dragging.
     */
    fun getHorizonPreselectedObservable(): Observable<Long> {
        return horizonPreselected
    }

    /*
     * Moves slider thumb to position depending on horizon value.
     */
    fun moveSliderToHorizon(timestamp: Long, duration: Long) {
        if (timestamp < 0) return
        val hSlider = this.slider ?: return
        if (dragging) return

        val position = hSlider.positionForTime(timestamp)
        // A position of -1 means the slider has no place for this time, so the margin is left
        // unchanged.
        if (position == -1) return

        val offset = width / 2
        // Width is 0 before the first layout; onSizeChanged calls back here once a width is known.
        if (offset <= 0) return

        // Example: width 800 gives offset 400, and slider position 150 gives margin 250, which
        // puts that slider point at x 400.
        val margin = offset - position
        if (duration > 0) {
            if (hSlider.layoutParams is ViewGroup.MarginLayoutParams) {
                val currentMargin = (hSlider.layoutParams as MarginLayoutParams).leftMargin
                if (margin != currentMargin) {
                    val anim: Animation = MarginAnimation(hSlider, currentMargin, margin, 0)
                    anim.interpolator = AccelerateInterpolator()
                    anim.duration = duration
                    hSlider.startAnimation(anim)
                }
            }
        } else {
            val params = hSlider.layoutParams as LayoutParams
            params.leftMargin = margin
            hSlider.layoutParams = params
        }
    }

    /**
     * Set new horizon timestamp.
     */
    fun setHorizon(timestamp: Long, duration: Long) {
        if (timestamp <= 0) return

        // Dirty only when a positive horizon existed and differs, so the first setHorizon or a
        // repeat of the same value jumps with duration 0.
        val dirtySlider = horizon > 0 && horizon != timestamp
        horizon = timestamp

        // reset the preselected horizon
        horizonPreselected.onNext(0L as Long)

        // animate only normal ("dirty") horizon changes
        moveSliderToHorizon(timestamp, if (dirtySlider) duration else 0)
    }

    /**
     * Inverse of moveSliderToHorizon: the slider x under the frame centre is mapped linearly onto
     * rangeStart..rangeEnd and then aligned by the forecast model; -1 means there is no slider or
     * model. Example: offset 400, leftMargin 150, slider width 500 and range 0..1000 give center
     * 250 and time 500 before alignment.
     */
    private fun getHorizonFromSlider(): Long {
        val hSlider = this.slider ?: return -1
        val fSm = this.forecastModel ?: return -1

        val sliderInnerWidth = hSlider.getSliderWidth()
        val offset = width / 2
        val params = hSlider.layoutParams as LayoutParams

        val center = offset - params.leftMargin
        var timestamp = (hSlider.rangeEnd - hSlider.rangeStart) * center / sliderInnerWidth + hSlider.rangeStart

        timestamp = fSm.alignHorizon(timestamp)
        return timestamp
    }

    override fun setEnabled(enabled: Boolean) {
        if (slider != null) {
            slider!!.isEnabled = enabled
        }
    }

    override fun isEnabled(): Boolean {
        return slider?.isEnabled ?: false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The centre offset depends on width, so the slider is re-placed without animation after a
        // resize.
        moveSliderToHorizon(horizon, 0)
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val params: LayoutParams
        val x = motionEvent.rawX.toInt()
        when (motionEvent.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                dragging = true
                dragOffset = x - view.left
            }
            MotionEvent.ACTION_MOVE -> {
                var horizon: Long
                params = view.layoutParams as LayoutParams
                // Example: a down at raw x 300 with view.left 120 gives dragOffset 180, and a move
                // to raw x 350 sets the margin to 170.
                val margin = x - dragOffset
                if (margin != params.leftMargin) {
                    params.leftMargin = margin
                    view.layoutParams = params

                    // keep time selection footer up to date
                    horizon = getHorizonFromSlider()
                    if (horizon > 0) {
                        horizonPreselected.onNext(horizon as Long)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                var horizon: Long
                // Cleared before moveSliderToHorizon below, which returns early while dragging is
                // true.
                dragging = false
                horizon = getHorizonFromSlider()
                if (horizon > 0) {
                    horizonSelected.onNext(horizon as Long)
                    // Snaps over 200 ms because alignment can move the time off the dropped
                    // position.
                    moveSliderToHorizon(horizon, 200)
                }
                view.performClick()
            }
        }
        // Consuming every event keeps the rest of the gesture's events coming to this listener.
        return true
    }

    companion object {
        const val NO_OFFSET = 0
    }
}
