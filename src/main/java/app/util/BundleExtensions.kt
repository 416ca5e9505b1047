package app.util

import android.os.Bundle
import androidx.core.os.BundleCompat
import java.io.Serializable

/** A serializable argument of the given type, or null when missing or of another type. */
fun <T : Serializable> Bundle.getTyped(key: String, type: Class<T>): T? =
    BundleCompat.getSerializable(this, key, type)
