/*
 * Lifecycle observer with two behaviours, chosen by the constructor through the type byte; its
 * four untyped fields change meaning with that byte. Type 0 delivers a stored fragment result for
 * one key when the owner starts, and on destroy unregisters itself and the key's listener. Type 1
 * drives a coroutine-backed dispatcher: create launches its block, start opens a waiting gate and
 * resumes a parked continuation, stop marks the dispatcher suspended, and destroy cancels it.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Map;
import kotlin.Unit;

public final class FragmentLifecycleObserver implements LifecycleCallback {
    public final byte type;
    public final Object target;
    public final Object keyOrScope;
    public final Object listenerOrHolder;
    public final Object ownerOrState;

    public FragmentLifecycleObserver(androidx.fragment.app.FragmentManager fragmentManager, String key, CallbackHolder callbackHolder, LifecycleHandle lifecycleHandle) {
        this.type = (byte) 0;
        this.target = fragmentManager;
        this.keyOrScope = key;
        this.listenerOrHolder = callbackHolder;
        this.ownerOrState = lifecycleHandle;
    }

    /**
     * Type 1 stores the BooleanRef in target and the scope in keyOrScope, so the field names fit
     * only type 0.
     */
    public FragmentLifecycleObserver(CoroutineScopeImpl coroutineScopeImpl, StateHolder stateHolder, Dispatcher dispatcher, BooleanRef booleanRef) {
        this.type = (byte) 1;
        this.keyOrScope = coroutineScopeImpl;
        this.listenerOrHolder = stateHolder;
        this.ownerOrState = dispatcher;
        this.target = booleanRef;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent event) {
        switch (this.type) {
            case (byte) 0:
                androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.target;
                Map map = fragmentManager.mResults;
                String key = (String) this.keyOrScope;
                // A pending result is delivered once: after the callback runs it is removed from
                // mResults, so a later start without a new result does nothing.
                if (event == LifecycleEvent.ON_START) {
                    Bundle bundle = (Bundle) map.get(key);
                    if (bundle != null) {
                        ((SwitchLambda) ((CallbackHolder) this.listenerOrHolder).target).invoke(key, bundle);
                        map.remove(key);
                        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                            Log.v("FragmentManager", "Clearing fragment result with key ".concat(key));
                        }
                    }
                }
                // On destroy both this observer and the key's listener entry are dropped, which
                // ends delivery for that key.
                if (event == LifecycleEvent.ON_DESTROY) {
                    ((LifecycleHandle) this.ownerOrState).removeObserver(this);
                    fragmentManager.mResultListeners.remove(key);
                    return;
                }
                return;
            default:
                Cancellable cancellable = null;
                Dispatcher dispatcher;
                switch (event) {
                    case ON_CREATE:
                        Dispatcher dispatcher2 = (Dispatcher) this.ownerOrState;
                        // The block is launched in the stored scope with UNDISPATCHED start and
                        // receives the BooleanRef, the dispatcher, the owner and this observer.
                        CoroutineLauncher.launch((CoroutineScopeImpl) this.keyOrScope, null, CoroutineStart.UNDISPATCHED, new DispatchBlock((BooleanRef) this.target, dispatcher2, lifecycleOwner, this, null, (byte) 6), 1);
                        return;
                    case ON_START:
                        StateHolder stateHolder = (StateHolder) this.listenerOrHolder;
                        // The state holder is optional. When present, its gate opens only on the
                        // first start, because flag stays true afterwards and later starts skip
                        // the swap.
                        if (stateHolder != null) {
                            MultiStateHolder multiStateHolder = (MultiStateHolder) stateHolder.state;
                            synchronized (multiStateHolder.first) {
                                boolean equals;
                                synchronized (multiStateHolder.first) {
                                    equals = multiStateHolder.flag;
                                }
                                if (!equals) {
                                    // Swap the pending list with the spare one and resume every waiter
                                    ArrayList list = (ArrayList) multiStateHolder.second;
                                    multiStateHolder.second = (ArrayList) multiStateHolder.third;
                                    multiStateHolder.third = list;
                                    multiStateHolder.flag = true;
                                    // The old pending list is resumed while the lock is held and
                                    // then cleared so it can serve as the spare. With three
                                    // waiters queued, all three resume with Unit and the list ends
                                    // empty.
                                    int size = list.size();
                                    for (int i = 0; i < size; i++) {
                                        ((Continuation2) list.get(i)).resumeWith(Unit.INSTANCE);
                                    }
                                    list.clear();
                                }
                            }
                        }
                        dispatcher = (Dispatcher) this.ownerOrState;
                        // The continuation is taken under the lock but resumed after leaving it,
                        // so resumed code does not run while dispatcher.lock is held. A start
                        // without a prior stop finds suspended false and resumes nothing.
                        synchronized (dispatcher.lock) {
                            if (dispatcher.suspended) {
                                dispatcher.suspended = false;
                                cancellable = dispatcher.takeContinuation();
                            }
                        }
                        if (cancellable != null) {
                            ((CancellableImpl) cancellable).resumeWith(Unit.INSTANCE);
                            return;
                        }
                        return;
                    case ON_STOP:
                        // Stop only sets suspended; the next start clears it and resumes any
                        // continuation taken from the dispatcher.
                        dispatcher = (Dispatcher) this.ownerOrState;
                        synchronized (dispatcher.lock) {
                            dispatcher.suspended = true;
                        }
                        return;
                    case ON_PAUSE:
                    case ON_RESUME:
                        return;
                    case ON_DESTROY:
                        ((Dispatcher) this.ownerOrState).cancel();
                        return;
                    case ON_ANY:
                        return;
                    default:
                        // Any event outside the listed enum cases is reported through
                        // ErrorReporter.unexpectedBranch.
                        ErrorReporter.unexpectedBranch();
                        return;
                }
        }
    }
}
