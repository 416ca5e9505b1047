/*
 * Receives a failure as an integer code, a throwable and raw bytes.
 */
package unnamed;

public interface ErrorCallback {
    void onError(int code, Throwable error, byte[] data);
}
