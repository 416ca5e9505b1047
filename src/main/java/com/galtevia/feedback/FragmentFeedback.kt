/*
 * Shows the feedback screen. onCreateView inflates the layout through TaskDispatcher2 and keeps
 * the binding, onViewCreated attaches the button's click listener, and onResume and onPause switch
 * the main activity's status bar colour.
 */
package com.galtevia.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import com.google.android.material.datepicker.StoreOrFeedbackClickListener
import unnamed.TaskDispatcher2

class FragmentFeedback : BaseFragment() {
    lateinit var binding: TaskDispatcher2

    override fun onPause() {
        super.onPause()
        // onPause passes null here, while onResume passes transparent.
        getMainActivity()?.applyDefaultStatusBarColor(null)
    }

    override fun onResume() {
        super.onResume()
        getMainActivity()?.applyDefaultStatusBarColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return try {
            // The binding must be assigned here because onViewCreated reads it. If inflation
            // throws, null is returned, and Fragment then skips onViewCreated.
            binding = TaskDispatcher2.inflateFeedback(inflater, container)
            binding.target as FrameLayout
        } catch (e: Exception) {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.payload as Button).setOnClickListener(StoreOrFeedbackClickListener(this, 19))
    }
}
