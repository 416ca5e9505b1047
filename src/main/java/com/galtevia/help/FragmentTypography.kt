package com.galtevia.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment

class FragmentTypography : BaseFragment() {
    /**
     * Passes false for attach because the fragment manager adds the returned view to container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View = inflater.inflate(2131558400, container, false)
}
