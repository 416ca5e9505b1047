package app.ui.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import billing.PaymentServiceImpl
import com.galtevia.api.exception.GalteviaException
import com.galtevia.data.Product
import com.galtevia.service.SignedInUserService
import com.google.firebase.auth.FirebaseAuth
import timber.log.Timber
import unnamed.EmptyStateViews

/** Small view and intent helpers the screens share. */
object ViewHelpers {

    /**
     * Shows the empty state in place of the content; a tap on the empty state runs [retry].
     * [message] replaces the empty state's text when it is a TextView and a message is given.
     */
    @JvmStatic
    fun showEmptyState(emptyState: View?, message: String?, retry: View.OnClickListener?, content: View?) {
        content?.visibility = View.GONE
        emptyState ?: return
        if (message != null && emptyState is android.widget.TextView) {
            emptyState.text = message
        }
        emptyState.setOnClickListener(retry)
        emptyState.visibility = View.VISIBLE
    }

    /** Shows the empty state telling why [error] stopped the loading, with [retry], in place of [content]. */
    @JvmStatic
    fun showErrorState(emptyState: View, error: GalteviaException?, retry: View.OnClickListener?, vararg content: View?) {
        EmptyStateViews.showErrorState(emptyState, error, retry, *content)
    }

    /** Opens the device's mail app with a message to [address], with the app and device in the subject. */
    @JvmStatic
    fun sendFeedbackEmail(activity: Activity, address: String) {
        startMail(activity, address, "Feedback (Android ${Build.VERSION.RELEASE}, ${Build.MODEL})")
    }

    /** Opens the device's mail app with a message to [address] under [subject]; without a mail app nothing opens. */
    @JvmStatic
    fun startMail(activity: Activity, address: String, subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    /** The device, the signed-in user and the purchase state of each product, one a line. */
    @JvmStatic
    fun buildDebugInfo(paymentService: PaymentServiceImpl, accountService: SignedInUserService): String {
        val sb = StringBuilder()
        sb.append("Device           : ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
        sb.append("\nAndroid          : ").append(Build.VERSION.RELEASE).append(" (").append(Build.VERSION.SDK_INT).append(')')
        sb.append("\nUser             : ").append(FirebaseAuth.getInstance().currentUser?.uid ?: "-")
        sb.append("\nLogged in        : ").append(accountService.isLoggedIn())
        for (product in Product.values()) {
            sb.append("\nPurchased ").append(product).append(": ").append(paymentService.isPurchased(product))
        }
        return sb.toString()
    }
}
