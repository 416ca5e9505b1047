package app.alertconfig

import android.widget.RadioGroup
import com.galtevia.R
import com.galtevia.data.ForecastModel
import com.galtevia.windalertconfig.FragmentWindalertConfig
import com.jaygoo.widget.RangeSeekBar

/**
 * The forecast model of the alert (GFS or superforecast); the notify-days slider's range follows
 * it.
 */
class SourceCheckedListener(
    private val fragment: FragmentWindalertConfig,
    private val notifyDaysSlider: RangeSeekBar,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        fragment.alertConfig.source = if (checkedId == R.id.alertconfig_sfc_button) ForecastModel.SFC else ForecastModel.GFS
        fragment.setupNotifyDaysSlider(notifyDaysSlider)
    }
}
