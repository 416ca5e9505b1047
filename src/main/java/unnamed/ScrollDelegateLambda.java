/*
 * Function reference whose invoke branches on mode. Mode 0 forwards a Composer and an int to the
 * receiver's compose. Any other mode launches a scroll block on the receiver node's nested
 * coroutine scope.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ScrollDelegateLambda extends FunctionReferenceBase implements Function2 {

    public final byte mode;

    public ScrollDelegateLambda(int arity, Object receiver, Class<?> owner, String name, String signature, int id, byte mode) {
        super(arity, receiver, owner, name, signature, id);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        Unit unitValue = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                ((StreamEncoder) receiver).compose(composer, intValue);
                return unitValue;
            default:
                // The first argument carries a packed long, which is passed unchanged into
                // ScrollLaunchBlock.
                long packed = ((PackedLong) obj).packedValue;
                Continuation2 continuation = (Continuation2) obj2;
                ScrollConnectionNode node = (ScrollConnectionNode) receiver;
                CoroutineScopeHolder k = (CoroutineScopeHolder) ((Function0) node.dispatcherRef.scopeProvider).invoke();
                // The block is launched only when the scope provider returns a scope. Otherwise an
                // illegal-state report goes through ErrorReporter, and invoke returns null instead
                // of Unit.
                if (k != null) {
                    CoroutineLauncher.launch(k, null, null, new ScrollLaunchBlock(node, packed, null, (byte) 1), 3);
                } else {
                    ErrorReporter.illegalState("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.");
                    unitValue = null;
                }
                return unitValue;
        }
    }
}
