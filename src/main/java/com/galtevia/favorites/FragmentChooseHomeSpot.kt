/*
 * Lists the favorite spots so the user can pick one as home spot. onViewCreated builds the list
 * and adapter, and onStart, which runs after it, loads spot data for the favorites and passes it
 * to a FavoriteListObserver with this fragment and tag 5. Row events from the adapter's
 * diffCallbackHolder go to a TaggedHandler with tag 10. The plus button opens the spots screen.
 */
package com.galtevia.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import app.alertconfig.listeners.SpotSearchAdapter
import base.BaseFragment
import app.dispatch4.FavoriteListObserver
import com.galtevia.R
import timber.log.Timber
import galtevia.dispatch.TaggedHandler

/**
 * Fragment to choose the home spot from the favorite spots.
 */
class FragmentChooseHomeSpot : BaseFragment() {
    /**
     * Assigned in onViewCreated; reading it before the view exists throws an
     * uninitialized-property error.
     */
    lateinit var listAdapter: SpotSearchAdapter
    lateinit var recyclerView: RecyclerView
    var emptyView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View? {
        return inflater.inflate(R.layout.fragment_choose_home_spot, container, false)
    }

    override fun onStart() {
        super.onStart()
        setTitle(getString(R.string.title_choose_home_spot))

        val spots = favoriteService.all
        val spotsObservable = spotService.loadSpots(spots)
        // A failed load is only logged as a warning.
        val spotsObserver = spotsObservable.subscribe(
            FavoriteListObserver(spots, this, 5, false),
            Timber::w,
        )
        // Kept with the other start-scoped subscriptions, so each onStart adds a new one.
        startDisposables.add(spotsObserver)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        recyclerView = view.findViewById(R.id.recyclerView)
        emptyView = view.findViewById(R.id.text_empty)

        val ctx = requireContext()
        recyclerView.layoutManager = LinearLayoutManager(ctx)
        listAdapter = SpotSearchAdapter(ctx)
        // This subscription is tied to the view's disposables, not to the start cycle.
        val clickObserver = listAdapter.diffCallbackHolder.subscribe(TaggedHandler(this, 10))
        viewDisposables.add(clickObserver)
        recyclerView.adapter = listAdapter
        recyclerView.addItemDecoration(DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL))

        val buttonPlus = view.findViewById<View>(R.id.btnPlus)
        buttonPlus.setOnClickListener { findNavController().navigate(R.id.main_nav_spots) }
    }
}
