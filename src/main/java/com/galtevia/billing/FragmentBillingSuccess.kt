/*
 * Shows a post-purchase dialog whose layout depends on the product in its arguments, and reports
 * its dismissal to the parent fragment manager. onCreate must read the arguments first, because
 * onCreateView switches on product and onDismiss uses requestKey. onResume sizes the dialog window
 * from the screen size, and onCreateDialog strips the title and sets a rounded background.
 */
package com.galtevia.billing

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.base.GalteviaBaseActivity
import com.galtevia.R
import com.galtevia.data.Product
import kotlin.math.max
import kotlin.math.min

class FragmentBillingSuccess : DialogFragment() {

    lateinit var product: Product
    lateinit var requestKey: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        val args = FragmentBillingSuccessArgs.fromBundle(bundle)
        product = args.product
        requestKey = args.requestKey
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Only SUPPORTER and ADFREE have a layout; any other product gives no view.
        return when (product) {
            Product.SUPPORTER -> inflater.inflate(R.layout.fragment_billing_success_supporter, container)
            Product.ADFREE -> inflater.inflate(R.layout.fragment_billing_success_ad_free, container)
            else -> null
        }

    }

    override fun onResume() {
        super.onResume()

        val topInset = (activity as? GalteviaBaseActivity)?.getStatusBarInset(view)?.toInt() ?: 0
        // The height margin is the status bar inset plus 32dp converted to pixels with the system
        // density.
        val heightMargin : Int = topInset + (Resources.getSystem().displayMetrics.density * 32).toInt()
        val displayMetrics = requireContext().resources.displayMetrics
        val availableHeight = displayMetrics.heightPixels - heightMargin
        val availableWidth = displayMetrics.widthPixels
        val largeWidth = min(availableWidth, (Resources.getSystem().displayMetrics.density * 640).toInt())
        val smallWidth = min(availableWidth, (Resources.getSystem().displayMetrics.density * 360).toInt())

        // Narrow screens are those under 640dp. For example, density 2, 1080x2000 px and an inset
        // of 50 give a 114 px margin and 1886 px of height, then width max(972, 720) = 972 and
        // height min(1620, 1886) = 1620. Wider screens get up to 640dp of width and all of the
        // available height.
        if ((availableWidth / Resources.getSystem().displayMetrics.density).toInt() < 640) {
            val width = max(availableWidth * 90 / 100, smallWidth)
            val height = min(width * 5 / 3, availableHeight)
            dialog?.window?.setLayout(width, height)
        } else {
            dialog?.window?.setLayout(largeWidth, availableHeight)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.button_ok)?.setOnClickListener(
            BillingClickListener(1, this)
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // An empty result is posted under requestKey on every dismissal, before the dialog is torn
        // down.
        parentFragmentManager.setFragmentResult(requestKey, Bundle())
        super.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // No title bar; the layout is drawn on a custom background
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(R.drawable.rounded_rect)
        return dialog
    }
}
