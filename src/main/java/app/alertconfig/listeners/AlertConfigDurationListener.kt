package app.alertconfig.listeners

import android.content.DialogInterface
import com.galtevia.windalertconfig.FragmentAlertConfigList
import java.util.concurrent.TimeUnit

/** The mute dialog's rows: until tomorrow (one day), three days, one week. */
class AlertConfigDurationListener(private val fragment: FragmentAlertConfigList) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val days = when (which) {
            0 -> 1L
            1 -> 3L
            else -> 7L
        }
        fragment.setAlertsMuted(TimeUnit.DAYS.toMillis(days))
    }
}
