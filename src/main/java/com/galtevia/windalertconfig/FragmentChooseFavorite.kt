/*
 * Shows the user's favorite spots in a list and reports the chosen spot to a listener. onCreate
 * reads the super-forecast filter flag from the arguments. onViewCreated builds the list, its
 * adapter and a subscription that forwards adapter selections to the listener. onResume then loads
 * the favorite spots off the main thread and rebuilds the list in favorite order. It fills gaps
 * with placeholders, optionally filters the list and switches between the list and the empty
 * state. Both subscriptions are stored in disposable collections named for the view and resume
 * phases.
 */
package com.galtevia.windalertconfig

import app.alertconfig.listeners.SpotSearchAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.PrefsProvider
import com.studioeleven.galtevia.R
import com.galtevia.data.Spot
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import ui.FragmentClickListener

class FragmentChooseFavorite : PrefsProvider() {

    /**
     * Set from the BUNDLE_FILTER_HAVING_SFC argument and false when no arguments are given; when
     * true, only spots whose features report hasSuperForecast are listed.
     */
    private var filterHavingSuperForecast: Boolean = false
    /**
     * When null, selections from the list are dropped.
     */
    var listener: SpotSelectionListener? = null
    private lateinit var recyclerViewSelection: RecyclerView
    private var emptyStateView: View? = null
    private lateinit var listAdapter: SpotSearchAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            filterHavingSuperForecast = it.getBoolean("BUNDLE_FILTER_HAVING_SFC")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_choose_favorite, container, false)

    /**
     * Load all favorites
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        setActionBarTitle(getString(R.string.generic_choose_favorite))
        // load favorite spots
        val spotIds = favoriteService().all
        // The result is destructured into three parts: the second holds the loaded spots and the
        // third an error, and each is handled independently so both can apply.
        val disposable = spotRepository()
            .loadSpots(spotIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val (_, collection, e) = result
                    collection?.let {
                        // map found spots so that we can iterate over user's favorites
                        val spotMap = HashMap<String, Spot>(it.size)
                        for (spot in it) {
                            spotMap[spot.spotId] = spot
                        }
                        // Favorites [A, B, C] with loaded spots [C, A] give the list A,
                        // placeholder B, C, so favorites missing from the repository still appear.
                        val spots: MutableList<Spot> = ArrayList(spotIds.size)
                        for (spotId in spotIds) {
                            if (spotMap.containsKey(spotId)) {
                                spots.add(spotMap[spotId]!!)
                            } else {
                                // insert empty placeholder spot for unknown spot
                                spots.add(Spot(spotId, ""))
                            }
                        }
                        if (filterHavingSuperForecast) {
                            val superForecastSpots: MutableList<Spot> = ArrayList()
                            for (spot in spots) {
                                if (spot.features.hasSuperForecast) {
                                    superForecastSpots.add(spot)
                                }
                            }
                            listAdapter.setSpots(superForecastSpots)
                        } else {
                            listAdapter.setSpots(spots)
                        }

                        // The whole list is redrawn because setSpots replaces the adapter's
                        // contents.
                        listAdapter.notifyDataSetChanged()
                    }
                    // handle spots load error
                    e?.let {
                        activityHolder()?.showError(it)
                    }

                    // update empty state view
                    val hasFavorites = spotIds.isNotEmpty()
                    // The non-null assertion relies on onViewCreated having run before this
                    // callback, which is delivered on the main thread.
                    emptyStateView!!.visibility = if (hasFavorites) View.GONE else View.VISIBLE
                    recyclerViewSelection.visibility = if (hasFavorites) View.VISIBLE else View.GONE
                },
                ErrorIgnoreHandler::invoke
            )
        resumeDisposables.add(disposable)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerViewSelection = view.findViewById(R.id.recyclerview_selection_favorite)
        emptyStateView = view.findViewById(R.id.favorites_emptystate)
        recyclerViewSelection.layoutManager = LinearLayoutManager(requireContext())
        listAdapter = SpotSearchAdapter(requireContext())
        // Each Spot emitted by the adapter's diffCallbackHolder is forwarded to the current
        // listener.
        val disposable = listAdapter.diffCallbackHolder.subscribe { spot: Spot ->
            if (null != listener) {
                listener!!.onSpotSelected(spot)
            }
        }
        viewDisposables.add(disposable)
        recyclerViewSelection.adapter = listAdapter
        val divider = DividerItemDecoration(
            requireContext(),
            RecyclerView.VERTICAL
        )
        recyclerViewSelection.addItemDecoration(divider)

        // emptystate
        view.findViewById<View>(R.id.button_favorites_emptystate_search).setOnClickListener(FragmentClickListener(3, this))
    }

    /**
     * Implemented by the host to receive the spot picked from the list.
     */
    interface SpotSelectionListener {
        fun onSpotSelected(spot: Spot?)
    }

    /**
     * Error consumer that does nothing, so a failed load leaves the list and empty state
     * unchanged.
     */
    private object ErrorIgnoreHandler : Function1<Throwable?, Unit> {
        override fun invoke(error: Throwable?) {
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
