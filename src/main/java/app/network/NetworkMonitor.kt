package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** Whether the device is online, as a stream (state.handle); registered while a screen is started. */
class NetworkMonitor(context: Context) {

    /** The current value and its stream. */
    class State(initial: Boolean) {
        val handle: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(initial)
        fun publish(value: Boolean) = handle.onNext(value)
    }

    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var isRegistered = false
    val checkDisposable = SerialDisposable()
    val state = State(DEFAULT_STATE)

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = state.publish(true)
        override fun onLost(network: Network) = state.publish(isConnected())
    }

    fun isConnected(): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        val caps = connectivityManager.getNetworkCapabilities(network) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The active network's state now. */
    fun getConnectionState(): ConnectionState =
        ConnectionState(connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) })

    companion object {
        /** Online is assumed until a check tells otherwise. */
        const val DEFAULT_STATE = true
    }
}
