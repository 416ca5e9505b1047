package com.galtevia.map.overlay

import android.animation.TimeAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Region
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import animation.OverlayAnimationStep
import com.google.android.gms.maps.model.LatLngBounds
import com.galtevia.R
import com.galtevia.data.maps.IDataTile
import com.galtevia.data.maps.MercatorMeter
import com.galtevia.data.maps.MercatorProjection
import com.galtevia.service.AppFeature
import com.galtevia.service.DefaultPaymentAuthorizationService
import app.overlay2.ValueGridOverlay as MultiActionHandler
import rendering.GridLayer as ProxyHandler
import unnamed.UnitFormatter
import unnamed.ParticleMode as WindIndicator
import app.widget2.WindParticleOverlay
import app.overlay2.OverlayConfig
import app.overlay2.WindArrowOverlay
import app.overlay2.WindBarbOverlay
import rendering.GridShape
import rendering.OverlayLayer
import java.util.concurrent.Executors

// The tile parameter an overlay type is drawn from.
private val WindIndicator.parameterType get() = parameter

/**
 * View that draws the weather overlay of a data tile onto the map.
 */
class OverlayParameterView(context: Context?, attrs: AttributeSet?) : View(context, attrs), TimeAnimator.TimeListener {

    // Data
    private var overlayType: WindIndicator? = null
    private var dataTile: IDataTile? = null
    private val handler = Handler(Looper.getMainLooper())
    private val animator = TimeAnimator()
    /**
     * -1 means no animation step has run since the animator was last started.
     */
    private var lastUpdateTime: Long = -1
    private var zoom = 0f
    private var renderer: OverlayLayer? = null
    private var tileReady = false
    private var animating = false
    private var southWestMeters: MercatorMeter? = null
    private var northEastMeters: MercatorMeter? = null
    private val executor = Executors.newSingleThreadExecutor()
    private val clipRects: MutableList<Rect> = ArrayList()

    // Local services
    var authorizationService: DefaultPaymentAuthorizationService? = null

    var weatherDataFormatter: UnitFormatter? = null

    /**
     * Chooses the renderer for the given overlay type.
     */
    private fun setOverlayRenderer(
        type: WindIndicator
    ) {
        // Read only when the renderer is rebuilt, which happens only on a type change. A later
        // change of PLUS does not affect the current renderer.
        val isPlusUser = authorizationService?.isAuthorized(AppFeature.PLUS) == true
        // Dispatches on ordinal, so reordering WindIndicator constants changes the renderer
        // chosen. Ordinal 6 and any other unlisted value clear the renderer.
        when (type.ordinal) {
            0 -> {
                // Night mode is read once, when the renderer is created.
                val dark = resources.getBoolean(R.bool.isNightMode)
                renderer = WindParticleOverlay(context, dark)
            }
            1 -> {
                renderer = ProxyHandler(
                    20, GridShape.SQUARE,
                    WindArrowOverlay(context)
                )
            }
            2, 4 -> {
                renderer = ProxyHandler(
                    20, GridShape.SQUARE,
                    WindBarbOverlay(context, type)
                )
            }
            3, 5 -> {
                // Without a formatter, renderer is left as it was.
                val formatter = weatherDataFormatter
                if (formatter != null) {
                    renderer = ProxyHandler(
                        20, GridShape.DIAMOND,
                        MultiActionHandler(
                            OverlayConfig(
                                isPlusUser, type, formatter
                            ), context
                        )
                    )
                }
            }
            // Ordinals 7 and 8 pass fixed value-grid indicators instead of the given type.
            7 -> {
                val formatter = weatherDataFormatter
                if (formatter != null) {
                    renderer = ProxyHandler(
                        20, GridShape.DIAMOND,
                        MultiActionHandler(
                            OverlayConfig(
                                isPlusUser,
                                WindIndicator.TEMPERATUREVALUEGRID,
                                formatter
                            ), context
                        )
                    )
                }
            }
            8 -> {
                val formatter = weatherDataFormatter
                if (formatter != null) {
                    renderer = ProxyHandler(
                        20, GridShape.DIAMOND,
                        MultiActionHandler(
                            OverlayConfig(
                                isPlusUser,
                                WindIndicator.PRECIPITATIONVALUEGRID,
                                formatter
                            ), context
                        )
                    )
                }
            }
            else -> {
                renderer = null
            }
        }
        // Stops the animator if the new renderer is null or not animated.
        if (renderer?.isAnimated() != true) {
            animator.end()
        }
    }

    /**
     * Update overlay view. If WindIndicator changed, the renderer gets changed.
     * The overlay is only drawn if the data tile fits the parameter type of the overlay.
     */
    fun updateOverlay(tile: IDataTile?, type: WindIndicator?) {
        // A null tile keeps the last tile, and a null type keeps the current type and renderer.
        tile?.let { dataTile = it }

        type?.let {
            if (type != overlayType) {
                setOverlayRenderer(type)
            }
            overlayType = type
        }

        // Redraw canvas
        val currentType = overlayType
        if (dataTile != null && currentType != null) {
            // On a parameter-type mismatch, draw skips the overlay because tileReady is false.
            // Animation stops, but the bounds are still passed to the renderer.
            if (currentType.parameterType != dataTile?.parameterType) {
                tileReady = false
                animating = false
                animator.end()
                renderer?.updateBounds(southWestMeters, northEastMeters)

                // Trigger render
                invalidate()
                return
            }
            animating = renderer?.isAnimated() ?: false
            if (animating) {
                animator.setTimeListener(this)
                if (!animator.isStarted) {
                    // Resetting is needed because totalTime restarts from 0. An old, larger
                    // lastUpdateTime would otherwise block every step.
                    lastUpdateTime = -1
                    animator.start()
                }
            }
            tileReady = true
            invalidate()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Clip every bounding box given
        for (rect in clipRects) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                canvas.clipOutRect(rect)
            } else {
                @Suppress("DEPRECATION")
                canvas.clipRect(rect, Region.Op.DIFFERENCE)
            }
        }

        // Draw overlay if data is available
        if (tileReady && null != dataTile && null != southWestMeters
            && null != northEastMeters && renderer != null
        ) {
            renderer!!.draw(
                canvas,
                width,
                height,
                dataTile!!,
                zoom,
                southWestMeters!!,
                northEastMeters!!
            )
        }
    }

    override fun onTimeUpdate(timeAnimator: TimeAnimator?, totalTime: Long, deltaTime: Long) {

        // Trigger an animation step every 45 ms on a separate thread
        if (totalTime - lastUpdateTime > 45) {
            lastUpdateTime = totalTime
            val runnable: Runnable = OverlayAnimationStep(this, 0)
            executor.submit(runnable)
        }
    }

    fun setClipRects(rects: Collection<Rect>) {

        // Subtract current translation from clip rects
        val newRects = rects.map { rect: Rect ->
            Rect(rect).apply {
                // Shifts the rects by the view's translation to match its canvas. For example,
                // translationX 10 moves left 50 to 40. The translation is truncated to an int.
                offset(translationX.toInt() * -1, translationY.toInt() * -1)
            }
        }

        // If new bounding box is different from old, draw
        if (newRects != clipRects) {
            clipRects.clear()
            clipRects.addAll(newRects)

            // Only redraw here if no animation is running
            if (!animating && tileReady) {
                invalidate()
            }
        }
    }

    /**
     * Sets map's current viewport for drawing.
     */
    fun setLatLngBounds(region: LatLngBounds?) {
        // A null region keeps the previous bounds. Nothing is redrawn here.
        if (null != region) {
            southWestMeters = MercatorProjection.latLonToMeters(
                region.southwest.latitude,
                region.southwest.longitude
            )
            northEastMeters = MercatorProjection.latLonToMeters(
                region.northeast.latitude,
                region.northeast.longitude
            )
        }
    }

    fun setZoom(zoom: Float) {
        // No redraw is triggered; the new zoom applies on the next draw.
        this.zoom = zoom
    }

    /**
     * Shows overlay type [type] as [updateOverlay] does (for the map's Java roles). This view reads
     * the Plus check itself, so [choicesMode] changes nothing here.
     */
    fun showParameter(type: WindIndicator, choicesMode: Boolean) = updateOverlay(null, type)

    /** A new data tile for the shown overlay type, as [updateOverlay] with no type. */
    fun setSecondaryOverlayDataTile(tile: IDataTile) = updateOverlay(tile, null)

    /**
     * Stops the overlay (its tile failed to load, or the overlay is hidden): nothing is drawn and
     * the animation ends until the next [updateOverlay] with a fitting tile; then redraws.
     */
    fun stopOverlay() {
        tileReady = false
        animating = false
        animator.end()
        invalidate()
    }

    /** One animation step of the renderer (on the worker thread), then a redraw on the UI thread. */
    fun animationStep() {
        renderer?.step()
        postInvalidate()
    }

    companion object {

        @JvmField
        val DEFAULT_RENDERER_TYPE = 0
    }
}
