/*
 * Hides or shows the soft keyboard for an optional view and does nothing when the view is null.
 * Showing the keyboard first picks a view to target.
 */
package com.galtevia.map.marker

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Helper class that keeps a view and takes care of its focus and the soft keyboard.
 */
open class InputFocusHelper(val view: View?) {
    open fun hideKeyboard() {
        view?.apply {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(windowToken, 0)
        }
    }

    open fun focusView() {
        view?.apply {
            // A text editor, or a view in edit-mode preview, takes focus itself. Otherwise the
            // window's currently focused view is used, and the content root is the fallback when
            // nothing has focus.
            val focusableView = if (this.isInEditMode || this.onCheckIsTextEditor()) {
                this.requestFocus()
                this
            } else {
                this.rootView.findFocus()
            } ?: this.rootView.findViewById<View>(android.R.id.content)
            focusableView?.apply {
                if (hasWindowFocus()) {
                    // The show request is deferred to the view's message queue, and it is skipped
                    // entirely while the window lacks focus.
                    post {
                        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .showSoftInput(this, 0)
                    }
                }
            }
        }
    }
}
