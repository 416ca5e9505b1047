/*
 * Builds the map menu as a scrolling vertical list: a header and one row per overlay parameter
 * type, then a header and one row per marker overlay. Tapping a row writes its value into the
 * shared MapState and does not touch any row directly. Rows are then marked from the same MapState
 * observables, which set activated on the row whose value matches. mapState has to be assigned
 * before the view is created, and the subscriptions last from onCreateView until onDestroyView.
 */
package mapmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.map.controller.MapState
import app.nortevio.NorteVioConsumer
import com.galtevia.R
import com.galtevia.forecast.map.data.MarkerOverlay
import com.galtevia.forecast.map.data.OverlayParameterType
import com.galtevia.map.menu.MapMenuSettingsButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The map menu: a row for each overlay parameter and each marker layer; the chosen ones are
 * marked, a tap chooses another.
 */
class MapMenuDialogFragment : BottomSheetDialogFragment() {
    /**
     * Read only in onCreateView; while it is null the menu is an empty list with no rows and no
     * subscriptions.
     */
    var mapState: MapState? = null
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        val state = mapState ?: return list
        list.addView(header(inflater, R.string.map_menu_overlay))
        // Keyed by type so the subscription below can find each row; rows are added to the list in
        // the enum's declaration order.
        val parameterRows = OverlayParameterType.values().associateWith { type ->
            row(list, NorteVioConsumer.parameterLabel(context, type)) { state.overlayParameter.set(type) }
        }
        list.addView(header(inflater, R.string.map_menu_markers))
        val markerRows = MarkerOverlay.values().associateWith { overlay ->
            row(list, getString(markerLabel(overlay))) { state.markerOverlay.set(overlay) }
        }
        // Activates exactly the row equal to the latest emitted value and clears the rest, so a
        // row shows as chosen only once the observable has emitted.
        disposables.add(state.overlayParameter.observable.subscribe { selected ->
            for ((type, row) in parameterRows) row.isActivated = type == selected
        })
        disposables.add(state.markerOverlay.observable.subscribe { selected ->
            for ((overlay, row) in markerRows) row.isActivated = overlay == selected
        })
        val scroll = ScrollView(context)
        scroll.addView(list)
        return scroll
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, not dispose, so the same CompositeDisposable still accepts new subscriptions when
        // the view is created again.
        disposables.clear()
    }

    private fun header(inflater: LayoutInflater, label: Int): TextView {
        val text = TextView(inflater.context)
        text.setText(label)
        text.setPadding(32, 24, 32, 8)
        return text
    }

    private fun row(list: LinearLayout, label: String, onClick: () -> Unit): MapMenuSettingsButton {
        val row = MapMenuSettingsButton(list.context)
        row.labelTextView.text = label
        row.setOnClickListener { onClick() }
        list.addView(row)
        return row
    }

    private fun markerLabel(overlay: MarkerOverlay): Int = when (overlay) {
        MarkerOverlay.FAVORITES -> R.string.map_markers_favorites
        MarkerOverlay.REPORTS -> R.string.map_markers_reports
        MarkerOverlay.WEBCAMS -> R.string.map_markers_webcams
        MarkerOverlay.NONE -> R.string.map_markers_none
    }
}
