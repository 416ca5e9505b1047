package unnamed;

/**
 * A connection with the request it still waits for (TypedHolder kind 2 clears {@link #pending}
 * under this object's monitor when the request completes). The decompiled code named it
 * ConnectionState like the ads SDK's unrelated enum.
 */
public class PendingConnection {
    public Object pending;
}
