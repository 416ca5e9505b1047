package bottompanel

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.map.controller.SearchState
import com.galtevia.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.rxjava3.disposables.Disposable
import searchfilter.FilterCriterion
import unnamed.AnalyticsTracker
import java.lang.ref.WeakReference

/**
 * Holds the bottom panel (sheet) a screen shows over its content: the map search's filter sheet,
 * whose check boxes choose the filters of the search state.
 */
class BottomPanelHolder {
    lateinit var searchState: SearchState
    var container: ViewGroup? = null
    lateinit var sheet: View
    var analyticsTracker: AnalyticsTracker? = null
    lateinit var lifecycleObserver: LifecycleObserver
    var ownerReference: WeakReference<LifecycleOwner>? = null

    /** The sheet starts hidden; its filters show while it is open. */
    fun initFilters() {
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        val content = sheet.findViewById<View>(R.id.layout_search_filter_sheet_content)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                content.visibility = if (newState == BottomSheetBehavior.STATE_HIDDEN) View.GONE else View.VISIBLE
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    fun close() {
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_HIDDEN
    }

    /** The check box [viewId] turns [criterion] on or off in the search filters. */
    fun bindFilter(criterion: FilterCriterion, viewId: Int): Disposable {
        val box = sheet.findViewById<CompoundButton>(viewId)
        box.setOnCheckedChangeListener { _, checked ->
            val filters = searchState.filters.value
            searchState.filters.set(if (checked) filters + criterion else filters - criterion)
            analyticsTracker?.logEvent("map_filter_" + criterion.name.lowercase())
        }
        return Disposable.fromAction { box.setOnCheckedChangeListener(null) }
    }

    /** The check box [viewId] shows whether [criterion] is on. */
    fun updateFilter(criterion: FilterCriterion, viewId: Int) {
        sheet.findViewById<CompoundButton>(viewId).isChecked = searchState.filters.value.contains(criterion)
    }
}
