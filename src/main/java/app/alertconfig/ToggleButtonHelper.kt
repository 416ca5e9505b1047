package app.alertconfig

import android.widget.ToggleButton

object ToggleButtonHelper {
    /** The same text whether the button is on or off. */
    @JvmStatic
    fun setButtonText(button: ToggleButton, text: String) {
        button.textOn = text
        button.textOff = text
        button.text = text
    }
}
