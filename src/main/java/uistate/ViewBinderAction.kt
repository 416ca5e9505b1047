package uistate

import android.widget.TextView
import bottompanel.BottomPanelHolder
import com.galtevia.R
import io.reactivex.rxjava3.functions.Consumer

/** Shows the number of filters chosen in the filter sheet's hint (kind 16). */
class ViewBinderAction(private val kind: Int, private val view: TextView, private val holder: BottomPanelHolder) : Consumer<Int> {
    override fun accept(count: Int) {
        view.text = view.resources.getQuantityString(R.plurals.map_filters_chosen, count, count)
    }
}
