package nortevio

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.map.controller.LayerRequest
import app.map.controller.MapFragment
import com.galtevia.forecast.map.FragmentNorteVio
import app.nortevio.FullScreenState
import com.galtevia.forecast.map.data.PickerState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import app.nortevio.LayerQuery
import searchstate.SheetState

/**
 * Back on the map: leaves full screen, else closes the search sheet; with nothing to close it
 * passes the back on (the map is left).
 */
class ForecastBackCallback(private val fragment: FragmentNorteVio) : OnBackPressedCallback(true) {
    /** Told when the enabled state changed, for a dispatcher that does not hear it itself. */
    var enabledChangedCallback: (() -> Unit)? = null

    override fun handleOnBackPressed() {
        val searchState = fragment.store.searchState
        when {
            fragment.viewState.value.fullScreen -> fragment.viewState.set(FullScreenState(false, true))
            searchState.sheetState.value != SheetState.CLOSED -> searchState.sheetState.set(SheetState.CLOSED)
            else -> {
                isEnabled = false
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        if (fragment.isAdded) fragment.updateBackCallback()
    }
}

/**
 * The map screen's small jobs run later: the legend hint gone after its fade (0), the map's
 * padding at the start of full screen (1), the markers of the larger box once the bar is gone (2).
 */
class NorteVioAction(private val fragment: FragmentNorteVio, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> fragment.views?.legendHint?.visibility = View.GONE
            1 -> fragment.mapFragment?.setPadding(0, 0, 0, 0)
            2 -> fragment.mapFragment?.loadMarkers()
        }
    }
}

/**
 * Turns the layer wanted into the layer to draw: the selected model's run (else the global
 * model), the forecast time within its range; none for no parameter. An empty list takes the
 * layer off.
 */
class MapLayerLoader(private val mapFragment: MapFragment, private val fragment: FragmentNorteVio) :
    Function<LayerQuery, ObservableSource<List<LayerRequest>>> {
    override fun apply(query: LayerQuery): ObservableSource<List<LayerRequest>> {
        val parameterType = query.parameter.parameterType ?: return Observable.just(emptyList())
        val mapState = fragment.store.mapState
        val model = mapState.selectedModelData() ?: query.timeline.firstOrNull() ?: return Observable.just(emptyList())
        if (model.getParameter(parameterType) == null) {
            mapState.alertState.set(query.parameter.analyticsName)
            return Observable.just(emptyList())
        }
        val wanted = if (query.horizon > 0) query.horizon else query.forecastTime
        val horizon = model.alignHorizon(wanted.coerceIn(model.startHorizon, model.endHorizon))
        mapState.alertState.set("")
        return Observable.just(listOf(LayerRequest(model, query.parameter, horizon)))
    }
}

/**
 * The map's padding: the status bar's height at the top (as the window's insets give it), taken
 * again once the bottom bar is back ([run]).
 */
class MapPaddingUpdate(private val mapFragment: MapFragment?, private val animated: Boolean) :
    Runnable, OnApplyWindowInsetsListener {
    override fun run() {
        val view = mapFragment?.view ?: return
        ViewCompat.requestApplyInsets(view)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        mapFragment?.setPadding(0, top, 0, 0)
        return insets
    }
}

/** The spot popup opened or closed (kind 0): the back key follows it. */
class PresenterCallback(private val fragment: FragmentNorteVio, private val kind: Int) : Runnable {
    override fun run() {
        fragment.updateBackCallback()
    }
}

/**
 * The map's search bar: gaining focus leaves full screen; a spot found is shown on the map.
 */
class SearchFocusListener(private val fragment: FragmentNorteVio) {
    fun onFocusChanged(focused: Boolean) {
        if (focused && fragment.viewState.value.fullScreen) FragmentNorteVio.setFullScreen(fragment, false, true)
    }

    /** A spot found by the search: the map moves to it and picks it. */
    fun onSpotChosen(spot: com.galtevia.data.Spot) {
        val position = spot.position ?: return
        fragment.store.mapState.picker.set(PickerState.spotPicker(com.galtevia.data.MapMarker(spot)))
        fragment.moveCamera(position, 11f, true)
    }
}
