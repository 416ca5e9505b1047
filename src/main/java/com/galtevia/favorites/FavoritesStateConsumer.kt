/*
 * kind selects one of three reactions; kind 0 expects SyncState values, since it casts each one,
 * and any kind besides 0 and 1 takes the alerts-failure path.
 */
package com.galtevia.favorites

import android.widget.TextView
import com.galtevia.R
import io.reactivex.rxjava3.functions.Consumer
import unnamed.SyncState

/**
 * kind 0: the favorites sync's state shows in the sync bar (a newer list from the server is
 * loaded); 1: the favorites changed, the list is loaded again; 2: loading the alerts failed.
 */
class FavoritesStateConsumer(private val fragment: FragmentFavorites, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                val state = t as SyncState
                // Stops when the fragment has no view or no sync bar, e.g. after its view was
                // destroyed.
                val bar = fragment.view?.let { fragment.favoritesSyncProgressView } ?: return
                val text = bar.findViewById<TextView>(R.id.favorites_sync_progress_text)
                when (state) {
                    // Each state sets the text and background color before showing the bar;
                    // syncing passes 0 where the results pass 2000L.
                    SyncState.SYNCING -> {
                        text.setText(R.string.favorites_sync_running_label)
                        bar.setBackgroundColor(fragment.requireContext().getColor(R.color.state_info_background_bold))
                        fragment.setSyncProgressVisible(0, true)
                    }
                    SyncState.SYNC_FAILED -> {
                        text.setText(R.string.favorites_sync_failed_label)
                        bar.setBackgroundColor(fragment.requireContext().getColor(R.color.state_danger_background_bold))
                        fragment.setSyncProgressVisible(2000L, true)
                    }
                    // All three synced variants share the success look.
                    SyncState.SYNCED, SyncState.SYNCED_UPDATED, SyncState.SYNCED_PUSH -> {
                        text.setText(R.string.favorites_sync_successful_label)
                        bar.setBackgroundColor(fragment.requireContext().getColor(R.color.state_positive_background_bold))
                        fragment.setSyncProgressVisible(2000L, true)
                    }
                    else -> fragment.setSyncProgressVisible(0, false)
                }
            }
            // Kind 1 ignores the value it receives.
            1 -> fragment.reloadFavorites()
            else -> {
                // A failed alerts load is closed out: its indicator hides and refreshSubject, not
                // spotsSubject or conditionsSubject, gets COMPLETE.
                fragment.loadingIndicator?.hide("alerts")
                fragment.refreshSubject.onNext(LoadState.COMPLETE)
            }
        }
    }
}
