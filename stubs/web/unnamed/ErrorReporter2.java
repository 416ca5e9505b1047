package unnamed;

import android.os.Bundle;
import android.util.Pair;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Stand-in for shrinker-merged static helpers of several libraries: RxJava's undeliverable-error
 * report (RxJavaPlugins.onError), Kotlin's function-arity cast check, and the ads SDK's bundle of
 * timing pairs.
 */
public final class ErrorReporter2 {
    private ErrorReporter2() {
    }

    public static void report(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    public static void reportUndeliverable(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    /** Throws ClassCastException unless block is a function of arity parameters. */
    public static Object checkFunctionArity(int arity, Object block) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
    }

    /** A bundle of the pairs' keys and values (Long, Integer, String or Boolean values). */
    public static Bundle bundleOf(Pair[] pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            String key = (String) pair.first;
            Object value = pair.second;
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else {
                bundle.putString(key, String.valueOf(value));
            }
        }
        return bundle;
    }
}
