/*
 * Callback that receives one CallbackResult.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(CallbackResult result);
}
