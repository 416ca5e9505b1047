package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import kotlin.ResultKt;

/**
 * Static helpers the code calls under this one name: a resource's string or colour list from a
 * context, and Kotlin's check of a coroutine step's result (throws the failure it holds).
 */
public final class ResourceStrings {

    private ResourceStrings() {
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String get(Context context, int resId) {
        return context.getString(resId);
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
