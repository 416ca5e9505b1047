package com.galtevia.forecast.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.galtevia.R

/**
 * Simple button showing two icons: one for black and one for white. The attribute blackOnWhite
 * defines which icon should be displayed. In contrast to an ImageView the icons will be switched
 * on a click of the button.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val rootView: View
    private val startIcon: ImageView?
    private val endIcon: ImageView?
    @JvmField
    var buttonStartClickListener: OnClickListener? = null
    @JvmField
    var buttonEndClickListener: OnClickListener? = null

    /** The two icons, as the decompiled screens' click handlers read them (null if the layout lacks one). */
    @JvmField
    val buttonStart: ImageView?
    @JvmField
    val buttonEnd: ImageView?

    fun setButtonStartClickListener(listener: OnClickListener?) {
        buttonStartClickListener = listener
    }

    fun setButtonEndClickListener(listener: OnClickListener?) {
        buttonEndClickListener = listener
    }

    companion object {
        @JvmStatic
        fun updateIcon(iconView: ImageView?, blackOnWhite: Boolean) {
            iconView?.apply {
                isActivated = blackOnWhite
                // Activated icons get a white tint and the others a black one, so the two sides
                // always contrast.
                imageTintList = ColorStateList.valueOf(
                    if (blackOnWhite) 0xFFFFFFFF.toInt() else 0xFF000000.toInt()
                )
            }
        }

        /** The same as [updateIcon], under the name the decompiled screens use. */
        @JvmStatic
        fun updateButtonState(iconView: ImageView?, active: Boolean) = updateIcon(iconView, active)
    }

    init {
        val attributesFromXml =
            context.obtainStyledAttributes(attrs, R.styleable.SwitchButton)

        // Selects which layout variant is inflated; the same attributes are read again below for
        // icons and colours.
        val shouldSwitch = attributesFromXml.getBoolean(
            R.styleable.SwitchButton_switchOnShortTap,
            false
        )
        // With this as root, the layout is attached and the returned view is this layout itself.
        rootView = inflate(
            context,
            if (shouldSwitch) R.layout.switch_button_switching else R.layout.switch_button,
            this
        )

        // Either icon may be missing from the chosen layout, so every later use is null-safe.
        startIcon = rootView.findViewById(R.id.start_icon)
        endIcon = rootView.findViewById(R.id.end_icon)
        buttonStart = startIcon
        buttonEnd = endIcon
        isClickable = true
        isFocusable = true
        orientation = HORIZONTAL

        background = AppCompatResources.getDrawable(context, R.drawable.shadow)

        startIcon?.apply {
            setImageDrawable(attributesFromXml.getDrawable(R.styleable.SwitchButton_startIcon))
        }
        endIcon?.apply {
            setImageDrawable(attributesFromXml.getDrawable(R.styleable.SwitchButton_endIcon))
        }

        // switch the active icon and notify the listener of the newly active side
        setOnClickListener {
            // Activated marks the active side. A click flips both icons and then notifies only the
            // side that has just become active.
            val startActive = startIcon?.isActivated == true
            updateIcon(startIcon, !startActive)
            updateIcon(endIcon, startActive)
            if (startActive) {
                buttonEndClickListener?.onClick(it)
            } else {
                buttonStartClickListener?.onClick(it)
            }
        }

        // With blackOnWhite the end side starts active; otherwise the start side starts active.
        if (attributesFromXml.getBoolean(R.styleable.SwitchButton_blackOnWhite, false)) {
            updateIcon(startIcon, false)
            updateIcon(endIcon, true)
        } else {
            updateIcon(startIcon, true)
            updateIcon(endIcon, false)
        }
        attributesFromXml.recycle()

    }


}
