package app.network

import android.net.NetworkCapabilities

/** The device's network as the system reports it now: connected, speed, metering and transport. */
class ConnectionState(private val caps: NetworkCapabilities?) {

    fun isConnected(): Boolean = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /** Connected with at least 1 Mbit/s downstream. */
    fun isFastConnected(): Boolean = isConnected() && getDownstreamKbps() >= FAST_KBPS

    fun isUnmetered(): Boolean = caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) == true

    fun getNetworkType(): String = when {
        caps == null -> "NONE"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
        else -> "OTHER"
    }

    fun getDownstreamKbps(): Int = caps?.linkDownstreamBandwidthKbps ?: 0

    companion object {
        const val FAST_KBPS = 1000
    }
}
