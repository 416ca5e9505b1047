package com.galtevia.favorites

import androidx.lifecycle.Observer

/** Hands each value a LiveData sends to a function; the kind tells the callers' uses apart. */
class FunctionObserver<T>(private val function: (T) -> Unit, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            1 -> function(value)
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}
