package uistate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.map.controller.SearchState
import com.galtevia.service.SearchService
import com.galtevia.service.SpotService
import nortevio.SearchFocusListener
import searchstate.SheetState
import unnamed.AnalyticsTracker
import java.lang.ref.WeakReference

/**
 * The map's search panel (the main activity's search sheet, shared by the map screens): opening
 * it shows the sheet and tells the map; it closes when its screen stops.
 */
class SearchPanel(
    val searchState: SearchState,
    val rootView: View,
    val content: ViewGroup,
    val header: ViewGroup,
    val activity: Activity,
    val spotService: SpotService,
    val searchService: SearchService,
    val analyticsTracker: AnalyticsTracker,
) {
    var ownerReference: WeakReference<LifecycleOwner>? = null
    var searchBarFocusConsumer: SearchFocusListener? = null
    var defaultSearchTermListener: SearchFocusListener? = null

    val lifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            close()
        }
    }

    fun openSearch(expanded: Boolean) {
        header.visibility = View.VISIBLE
        searchState.sheetState.set(if (expanded) SheetState.EXPANDED else SheetState.COLLAPSED)
        searchBarFocusConsumer?.onFocusChanged(true)
        analyticsTracker.logEvent("map_search")
    }

    fun close() {
        searchState.sheetState.set(SheetState.CLOSED)
    }
}
