package app.legend

import android.content.Context
import androidx.appcompat.app.AlertDialog
import io.reactivex.rxjava3.functions.Action

/** The app's two-button message dialog: each button runs its action after the dialog closes. */
object ErrorDialogs {
    @JvmStatic
    fun showErrorDialog(
        context: Context,
        title: String,
        message: String,
        positiveLabel: String,
        negativeLabel: String,
        onPositive: Action,
        onNegative: Action,
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveLabel) { _, _ -> onPositive.run() }
            .setNegativeButton(negativeLabel) { _, _ -> onNegative.run() }
            .show()
    }
}
