package status

import android.view.View
import android.widget.TextView
import com.galtevia.R
import com.galtevia.api.exception.GalteviaException

/** A screen's error state: the error's message and a retry button, in place of the content. */
object ErrorViews {
    @JvmStatic
    fun showError(errorView: View?, error: GalteviaException?, retry: View.OnClickListener, emptyStateView: View?) {
        emptyStateView?.visibility = View.VISIBLE
        errorView ?: return
        errorView.visibility = View.VISIBLE
        errorView.findViewById<TextView>(R.id.textview_error_message)?.text =
            error?.message ?: errorView.context.getString(R.string.favorites_load_error)
        errorView.findViewById<View>(R.id.button_error_retry)?.setOnClickListener(retry)
    }
}
