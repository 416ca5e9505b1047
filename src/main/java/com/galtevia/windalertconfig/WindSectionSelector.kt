/*
 * Draws a ring of compass sectors, one per IntercardinalDirection entry, and lets the user toggle
 * them by tapping. draw walks the entries and turns each entry's degrees (clockwise from the top)
 * into a canvas angle. drawSectorPath then fills and outlines that piece of the ring, and draw
 * adds a label and a marker when labels are on. handleTouch resolves each touch to a sector from
 * its distance and angle to the centre, highlights the sector pressed at ACTION_DOWN as
 * preselected while the finger stays on it, and toggles it in selectedSet on release. Both a
 * completed tap and setSelectedSectors report a copy of the selection to onSectorsChangeListener
 * and call invalidate to redraw.
 */
package com.galtevia.windalertconfig

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.Style
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import app.alertconfig.SectorsChangeListener
import app.legend.DimensionUtils
import unnamed.UnitFormatter
import unnamed.UnitFormatter as WeatherFormatter

import com.galtevia.R
import com.galtevia.data.Direction
import com.galtevia.data.IntercardinalDirection

import androidx.core.content.ContextCompat

import android.graphics.Typeface

import java.util.HashSet
import java.util.LinkedHashSet

import kotlin.math.min

/**
 * Ring geometry is recomputed from the current width and height on each draw and touch, so no size
 * callback is needed. Both constructors route through setup, which must run before any drawing
 * because the paints are lateinit.
 */
class WindSectionSelector : View {
    /**
     * Loaded once in setup and drawn unrotated, centred on each selected sector's marker point.
     */
    private var markerDrawable: BitmapDrawable? = null

    /**
     * Supplies the windDirections label strings; while it is null, draw skips the text but still
     * draws markers.
     */
    var weatherDataFormatter: UnitFormatter? = null

    /**
     * Receives a fresh copy of the selection after every change, whether it comes from
     * setSelectedSectors or from a completed tap.
     */
    var onSectorsChangeListener: SectorsChangeListener? = null

    // sizes
    /**
     * Size relative to the maximum possible diameter.
     */
    private var sizeFactor = 0.8f
    /**
     * Half the sweep, in degrees, of a sector's outer arc on either side of its centre angle; 22.5
     * minus arcAngle leaves a gap of twice arcAngle between neighbours on the outer edge.
     */
    private var sectorInset = 0f
    /**
     * Half the sweep of the inner arc. The gap angle is divided by 0.3, the inner-to-outer radius
     * ratio, so the gap keeps about the same pixel width: with arcAngle 0.5 the gap is 1 degree at
     * radius R and about 3.33 degrees at 0.3R.
     */
    private var innerInset = 0f
    /**
     * Truncated to Int separately from outerRadius: a 300 by 400 px view at density 2 gives (300 -
     * 2) * 0.3 * 0.8 * 0.5 = 35.76, so 35. The matching outerRadius is 298 * 0.8 * 0.5 = 119.2, so
     * 119.
     */
    private val innerRadius: Int
        get() = (((min(height, width) - Resources.getSystem().displayMetrics.density * 1)
                * 0.3f
                * sizeFactor
                * 0.5f).toInt())
    /**
     * One dp is subtracted from the smaller side before scaling, using the system display metrics
     * rather than the view's context.
     */
    private val outerRadius: Int
        get() = (((min(height, width) - Resources.getSystem().displayMetrics.density * 1) * sizeFactor * 0.5f).toInt())

    // style
    private lateinit var borderPaint: Paint
    /**
     * Uses FILL_AND_STROKE at the border width, so a selected sector also covers the area an
     * outline would take; this is why draw skips borderPaint for it.
     */
    private lateinit var selectedFillPaint: Paint
    private lateinit var unselectedFillPaint: Paint
    private lateinit var selectedTextPaint: Paint
    private lateinit var unselectedTextPaint: Paint
    private lateinit var preselectedFillPaint: Paint
    private lateinit var preselectedTextPaint: Paint

    /**
     * Gates both the direction text and the selection markers in draw.
     */
    private var showLabels = false
    /**
     * When false, handleTouch returns false for every event and changes no state.
     */
    private var touchEnabled = false

    // state
    private val selectedSet = LinkedHashSet<IntercardinalDirection>()
    /**
     * The sector drawn in the highlighted style while a press is in progress; in draw it takes
     * precedence over both selected and unselected styling.
     */
    private var preselectedSector: IntercardinalDirection? = null
    /**
     * The sector hit at ACTION_DOWN, or null if the press started outside the ring; MOVE and UP
     * compare against it.
     */
    private var pressedSector: IntercardinalDirection? = null

    /**
     * Scratch objects reused on every draw, so nothing is allocated per sector.
     */
    private val textBounds = Rect()
    private val arcPath = Path()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setup(attrs)
    }

    /**
     * Runs from both constructors and assigns every lateinit paint; the touch listener is attached
     * last.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setup(attrs: AttributeSet?) {
        // The attribute indices below are positions in R.styleable.WindSectionSelector. The array must
        // be recycled, so that happens in finally.
        val t = context.theme.obtainStyledAttributes(attrs, R.styleable.WindSectionSelector, 0, 0)

        try {
            // The default of 0.5 gives sectorInset 22.0 and innerInset about 20.83, so an outer
            // arc spans 44 degrees and an inner arc about 41.67.
            val arcAngle = t.getFloat(3, 0.5f)
            sectorInset = 22.5f - arcAngle
            innerInset = 22.5f - arcAngle / 0.3f

            // style
            val selectedColor = t.getColor(5, Color.BLACK)
            val borderWidth = t.getDimensionPixelSize(9, DimensionUtils.dpToPx(1f).toInt())
            selectedFillPaint = Paint()
            selectedFillPaint.color = selectedColor
            selectedFillPaint.style = Style.FILL_AND_STROKE
            selectedFillPaint.strokeWidth = borderWidth.toFloat()
            selectedFillPaint.isAntiAlias = true

            val unselectedFillColor = t.getColor(11, 0)
            unselectedFillPaint = Paint()
            unselectedFillPaint.color = unselectedFillColor
            unselectedFillPaint.style = Style.FILL
            unselectedFillPaint.isAntiAlias = true

            // Falls back to the unselected fill colour when the attribute is unset.
            val preselectedFillColor = t.getColor(0, unselectedFillColor)
            preselectedFillPaint = Paint()
            preselectedFillPaint.color = preselectedFillColor
            preselectedFillPaint.style = Style.FILL
            preselectedFillPaint.isAntiAlias = true

            val unselectedColor = t.getColor(2, Color.BLACK)
            borderPaint = Paint()
            borderPaint.color = unselectedColor
            borderPaint.style = Style.STROKE
            borderPaint.strokeWidth = borderWidth.toFloat()
            borderPaint.isAntiAlias = true

            // Used as the shadow colour of all three text paints, which gives each label a halo of
            // this colour with a 3 dp radius.
            val selectedBgColor = t.getColor(10, 0)
            val unselectedTextColor = t.getColor(12, Color.BLACK)
            val mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            val unselectedShadowRadius = DimensionUtils.dpToPx(3f)
            unselectedTextPaint = Paint()
            unselectedTextPaint.color = unselectedTextColor
            unselectedTextPaint.isAntiAlias = true
            unselectedTextPaint.textSize = DimensionUtils.dpToPx(18f)
            unselectedTextPaint.typeface = mediumTypeface
            unselectedTextPaint.setShadowLayer(unselectedShadowRadius, 0f, 0f, selectedBgColor)

            val selectedTextColor = t.getColor(6, Color.BLACK)
            selectedTextPaint = Paint()
            selectedTextPaint.color = selectedTextColor
            selectedTextPaint.isAntiAlias = true
            selectedTextPaint.textSize = DimensionUtils.dpToPx(18f)
            selectedTextPaint.typeface = mediumTypeface
            selectedTextPaint.setShadowLayer(unselectedShadowRadius, 0f, 0f, selectedBgColor)

            val preselectedTextColor = t.getColor(6, Color.BLACK)
            preselectedTextPaint = Paint()
            preselectedTextPaint.color = preselectedTextColor
            preselectedTextPaint.isAntiAlias = true
            preselectedTextPaint.textSize = DimensionUtils.dpToPx(18f)
            preselectedTextPaint.typeface = Typeface.create("sans-serif", Typeface.BOLD)
            preselectedTextPaint.setShadowLayer(unselectedShadowRadius, 0f, 0f, selectedBgColor)

            // Overrides the field's initial value; the radius getters read it on each use.
            sizeFactor = t.getFloat(8, 0.8f)
            showLabels = t.getBoolean(7, true)
            touchEnabled = t.getBoolean(4, true)
        } finally {
            t.recycle()
        }
        markerDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.arrow_small
        ) as BitmapDrawable?
        setOnTouchListener { _, event -> handleTouch(this, event) }
    }

    fun drawSectorPath(
        canvas: Canvas,
        outerOval: RectF,
        innerOval: RectF,
        startAngle: Float,
        paint: Paint?
    ) {
        // rewind clears the shared path but keeps its storage. The first arc runs clockwise along
        // the outer edge. The second arcTo joins the inner arc with a straight line and sweeps it
        // backward. The zero-sweep third arcTo adds a line back to the outer start point, which
        // closes the outline.
        arcPath.rewind()
        arcPath.arcTo(outerOval, startAngle - sectorInset, sectorInset * 2)
        arcPath.arcTo(innerOval, startAngle + innerInset, -innerInset * 2)
        arcPath.arcTo(outerOval, startAngle - sectorInset, 0f)
        canvas.drawPath(arcPath, paint!!)
    }

    override fun draw(canvas: Canvas) {
        // super.draw paints the background first, so the ring is drawn on top of it.
        super.draw(canvas)

        val height = this.height
        val width = this.width
        // Each getter call recomputes the radius from the view size, so both radii are read once
        // per frame.
        val outerRadius = this.outerRadius
        val innerRadius = this.innerRadius

        val centerX = width / 2f
        val centerY = height / 2f
        val outerRadiusF = outerRadius.toFloat()
        val innerRadiusF = innerRadius.toFloat()
        val outerRect = RectF(
            centerX - outerRadiusF, centerY - outerRadiusF,
            centerX + outerRadiusF, centerY + outerRadiusF
        )
        val innerRect = RectF(
            centerX - innerRadiusF, centerY - innerRadiusF,
            centerX + innerRadiusF, centerY + innerRadiusF
        )

        for (i in IntercardinalDirection.entries) {
            // Canvas angles start at the positive x axis and run clockwise, so subtracting 90
            // turns a bearing measured from the top into a canvas angle: bearing 0 becomes -90,
            // which points up.
            val startAngle = i.degrees - 90.toFloat()
            // A selected sector under the finger shows the preselected fill with a border, because
            // this branch is checked first.
            if (preselectedSector === i) {
                drawSectorPath(canvas, outerRect, innerRect, startAngle, preselectedFillPaint)
                drawSectorPath(canvas, outerRect, innerRect, startAngle, borderPaint)
            } else if (selectedSet.contains(i)) {
                drawSectorPath(canvas, outerRect, innerRect, startAngle, selectedFillPaint)
            } else {
                drawSectorPath(canvas, outerRect, innerRect, startAngle, unselectedFillPaint)
                drawSectorPath(canvas, outerRect, innerRect, startAngle, borderPaint)
            }
            if (showLabels) {
                // Integer arithmetic: an outerRadius of 119 puts the label centre at 119 * 78 /
                // 100 = 92 px, and further down the marker at 119 * 48 / 100 = 57 px.
                val labelRadius = ((outerRadius * 78) / 100)
                val degrees = i.degrees
                var textPaint = if (selectedSet.contains(i)) selectedTextPaint else unselectedTextPaint
                if (preselectedSector === i) textPaint = preselectedTextPaint
                // Adding sin and subtracting cos places bearing 0 straight above the centre and 90
                // to its right, matching startAngle.
                val tx = (width / 2 + labelRadius * Math.sin(degrees / 180.0 * Math.PI)).toFloat()
                val ty =
                    (height / 2 - labelRadius * Math.cos(degrees / 180.0 * Math.PI)).toFloat()
                val formatter = weatherDataFormatter
                if (formatter != null) {
                    val weatherFormatter = formatter as WeatherFormatter
                    // The index into windDirections is one less than the ordinal that
                    // Direction.getOrdinal returns; angles that fail isValidDirection get no
                    // label.
                    val directionString: String? =
                        if (with(Direction) { degrees.isValidDirection() }) weatherFormatter.windDirections[Direction.getOrdinal(
                            degrees
                        ) - 1] else null
                    if (directionString != null) {
                        val length = directionString.length
                        textPaint.getTextBounds(directionString, 0, length, textBounds)
                        // drawText takes a baseline, so shifting by half the text bounds roughly
                        // centres the text on the point.
                        canvas.drawText(
                            directionString,
                            tx - textBounds.width() / 2f,
                            ty + textBounds.height() / 2f,
                            textPaint
                        )
                    }
                }
                val markerRadius = ((outerRadius * 48) / 100)
                // Markers show selection only, and they are drawn only inside the showLabels
                // branch.
                if (selectedSet.contains(i)) {
                    val mx =
                        (markerRadius * Math.sin(degrees.toFloat() / 180.0 * Math.PI) + width / 2).toFloat()
                    val my =
                        (height / 2 - markerRadius * Math.cos(degrees / 180.0 * Math.PI)).toFloat()
                    val markerDrawable = markerDrawable!!
                    val bitmap = markerDrawable.bitmap
                    if (bitmap != null) {
                        canvas.drawBitmap(
                            bitmap, mx - bitmap.width / 2f,
                            my - bitmap.height / 2f, selectedTextPaint
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns a HashSet copy, so callers cannot change the view's state through it, but the
     * insertion order kept by selectedSet is lost.
     */
    fun getSelectedSectors(): Set<IntercardinalDirection> = HashSet(selectedSet)

    fun setSelectedSectors(selected: Set<IntercardinalDirection>) {
        // Set equality compares contents, so passing the same directions again neither notifies
        // the listener nor redraws.
        if (selected != (selectedSet)) {
            selectedSet.clear()
            selectedSet.addAll(selected)
            if (onSectorsChangeListener != null)
                // The listener is called for programmatic changes as well as for taps.
                onSectorsChangeListener!!.setSelectedDirections(getSelectedSectors())
            invalidate()
        }
    }

    companion object {
        /**
         * It returns true only when the event lands inside the ring; returning false lets the
         * event fall through to the view's own onTouchEvent.
         */
        private fun handleTouch(v: WindSectionSelector, event: MotionEvent): Boolean {
            var handled = false
            if (v.touchEnabled) {
                val action = event.actionMasked
                val x = event.x
                val y = event.y

                val centerX = (v.width.toFloat() / 2)
                val centerY = (v.height.toFloat() / 2)
                val touchRadius = Math.hypot(x.toDouble() - centerX, y.toDouble() - centerY).toFloat()

                var hitSector: IntercardinalDirection? = null
                // At a radius of zero the asin argument below would divide by zero, so the exact
                // centre never counts as a hit.
                if (touchRadius > 0) {
                    // The hit test uses the full ring, including the gaps drawn between sectors,
                    // so a touch in a gap still resolves to a sector.
                    if ((touchRadius.toDouble()) >= v.innerRadius && touchRadius <= v.outerRadius) {
                        // asin of dx over the radius gives -90 to 90 degrees, and points below the
                        // centre are reflected to 180 minus that angle. Straight right gives 90,
                        // straight down becomes 180, lower left goes from -45 to 225, and upper
                        // left stays at -45. toInt truncates toward zero before getInstance picks
                        // the sector.
                        var direction = kotlin.math.asin((x - centerX).toDouble() / touchRadius)
                        direction = direction * 180 / Math.PI
                        direction = if (y - centerY > 0) 180 - direction else direction
                        hitSector =
                            IntercardinalDirection.getInstance(direction.toInt())
                    }
                }
                when (action) {
                    // A new press records its sector and highlights it.
                    MotionEvent.ACTION_DOWN -> {
                        handled = hitSector != null
                        v.pressedSector = hitSector
                        if (hitSector !== v.preselectedSector) {
                            v.preselectedSector = hitSector
                            v.invalidate()
                        } else if (v.preselectedSector != null) {
                            v.preselectedSector = null
                            v.invalidate()
                        }
                    }

                    // Cancel drops both the press and the highlight without toggling anything.
                    MotionEvent.ACTION_CANCEL -> {
                        handled = hitSector != null
                        v.pressedSector = null
                        if (v.preselectedSector != null) {
                            v.preselectedSector = null
                            v.invalidate()
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        handled = hitSector != null
                        // The highlight returns when the finger comes back to the pressed sector
                        // and is dropped when it leaves. Dragging therefore never moves the press
                        // to another sector.
                        if ((hitSector !== v.preselectedSector) && hitSector === v.pressedSector) {
                            v.preselectedSector = hitSector
                            v.invalidate()
                        } else if ((v.preselectedSector != null) && (hitSector !== v.pressedSector)) {
                            v.preselectedSector = null
                            v.invalidate()
                        }
                    }

                    // A release always clears the highlight and the press before deciding whether
                    // to toggle.
                    MotionEvent.ACTION_UP -> {
                        handled = hitSector != null
                        v.preselectedSector = null
                        val pressed = v.pressedSector
                        v.pressedSector = null
                        // The sector under the release point is toggled only if it matches
                        // pressedSector.
                        if (hitSector != null && hitSector === pressed) {
                            // The toggle changes selectedSet directly rather than through
                            // setSelectedSectors, so this branch notifies the listener and
                            // invalidates on its own.
                            if (v.selectedSet.contains(hitSector)) v.selectedSet.remove(
                                hitSector
                            )
                            else v.selectedSet.add(hitSector)
                            if (v.onSectorsChangeListener != null) v.onSectorsChangeListener!!.setSelectedDirections(
                                v.getSelectedSectors()
                            )
                            v.invalidate()
                        }
                    }
                }
            }
            return handled
        }
    }
}
