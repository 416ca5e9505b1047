package com.galtevia.favorites

import android.view.View
import android.widget.ToggleButton
import com.galtevia.windalertconfig.FragmentWindalertConfig

/**
 * A weekday button of the alert editor: switches the day [dayIndex] (0 Monday .. 6 Sunday) in or
 * out of the alert's days. The last day switched on cannot be switched off.
 */
class DayToggleClickListener(
    private val fragment: FragmentWindalertConfig,
    private val dayTag: ToggleButton,
    private val dayIndex: Int,
    private val dayTags: Array<ToggleButton?>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (dayTags.none { it?.isChecked == true }) {
            dayTag.isChecked = true
        }
        val days = fragment.alertConfigOptions.includeDays.toMutableSet()
        if (dayTag.isChecked) days.add(dayIndex) else days.remove(dayIndex)
        fragment.alertConfigOptions.includeDays = days
        fragment.updateToggleIcon(dayTag)
    }
}
