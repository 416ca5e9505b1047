package unnamed;

import io.reactivex.rxjava3.core.Single;

/** Hands a query's answer to its subscribers. */
public final class CoreHelper {
    public Single wrap(Object answer) {
        return Single.just(answer);
    }
}
