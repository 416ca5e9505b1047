package unnamed;

/**
 * Pairs a bounds supplier with its continuation. toString invokes bounds again on every call.
 */
public final class RequestInfo {

    public final Cancellable continuation;

    public final MapLoadAction bounds;

    public RequestInfo(MapLoadAction mapLoadAction, Cancellable cancellable) {
        this.bounds = mapLoadAction;
        this.continuation = cancellable;
    }

    @Override
    public final String toString() {
        InvalidationKey key = (InvalidationKey) this.continuation.context.get(InvalidationKey.KEY);
        // A continuation whose context carries an InvalidationKey gets a bracketed label.
        String str = key != null ? "Room Invalidation Tracker Refresh" : null;
        StringBuilder builder = new StringBuilder("Request@");
        int hashcode = hashCode();
        Radix.checkRadix(16);
        // The hash is written in base 16, so 255 gives "ff".
        String num = Integer.toString(hashcode, 16);
        builder.append(num);
        builder.append(str != null ? ProtoUtil.surround("[", str, "](") : "(");
        builder.append("currentBounds()=");
        builder.append(this.bounds.invoke());
        builder.append(", continuation=");
        builder.append(this.continuation);
        builder.append(')');
        return builder.toString();
    }
}
