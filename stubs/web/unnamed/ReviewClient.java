package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the in-app review SDK's review manager as its flow launcher sees it (the review
 * library is not served): the handler on which the review dialog's result comes back.
 */
public class ReviewClient {
    public final Handler handler;

    public ReviewClient() {
        this(new Handler(Looper.getMainLooper()));
    }

    public ReviewClient(Handler handler) {
        this.handler = handler;
    }
}
