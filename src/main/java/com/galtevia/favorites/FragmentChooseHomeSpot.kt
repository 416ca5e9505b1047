package com.galtevia.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ae.x0_2
import app.alertconfig.AlertConfigAdapter
import app.base.BaseFragment
import app.dispatch4.FavoriteListObserver
import com.galtevia.R
import k2.v_2
import vd.b_2
import galtevia.dispatch.TaggedHandler

/**
 * Fragment to choose the home spot from the favorite spots.
 */
class FragmentChooseHomeSpot : BaseFragment() {
    /**
     * Set in onViewCreated; reading it before the view exists throws.
     */
    lateinit var listAdapter: AlertConfigAdapter
    lateinit var recyclerView: RecyclerView
    var emptyView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View? {
        return inflater.inflate(R.layout.fragment_choose_home_spot, container, false)
    }

    /**
     * Spots are reloaded on every start, and the subscription is kept in startDisposables to match
     * where it was made.
     */
    override fun onStart() {
        super.onStart()
        setTitle(getString(R.string.title_choose_home_spot))

        // The same favorites list feeds both the load and the observer.
        val spots = favoriteService.getFavorites()
        val spotsObservable = spotRepository.loadSpots(spots)
        val spotsObserver = x0_2(
            FavoriteListObserver(spots, this, 5, false),
            ALL_TUPLE_COMBINER,
            b_2.c,
        )
        spotsObservable.u(spotsObserver)
        startDisposables.a(spotsObserver)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        recyclerView = view.findViewById(R.id.recyclerView)
        emptyView = view.findViewById(R.id.text_empty)

        val ctx = requireContext()
        recyclerView.layoutManager = LinearLayoutManager(ctx)
        listAdapter = AlertConfigAdapter(ctx)
        // The click subscription belongs to the view, so it is kept in viewDisposables, unlike the
        // spot load.
        val clickObserver = x0_2(
            TaggedHandler(this, 10),
            b_2.e,
            b_2.c,
        )
        listAdapter.clickObservable.u(clickObserver)
        viewDisposables.a(clickObserver)
        recyclerView.adapter = listAdapter
        recyclerView.i(v_2(ctx))

        val buttonPlus = view.findViewById<View>(R.id.btnPlus)
        buttonPlus.setOnClickListener(com.google.android.material.datepicker.m_2(buttonPlus, 1))
    }
}
