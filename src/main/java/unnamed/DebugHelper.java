/*
 * Adds a network interceptor that times each request and logs its method, URL, status code and
 * elapsed milliseconds through Timber.
 */
package unnamed;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Debug builds only: logs each request with its status and duration.
 */
public final class DebugHelper {
    private DebugHelper() {
    }

    public static void install(OkHttpClient.Builder builder) {
        builder.addNetworkInterceptor(chain -> {
            long start = System.nanoTime();
            Response response = chain.proceed(chain.request());
            // Dividing nanoseconds by 1,000,000 gives whole milliseconds, truncated: 2,499,999 ns
            // logs as 2 ms.
            Timber.d("%s %s -> %d (%d ms)", chain.request().method(), chain.request().url(), response.code(),
                    (System.nanoTime() - start) / 1_000_000L);
            return response;
        });
    }
}
