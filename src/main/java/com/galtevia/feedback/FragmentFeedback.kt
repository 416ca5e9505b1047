package com.galtevia.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import com.google.android.material.datepicker.m_2
import app.dispatch4.ProxyHandler

class FragmentFeedback : BaseFragment() {
    lateinit var binding: ProxyHandler

    override fun a0() {
        super.a0()
        // a0 passes null here, while b0 passes transparent.
        getMainActivity()?.applyDefaultStatusBarColor(null)
    }

    override fun b0() {
        T = true
        getMainActivity()?.applyDefaultStatusBarColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Any inflation failure returns a null view instead of propagating the exception.
        return try {
            binding = ProxyHandler.inflateBinding(inflater, container)
            binding.primary as FrameLayout
        } catch (e: Exception) {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.secondary as Button).setOnClickListener(m_2(this, 19))
    }
}
