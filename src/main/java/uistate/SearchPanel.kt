/*
 * At construction the search bar is added to header, hidden until needed, and a result column is
 * added to content. lifecycleObserver must be added to an owner. Its onStart shows the bar and
 * subscribes the query pipeline. Each text change goes into queries, waits out a 300 ms pause,
 * needs at least two characters, is sent to autoComplete, and its reply is drawn by showResults.
 * onStop closes the panel and disposes the pipeline. The sheet's position is only changed through
 * searchState.sheetState.
 */
package uistate

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.map.controller.SearchState
import com.galtevia.R
import com.galtevia.data.ApiResult
import com.galtevia.data.Spot
import com.galtevia.service.SearchService
import com.galtevia.service.SpotService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import nortevio.SearchFocusListener
import searchstate.SheetState
import timber.log.Timber
import unnamed.AnalyticsTracker
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * The map's search panel (the main activity's search sheet, shared by the map screens): a search
 * bar in [header] while a map screen is on; what is typed is searched by name on the server and
 * the spots found are listed in [content]; a spot tapped is shown on the map. Its filter button
 * opens the filter sheet.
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
    val lastVisitedSpotService: unnamed.LastVisitedSpotService,
) {
    var ownerReference: WeakReference<LifecycleOwner>? = null
    /**
     * Set from outside; every use goes through a safe call, so null just skips the callback.
     */
    var searchBarFocusConsumer: SearchFocusListener? = null
    var defaultSearchTermListener: androidx.appcompat.widget.PickedSpotSearchTerm? = null

    private val bar: View = LayoutInflater.from(activity).inflate(R.layout.map_search_panel, header, false)
    private val searchField: EditText = bar.findViewById(R.id.edittext_map_search)
    private val results = LinearLayout(activity)
    /**
     * Fed on every text change; while no pipeline is subscribed, typed text is simply dropped.
     */
    private val queries = PublishSubject.create<String>()
    /**
     * set replaces and disposes the previous pipeline, so a repeated onStart does not run two
     * searches, and set(null) ends it.
     */
    private val search = SerialDisposable()

    init {
        header.addView(bar)
        // the filter sheet of the spots shown
        bar.findViewById<View>(R.id.button_map_search_filter).setOnClickListener {
            BottomSheetBehavior.from(rootView.findViewById<View>(R.id.search_filter_bottom_sheet)).state =
                BottomSheetBehavior.STATE_EXPANDED
        }
        header.visibility = View.GONE
        results.orientation = LinearLayout.VERTICAL
        results.setBackgroundResource(R.color.map_control_background)
        content.addView(results)
        // Gaining focus opens the sheet expanded; the consumer hears both gaining and losing
        // focus.
        searchField.setOnFocusChangeListener { _, focused ->
            if (focused) openSearch(true)
            searchBarFocusConsumer?.onFocusChanged(focused)
        }
        searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The text is trimmed first, so " a " counts as one character and is filtered out.
                queries.onNext(s.toString().trim())
            }
        })
    }

    val lifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            header.visibility = View.VISIBLE
            // Example: typing "k", "ki", "kit" within 300 ms sends only "kit". switchMap drops an
            // older reply once a newer query starts. A reply whose data is not an
            // AutoCompleteSearchResult clears the rows.
            search.set(queries.debounce(300, TimeUnit.MILLISECONDS)
                .filter { it.length >= 2 }
                .switchMap { searchService.autoComplete(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> showResults(((result as ApiResult<*>).data as? com.galtevia.api.data.AutoCompleteSearchResult)?.spots ?: emptyList()) },
                    { Timber.e(it, "map search") }))
        }

        override fun onStop(owner: LifecycleOwner) {
            close()
            search.set(null)
            header.visibility = View.GONE
        }
    }

    /** Opens the search: the sheet up, the bar starting with the picked spot's name. */
    fun openSearch(expanded: Boolean) {
        header.visibility = View.VISIBLE
        searchState.sheetState.set(if (expanded) SheetState.EXPANDED else SheetState.COLLAPSED)
        // The default term only goes into an empty field, so text the user typed is kept.
        if (searchField.text.isEmpty()) {
            defaultSearchTermListener?.defaultTerm()?.let { searchField.setText(it) }
        }
    }

    fun close() {
        results.removeAllViews()
        // Clearing focus also runs the focus listener with false, which informs the consumer.
        searchField.clearFocus()
        searchState.sheetState.set(SheetState.CLOSED)
    }

    private fun showResults(spots: List<Spot>) {
        results.removeAllViews()
        // Only spots with a position are listed, since a chosen spot is shown on the map. Example:
        // 15 results, 3 without a position, give the first 10 of the remaining 12.
        for (spot in spots.filter { it.position != null }.take(10)) {
            val row = TextView(activity)
            row.text = spot.name
            row.setPadding(24, 16, 24, 16)
            row.setTextColor(activity.getColor(R.color.map_control_text))
            row.setOnClickListener {
                // The panel is closed before the spot is handed on, so the list is empty and the
                // sheet is closed by then.
                close()
                searchBarFocusConsumer?.onSpotChosen(spot)
            }
            results.addView(row)
        }
    }
}
