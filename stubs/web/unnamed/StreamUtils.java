package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Stand-in for shrinker-merged static helpers of several libraries: closing a stream without
 * failing, a coroutine scope on a dispatcher, and running a suspending block from Java (Compose's
 * scrollable state runs its scroll block this way).
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // Nothing to do: the stream is being given up anyway.
        }
    }

    /** A scope whose coroutines run in context (a dispatcher). */
    public static CoroutineScope scopeOf(Object context) {
        return CoroutineScopeKt.CoroutineScope((CoroutineContext) context);
    }

    /**
     * Runs the suspending block with continuation: its result, or the suspended marker when the
     * block suspends (a suspend lambda called from Java).
     */
    public static Object launchScoped(Function1 block, Continuation continuation) {
        return block.invoke(continuation);
    }

    /** Compose's Density(context): the display density and font scale of context's resources. */
    public static DensityConverter densityOf(Context context) {
        final float density = context.getResources().getDisplayMetrics().density;
        final float fontScale = context.getResources().getConfiguration().fontScale;
        return new DensityConverter() {
            @Override
            public float getDensity() {
                return density;
            }

            @Override
            public float getFontScale() {
                return fontScale;
            }
        };
    }
}
