/*
 * Pairs a cancellable continuation with an action that yields the current bounds, and renders both
 * as text in toString.
 */
package unnamed;

import kotlin.text.CharsKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineName;

public final class RequestInfo {

    public final CancellableContinuation continuation;

    public final MapLoadAction bounds;

    public RequestInfo(MapLoadAction mapLoadAction, CancellableContinuation cancellable) {
        this.bounds = mapLoadAction;
        this.continuation = cancellable;
    }

    @Override
    public final String toString() {
        CoroutineName key = this.continuation.getContext().get(CoroutineName.Key);
        // A continuation whose context carries a CoroutineName gets it as a bracketed label.
        String str = key != null ? key.getName() : null;
        StringBuilder builder = new StringBuilder("Request@");
        // The hash code is printed in base 16, so a hash of 255 appears as ff.
        int hashcode = hashCode();
        CharsKt.checkRadix(16);
        String num = Integer.toString(hashcode, 16);
        builder.append(num);
        builder.append(str != null ? ProtoUtil.surround("[", str, "](") : "(");
        builder.append("currentBounds()=");
        // Invokes the bounds action each time the text is built, so the string shows the bounds at
        // that moment.
        builder.append(this.bounds.invoke());
        builder.append(", continuation=");
        builder.append(this.continuation);
        builder.append(')');
        return builder.toString();
    }
}
