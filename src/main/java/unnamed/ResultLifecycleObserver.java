/*
 * Lifecycle observer tying one result key to its callback. On start it registers the callback and
 * delivers any result that arrived while stopped; on stop it detaches the callback; on destroy it
 * unregisters the key.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ResultLifecycleObserver implements LifecycleEventListener {
    public final ResultCallback callback;
    public final ResultContract contract;
    public final String key;
    public final ResultRegistry registry;

    public ResultLifecycleObserver(ResultRegistry resultRegistry, String str, ResultCallback resultCallback, ResultContract resultContract) {
        this.registry = resultRegistry;
        this.key = str;
        this.callback = resultCallback;
        this.contract = resultContract;
    }

    @Override // unnamed.LifecycleEventListener
    public final void onStateChanged(LifecycleSource lifecycleSource, LifecycleEvent event) {
        ResultRegistry resultRegistry = this.registry;
        Map map = resultRegistry.keyToCallback;
        Object resultKey = this.key;
        if (LifecycleEvent.ON_START == event) {
            Bundle bundle = resultRegistry.pendingResults;
            LinkedHashMap linkedHashMap = resultRegistry.parsedPendingResults;
            ResultCallback resultCallback = this.callback;
            // The callback and contract are stored under the key in the registry's map while the
            // observer is started.
            map.put(resultKey, new CallbackAndContract(this.contract, resultCallback));
            // Deliver a result that arrived while the observer was stopped
            if (linkedHashMap.containsKey(resultKey)) {
                Object pendingResult = linkedHashMap.get(resultKey);
                linkedHashMap.remove(resultKey);
                resultCallback.onResult(pendingResult);
            }
            // A raw record kept in the bundle is parsed by the contract from its data and result
            // code; removing it before the callback runs means each result is delivered once.
            ResultRecord resultRecord = (ResultRecord) ToolbarWindow.getParcelable(bundle, (String) resultKey, ResultRecord.class);
            if (resultRecord != null) {
                bundle.remove((String) resultKey);
                resultCallback.onResult(this.contract.parseResult(resultRecord.data, resultRecord.resultCode));
                return;
            }
            return;
        }
        if (LifecycleEvent.ON_STOP == event) {
            // Stop drops only the callback; the key is fully unregistered only on destroy.
            map.remove(resultKey);
        } else if (LifecycleEvent.ON_DESTROY == event) {
            resultRegistry.unregister((String) resultKey);
        }
    }
}
