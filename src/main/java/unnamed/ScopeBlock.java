package unnamed;

import app.map.controller.MapState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine body run by launch (it completes without suspending). Kind 2 records the map state
 * (first) with its MapEventTracker (second).
 */
public final class ScopeBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public ScopeBlock(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        if (kind == 2) {
            ((MapEventTracker) second).record((MapState) first);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("ScopeBlock kind " + kind);
    }
}
