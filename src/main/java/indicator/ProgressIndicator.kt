package indicator

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * The busy bar of the login screens: shown while a flow runs; the pager, when there is one,
 * cannot be swiped meanwhile.
 */
class ProgressIndicator @JvmOverloads constructor(
    private val bar: View,
    private val pager: ViewPager2? = null,
) {
    fun show(busy: Boolean) {
        bar.visibility = if (busy) View.VISIBLE else View.GONE
        pager?.isUserInputEnabled = !busy
    }
}
