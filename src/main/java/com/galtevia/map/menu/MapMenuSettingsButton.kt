/*
 * A custom menu row that inflates its layout and reads four styled attributes. In both the
 * constructor and setActivated, it chooses a background and title style from the prominent and
 * highlight flags and the activated state. setActivated also shows the check icon only while
 * activated.
 */
package com.galtevia.map.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galtevia.R
import app.attrs.AttrIds

class MapMenuSettingsButton : LinearLayout {

    // Subviews
    private val rootView: View
    private val titleView: TextView
    private val iconView: ImageView?

    // Configuration
    private val prominent: Boolean
    private val highlightWhenActive: Boolean

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super (context, attrs, defStyleAttr) {
        // Attributes are read by index: 3 is prominent, 0 is highlightWhenActive, 1 is the
        // drawable and 2 is the title. The array is recycled once all of them are read.
        val a = context.obtainStyledAttributes(attrs, AttrIds.mapMenuSettingsButtonAttrs)

        // Inflate view
        rootView = View.inflate(context, R.layout.map_menu_button_settings, this)

        // Get subviews
        val iconView = rootView.findViewById<ImageView?>(R.id.option_icon)
        titleView = rootView.findViewById(R.id.option_title)
        // The property receives checked_icon, which setActivated shows or hides. The local
        // iconView declared just above holds option_icon, and that local, shadowing the property,
        // is what gets the styled drawable further down.
        this@MapMenuSettingsButton.iconView = rootView.findViewById(R.id.checked_icon)

        // Get configuration
        prominent = a.getBoolean(3, false)
        highlightWhenActive = a.getBoolean(0, false)

        // Set layout properties
        isClickable = true
        isFocusable = true
        orientation = HORIZONTAL

        // Set background and text appearance
        setBackgroundResource(if (prominent) {
            R.drawable.background_map_menu_settings_prominent
        } else if (highlightWhenActive && isActivated) {
            R.drawable.background_map_menu_settings_highlighted
        } else {
            R.drawable.background_map_menu_settings
        })
        titleView.setTextAppearance(
            if (isActivated) R.style.MapMenu_Settings_Button_Title_Active
            else R.style.MapMenu_Settings_Button_Title
        )

        // Set attributes from styled XML
        iconView?.setImageDrawable(a.getDrawable(1))
        titleView.text = a.getString(2)
        a.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Set view correct according to being in active state or not.
     */
    override fun setActivated(activated: Boolean) {
        // super runs first so that the isActivated checks below read the new value.
        super.setActivated(activated)
        setBackgroundResource(if (prominent) {
            R.drawable.background_map_menu_settings_prominent
        } else if (highlightWhenActive && isActivated) {
            R.drawable.background_map_menu_settings_highlighted
        } else {
            R.drawable.background_map_menu_settings
        })
        titleView.setTextAppearance( if (isActivated) {
            R.style.MapMenu_Settings_Button_Title_Active
        } else {
            R.style.MapMenu_Settings_Button_Title
        } )
        // The check icon is visible only while activated. Before the first call, it keeps whatever
        // visibility the layout gives it.
        iconView?.visibility = if (activated) View.VISIBLE else View.GONE
    }
}
