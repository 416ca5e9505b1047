package ui

import android.app.Dialog
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A dialog showing a page of the app's assets (ARG_ASSETNAME) with one button (ARG_DISMISSCAPTION). */
class DialogMessage : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val page = WebView(requireContext())
        page.loadUrl("file:///android_asset/" + args.getString("ARG_ASSETNAME"))
        return AlertDialog.Builder(requireContext())
            .setView(page)
            .setPositiveButton(args.getString("ARG_DISMISSCAPTION"), null)
            .create()
    }
}
