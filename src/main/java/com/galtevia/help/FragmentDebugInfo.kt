/*
 * Builds a multi-line diagnostic text and writes it into the single text view bound in
 * onViewCreated. The text combines a summary from ViewHelpers, the app's memory class, app-open
 * counts, network state, a fixed stage API URL and, when available, the device messaging token.
 * onResume renders the text once without a token and then asks Firebase Messaging for the token
 * asynchronously. When the task succeeds while the fragment is still added, the text is rendered
 * again with the token. Each render rebuilds the whole string and replaces the previous one.
 */
package com.galtevia.help

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseFragment
import app.base.GalteviaBaseActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.galtevia.R
import app.ui.util.ViewHelpers

/**
 * Provides a text-view with debugging information.
 *
 */
class FragmentDebugInfo : BaseFragment() {

    /**
     * Bound in onViewCreated, so calling showDebugInfo before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var infoText: TextView

    /**
     * A null token leaves out the token line; every call starts from a fresh ViewHelpers summary,
     * so repeated calls never accumulate text.
     */
    fun showDebugInfo(token: String?) {
        var info = ViewHelpers.buildDebugInfo(
            (requireActivity() as GalteviaBaseActivity).paymentService,
            accountService
        )
        // getSystemService can return null, and the is-check below narrows the result to
        // ActivityManager or null.
        val service = (requireActivity() as GalteviaBaseActivity).getSystemService(Context.ACTIVITY_SERVICE)

        val activityManager: ActivityManager? = if (service is ActivityManager){
            service
        } else {
            null
        }

        // memoryClass is the per-app heap limit in megabytes, and -1 is shown when no
        // ActivityManager was obtained.
        val memoryClass = activityManager?.memoryClass ?: -1
        info += "\nMemory Class     : $memoryClass"

        info += "\nApp Open count         : " + (requireActivity() as GalteviaBaseActivity).appOpenCountService.getTotalOpenCount()
        // The argument matches the label's day window: 1 for today, then 7 and 30 for the longer
        // spans.
        info += "\nApp Open count today   : " + (requireActivity() as GalteviaBaseActivity).appOpenCountService.countOpenings(1)
        info += "\nApp Open count -7 days : " + (requireActivity() as GalteviaBaseActivity).appOpenCountService.countOpenings(7)
        info += "\nApp Open count -30 days: " + (requireActivity() as GalteviaBaseActivity).appOpenCountService.countOpenings(30)
        
        // getConnectionState() is called again for each of these five lines rather than being read
        // once.
        info += "\nIs connected           : "+(requireActivity() as GalteviaBaseActivity).networkMonitor.getConnectionState().isConnected()
        info += "\nIs Fast connected      : "+(requireActivity() as GalteviaBaseActivity).networkMonitor.getConnectionState().isFastConnected()
        info += "\nIs Unmetered           : "+(requireActivity() as GalteviaBaseActivity).networkMonitor.getConnectionState().isUnmetered()
        info += "\nNetwork Type           : "+(requireActivity() as GalteviaBaseActivity).networkMonitor.getConnectionState().getNetworkType()
        info += "\nEst Downstream kbps    : "+(requireActivity() as GalteviaBaseActivity).networkMonitor.getConnectionState().getDownstreamKbps()

        info += "\n"

        // Endpoint info
        apiEnvironment()
        info += "\nStage API URL          : https://api.forecast.example/"
        info += "\n"
 
        // FCM device token
        info += "\n"
        // Appended only for a non-null token, so the first render from onResume ends after the
        // blank separator lines.
        token?.let{
			info += "\nFCM Device Token:\n$token"
		}

        // Replaces the view's whole text, so the token render overwrites the earlier tokenless
        // one.
        infoText.text = info
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_debug_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        infoText = view.findViewById(R.id.fragmentDebugInfoText)
    }

    override fun onResume() {
        super.onResume()

        // Fills the screen immediately, without waiting for the token request below.
        showDebugInfo(null)

        // The listener is called later, after the task completes, and by then the fragment may
        // have been removed.
        FirebaseMessaging.getInstance().token
			.addOnCompleteListener { task ->
				if (!task.isSuccessful || !isAdded) {
					return@addOnCompleteListener
				}

				showDebugInfo(task.result)
			}
        
        setTitle(getString(R.string.menu_more_debug_info))
    }
}
