package app.widget2

import app.network.NetworkMonitor
import billing.PaymentServiceImpl
import com.galtevia.main.ActivityMain
import io.reactivex.rxjava3.functions.Consumer

/** A callback whose work [kind] picks: 14, the signed-in user changed; 21, the network check is due. */
class DispatchingCallback(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            // another user may own other purchases
            14 -> ((target as ActivityMain).paymentService as PaymentServiceImpl).refreshRequests.onNext(true)
            21 -> (target as NetworkMonitor).let { it.state.publish(it.isConnected()) }
        }
    }
}
