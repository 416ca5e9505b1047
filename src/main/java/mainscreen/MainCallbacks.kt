package mainscreen

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/** Callbacks of the main screen's streams that need nothing of the screen. */
object MainCallbacks {
    @JvmField
    val onBetaCampaignNext = Consumer<Any> { Timber.d("beta campaign: %s", it) }

    @JvmField
    val onBetaCampaignError = Consumer<Throwable> { Timber.w(it, "beta campaign") }

    @JvmField
    val onNetworkState = Consumer<Boolean> { connected -> Timber.d("network connected: %s", connected) }
}
