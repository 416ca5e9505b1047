/*
 * One object serves as completion action, error consumer and fragment-result listener; kind picks
 * the loading key in run and accept, while onFragmentResult ignores kind.
 */
package com.galtevia.favorites

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.fragment.findNavController
import com.galtevia.R
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * kind 0: the home spot's forecast failed; 1: the customize dialog's answer; 2: the spots are
 * loaded; 3: the alerts are loaded; 4: the current conditions are loaded.
 */
class FavoritesActionHandler(private val fragment: FragmentFavorites, private val kind: Int) :
    Action, Consumer<Throwable>, FragmentResultListener {

    /**
     * Any kind other than 2, 3 or 4, 0 included, hides "homespot". Kinds 2 and 4 also push
     * COMPLETE, which mapLoadState needs from both spots and conditions.
     */
    override fun run() {
        when (kind) {
            2 -> {
                fragment.loadingIndicator?.hide("spots")
                fragment.spotsSubject.onNext(LoadState.COMPLETE)
            }
            3 -> fragment.loadingIndicator?.hide("alerts")
            4 -> {
                fragment.loadingIndicator?.hide("cc")
                fragment.conditionsSubject.onNext(LoadState.COMPLETE)
            }
            else -> fragment.loadingIndicator?.hide("homespot")
        }
    }

    /**
     * A failed load is logged, then finished like a completed one, so its indicator still hides.
     */
    override fun accept(t: Throwable) {
        Timber.w(t)
        run()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // An absent or unknown action does nothing.
        when (result.getString(FavoritesDialogFragment.KEY_ACTION)) {
            FavoritesDialogFragment.ACTION_CHOOSE_HOME_SPOT ->
                fragment.findNavController().navigate(R.id.fragmentChooseHomeSpot)
            FavoritesDialogFragment.ACTION_REMOVE_HOME_SPOT -> {
                fragment.favoriteService.home = null
                fragment.reloadFavorites()
            }
        }
    }
}
