/*
 * A clickable menu row whose label switches between the show and hide strings with its activated
 * state. It can add the checkable state to its drawable state, which is on by default and toggled
 * through setCheckable.
 */
package com.galtevia.map.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galtevia.R

class MapMenuShortcutButton : LinearLayout {

    // Subviews
    private val contentView: View
    private val labelView: TextView?

    // Configuration
    private var checkable = true

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        // Inflate view
        contentView = View.inflate(context, R.layout.map_menu_button_shortcut, this)

        // Get subviews
        labelView = contentView.findViewById(R.id.shortcut_title)

        // Set layout properties
        isClickable = true
        isFocusable = true
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * One extra slot is reserved so that mergeDrawableStates has room to copy in the single
     * checkable state.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checkable) {
            View.mergeDrawableStates(drawableState, CHECKABLE_STATE_SET)
        }
        return drawableState
    }

    /**
     * Set view correct according to being in active state or not.
     */
    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        labelView?.let {
          // Activated shows the hide string, and not activated shows the show string.
          it.text = context.getString(if (activated) R.string.map_menu_shortcut_hide else R.string.map_menu_shortcut_show)
        }
    }

    /**
     * Define if this view is checkable or not.
     */
    fun setCheckable(checkable: Boolean) {
        // Refreshing only on a real change avoids needless redraws. refreshDrawableState rebuilds
        // the state through onCreateDrawableState, which adds or drops state_checkable.
        if (this.checkable != checkable) {
            this.checkable = checkable
            refreshDrawableState()
        }
    }

    companion object {
        private val CHECKABLE_STATE_SET = intArrayOf(android.R.attr.state_checkable)
    }
}
