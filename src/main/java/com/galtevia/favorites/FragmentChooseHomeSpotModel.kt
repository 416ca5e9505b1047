/*
 * Lets the user choose a forecast model for the spot passed in the "spot" argument. onCreate reads
 * the spot and fails at once without it. onViewCreated creates the list adapter, and onStart,
 * which runs later, fills it, so it depends on that order. Selections go to a CallbackDispatcher
 * with this fragment and tag 9.
 */
package com.galtevia.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import base.BaseFragment
import app.dispatch5.CallbackDispatcher
import app.util.getTyped
import app.widget2.ForecastModelSettings
import app.widget2.ItemListModel
import com.galtevia.R
import com.galtevia.data.ForecastModel
import com.galtevia.data.Spot
import com.galtevia.service.AppFeature

/**
 * Fragment to choose the forecast model.
 */
class FragmentChooseHomeSpotModel : BaseFragment() {
    lateinit var spot: Spot

    lateinit var modelChooseListAdapter: ItemListModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument throws here instead of surfacing later as an uninitialized spot.
        spot = arguments?.getTyped("spot", Spot::class.java) ?: throw IllegalStateException("spot argument must be set")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        return inflater.inflate(R.layout.fragment_choose_home_spot_model, container, false)
    }

    override fun onStart() {
        super.onStart()
        setTitle(getString(R.string.title_forecast_model))

        val isPremium = authorizationService.isAuthorized(AppFeature.PLUS)
        // GFS is always listed with true. SFC is listed only when the spot's features report super
        // forecast, with the PLUS authorization result as its second value.
        val forecastModels = arrayListOf(ForecastModelSettings(ForecastModel.GFS, true))
        if (spot.features.hasSuperForecast) {
            forecastModels.add(ForecastModelSettings(ForecastModel.SFC, isPremium))
        }

        // Update list
        modelChooseListAdapter.items.apply {
            // The list is cleared first, so each onStart rebuilds it without duplicates and picks
            // up a changed PLUS status.
            clear()
            addAll(forecastModels)
        }
        modelChooseListAdapter.notifyDataSetChanged()

        modelChooseListAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val ctx = requireContext()
        (view.findViewById<View>(R.id.recyclerViewForecastModels) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(ctx)
            // onStart uses this adapter, so it has to be assigned here first, or the lateinit read
            // throws.
            modelChooseListAdapter = ItemListModel(ctx, false).apply {
                onItemSelectedListener = CallbackDispatcher(this@FragmentChooseHomeSpotModel, 9)
            }
            adapter = modelChooseListAdapter
            this@apply.addItemDecoration(DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL))
        }
    }
}
