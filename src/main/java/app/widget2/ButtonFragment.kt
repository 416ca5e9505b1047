package app.widget2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galtevia.R

/** The power-save hint of the widget configure screen; its button goes on with [pickerButton]. */
class ButtonFragment : Fragment() {
    var pickerButton: View.OnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_power_save_hint, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.button_power_save_continue).setOnClickListener { pickerButton?.onClick(it) }
    }
}
