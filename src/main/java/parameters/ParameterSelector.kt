/*
 * Wires the map's parameter buttons to MapState. A tap on one of the four overlay buttons logs an
 * analytics event and sets the overlay parameter, while a tap on pressure logs and flips the
 * isobar flag. The buttons' selected looks come only from MapState subscriptions, added to the
 * caller's CompositeDisposable, so the caller decides when they end.
 */
package parameters

import android.content.Context
import android.view.View
import android.widget.TextView
import app.map.controller.MapState
import com.galtevia.forecast.map.FragmentNorteVio
import com.galtevia.forecast.map.data.OverlayParameterType
import com.galtevia.service.AppFeature
import com.galtevia.service.DefaultPaymentAuthorizationService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import unnamed.AnalyticsTracker

/**
 * The map's parameter buttons: wind, gusts, rain and temperature choose the overlay (the chosen
 * one is selected); pressure turns the isobars (Plus) on or off.
 */
class ParameterSelector(
    private val scroll: View,
    private val wind: TextView,
    private val gusts: TextView,
    private val rain: TextView,
    private val temperature: TextView,
    private val pressure: TextView,
    private val mapState: MapState,
    private val analyticsTracker: AnalyticsTracker,
    private val authorizationService: DefaultPaymentAuthorizationService,
    private val context: Context,
    private val fragment: FragmentNorteVio,
) {
    /**
     * Pressure is left out of this map because it toggles proOverlay instead of choosing an
     * overlay parameter.
     */
    private val buttons = mapOf(
        OverlayParameterType.WIND to wind,
        OverlayParameterType.GUSTS to gusts,
        OverlayParameterType.RAIN to rain,
        OverlayParameterType.TEMPERATURE to temperature,
    )

    fun bind(disposables: CompositeDisposable) {
        for ((type, button) in buttons) {
            button.setOnClickListener {
                analyticsTracker.logEvent("map_parameter_" + type.analyticsName)
                mapState.overlayParameter.set(type)
            }
        }
        pressure.setOnClickListener {
            analyticsTracker.logEvent("map_isobars")
            mapState.proOverlay.set(!mapState.proOverlay.value)
        }
        disposables.add(mapState.overlayParameter.observable.subscribe { selected ->
            for ((type, button) in buttons) button.isSelected = type == selected
        })
        // Pressure shows as selected only when the flag is on and the user is authorized for PLUS;
        // authorization is read again on each flag emission and is not itself observed.
        disposables.add(mapState.proOverlay.observable.subscribe { pressure.isSelected = it && authorizationService.isAuthorized(AppFeature.PLUS) })
    }
}
