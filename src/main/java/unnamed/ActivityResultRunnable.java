/*
 * Delivers one deferred activity result to a result registry, with the branch chosen by kind. Kind
 * 0 unwraps a ready value and resolves its request code to a key. If the key has a live callback,
 * the value goes to it; if not, the value is parked in the registry's parsed pending results. Any
 * other kind treats the payload as an IntentSender send failure and dispatches it as a result
 * intent.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

public final class ActivityResultRunnable
        implements Runnable {

    /**
     * 0 means the payload is a SyncResult; every other value means it is an
     * IntentSender.SendIntentException, so a mismatched payload fails its cast in run.
     */
    public final byte kind;

    public final ComponentResultRegistry registry;
    public final int requestCode;

    public final Object payload;

    public ActivityResultRunnable(ComponentResultRegistry registry, int requestCode, Object payload, byte kind) {
        this.kind = kind;
        this.registry = registry;
        this.requestCode = requestCode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object payload = this.payload;
        int requestCode = this.requestCode;
        ResultRegistry registry = this.registry;
        switch (kind) {
            case 0: {
                Object result = ((SyncResult) payload).value;
                // A request code with no key in the registry drops the result without any callback
                // or storage.
                String key = (String) registry.requestCodeToKey.get(requestCode);
                if (key != null) {
                    CallbackEntry entry = (CallbackEntry) registry.keyToCallback.get(key);
                    if ((entry != null ? entry.callback : null) == null) {
                        // No active callback: keep the result until one is registered
                        registry.pendingResults.remove(key);
                        registry.parsedPendingResults.put(key, result);
                    } else {
                        ResultCallback callback = entry.callback;
                        callback.getClass();
                        // remove returns true only while the key is marked launched, so a callback
                        // gets each launch's result at most once, and a key that was not launched
                        // gets nothing.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onResult(result);
                        }
                    }
                }
                break;
            }
            default: {
                IntentSender.SendIntentException e = (IntentSender.SendIntentException) payload;
                // The exception rides in an extra of an otherwise empty intent with result code 0,
                // so the receiving contract can see the send failure through the normal result
                // path.
                registry.dispatchResult(requestCode, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e));
                break;
            }
        }
    }
}
