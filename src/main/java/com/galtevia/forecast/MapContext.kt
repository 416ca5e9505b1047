/*
 * Wires parts of the map screen together. An instance built from a root view alone only holds that
 * view and a time zone, which another instance reads through the map fragment. An instance built
 * with the popup and map state does the work in bind: picker events open or hide the popup, the
 * server's model runs fill the timeline, and a horizon control's slider is kept in step with the
 * map state's selected horizon. Every subscription goes into the caller's CompositeDisposable, so
 * clearing it ends them all.
 */
package com.galtevia.forecast

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.view.ViewGroup
import app.map.controller.MapFragment
import app.map.controller.MapState
import app.map.controller.SearchState
import app.nortevio.SpotPopup
import com.galtevia.R
import com.galtevia.app.GalteviaApplication
import com.galtevia.data.ApiResult
import com.galtevia.data.NorteVioModelData
import com.galtevia.data.NorteVioV3Metadata
import com.galtevia.forecast.map.data.OverlayParameterType
import com.galtevia.forecast.map.data.PickerType
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import com.galtevia.map.horizoncontrol.HorizonControl
import com.galtevia.service.DefaultPaymentAuthorizationService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import unnamed.ResponseParser
import unnamed.TimeSliderView
import java.util.TimeZone

/**
 * Joins the map screen's parts: the root view with its time slider (first constructor, handed to
 * the map view), and the spot popup with the map's state (second): the picker opens the popup,
 * the server's model runs fill the timeline, and the time slider moves the forecast time.
 */
class MapContext private constructor(
    val rootView: View?,
    private val presenter: SpotPopup?,
    private val activity: Activity?,
    private val mapState: MapState?,
    private val searchState: SearchState?,
    private val authorizationService: DefaultPaymentAuthorizationService?,
    private val mapFragment: MapFragment?,
    private val callback: Runnable?,
) {
    /**
     * The zone the slider shows its times in. bind prefers the map fragment's context's zone and
     * uses this one only when that context is null.
     */
    var timeZone: TimeZone = TimeZone.getDefault()

    constructor(rootView: View) : this(rootView, null, null, null, null, null, null, null)

    constructor(
        presenter: SpotPopup,
        activity: Activity,
        mapState: MapState,
        searchState: SearchState,
        authorizationService: DefaultPaymentAuthorizationService,
        mapFragment: MapFragment,
        unused: Any?,
        callback: Runnable,
    ) : this(null, presenter, activity, mapState, searchState, authorizationService, mapFragment, callback)

    /**
     * Subscribes nothing on a root-view-only instance, whose presenter, map state and activity are
     * null. If the map fragment's root view or horizon control is missing, the picker and
     * model-run subscriptions stay but the slider is never wired.
     */
    fun bind(disposables: CompositeDisposable) {
        val presenter = presenter ?: return
        val mapState = mapState ?: return
        val activity = activity ?: return
        presenter.visibilityCallback = callback
        disposables.add(mapState.picker.observable.subscribe { picker ->
            when (picker.pickerType) {
                // A spot pick shows its marker, and a random pick shows the position and then the
                // layer value there once it arrives. Any other picker type hides the popup.
                PickerType.SPOT_PICKER -> picker.mapMarker?.let { presenter.showMarker(it) }
                PickerType.RANDOM_PICKER -> picker.latLng?.let {
                    presenter.showPosition(it)
                    showLayerValue(presenter, it, disposables)
                }
                else -> presenter.hide()
            }
        })

        // the model runs the server offers
        val apiClient = GalteviaApplication.appComponent(activity).apiClient.get()
        disposables.add(ResponseParser(4.toByte()).parse(apiClient.get("v3/maps/models/meta", Schedulers.io()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val meta = (result as ApiResult<*>).data as? NorteVioV3Metadata
                // Null data or data of another type leaves the timeline as it was; errors are only
                // logged.
                if (meta != null) mapState.timeline.set(meta.norteVioModelData)
            }, { Timber.e(it, "map model runs") }))

        // the time slider of the selected model's run
        val root = mapFragment?.mapContext?.rootView ?: return
        val control = root.findViewById<HorizonControl>(R.id.map_horizon_control) ?: return
        val zone = mapFragment.mapContext?.timeZone ?: timeZone
        // Timeline and model changes both map to the selected model's data, with NO_MODEL in place
        // of null because the stream cannot carry null. distinctUntilChanged skips a rebuild when
        // both emit an equal model.
        disposables.add(mapState.timeline.observable.map { mapState.selectedModelData() ?: NO_MODEL }
            .mergeWith(mapState.selectedModel.observable.map { mapState.selectedModelData() ?: NO_MODEL })
            .distinctUntilChanged()
            .subscribe { model -> if (model !== NO_MODEL) showSlider(control, model, zone, mapState) })
        // The slider's choice goes to the map state, and the state's horizon moves the control
        // back; a horizon of 0 or less is not applied.
        disposables.add(control.getHorizonSelectedObservable().subscribe { mapState.setHorizon(it) })
        disposables.add(mapState.selectedHorizon.observable.subscribe { if (it > 0) control.setHorizon(it, 200) })
    }

    /** The value of the forecast layer drawn at the picked place, in the user's unit. */
    private fun showLayerValue(presenter: SpotPopup, position: LatLng, disposables: CompositeDisposable) {
        val provider = mapFragment?.layer?.tileProvider ?: return
        // Read at pick time, so the value is formatted for the layer it came from.
        val parameter = provider.request.parameter
        // valueAt runs on the io scheduler. A null result completes the Maybe empty, so nothing is
        // shown.
        disposables.add(Maybe.fromCallable<Float> { provider.valueAt(position.latitude, position.longitude) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ value ->
                val formatter = presenter.unitFormatterHolder?.formatter ?: return@subscribe
                // Wind and gusts use the user's speed unit, and temperature gets the unit symbol
                // at the formatter's unit index. Anything else shows one decimal in the default
                // locale, so 2.345 becomes "2.3 mm" in English.
                presenter.showValue(when (parameter) {
                    OverlayParameterType.WIND, OverlayParameterType.GUSTS -> formatter.formatSpeed(value, false)
                    OverlayParameterType.TEMPERATURE ->
                        formatter.formatTemperature(value, false) + formatter.temperatureUnits[formatter.temperatureUnit.ordinal]
                    else -> String.format(Locale.getDefault(), "%.1f mm", value)
                })
            }, { Timber.e(it, "picker value") }))
    }

    /**
     * Replaces any earlier slider and gives it its own width at full height. The start is the
     * selected horizon if above 0, otherwise the forecast time, clamped to the run and then
     * aligned. For a run from 100 to 200 with no selection and a forecast time of 250, the start
     * is alignHorizon(200).
     */
    private fun showSlider(control: HorizonControl, model: NorteVioModelData, zone: TimeZone, mapState: MapState) {
        control.removeAllViews()
        val slider = TimeSliderView(control.context, model, zone)
        control.slider = slider
        control.forecastModel = model
        control.addView(slider, FrameLayout.LayoutParams(slider.getSliderWidth(), ViewGroup.LayoutParams.MATCH_PARENT))
        slider.setOnTouchListener(control)
        val horizon = mapState.selectedHorizon.value
        control.setHorizon(model.alignHorizon((if (horizon > 0) horizon else mapState.forecastTime.value)
            .coerceIn(model.startHorizon, model.endHorizon)), 0)
    }

    /**
     * bind compares by identity, so only this instance is filtered out.
     */
    private companion object {
        /** Stands for no model run in the slider's stream. */
        val NO_MODEL = NorteVioModelData(com.galtevia.data.ApiTimeData(), com.galtevia.data.ForecastModel.GFS,
            emptyList(), emptyList(), 0, 0, 1, 0L, "", null, 0, 0, 0L, 0L)
    }
}
