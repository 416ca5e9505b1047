package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Stand-in for androidx.window's ConsumerAdapter.ConsumerHandler (window 1.1; the build has 1.0):
 * the proxy java.util.function.Consumer that hands each accepted value, cast to its class, to a
 * Kotlin callback.
 */
public final class ConsumerInvocationHandler implements InvocationHandler {
    private final kotlin.reflect.KClass valueClass;
    private final kotlin.jvm.functions.Function1 callback;

    public ConsumerInvocationHandler(kotlin.reflect.KClass valueClass, kotlin.jvm.functions.Function1 callback) {
        this.valueClass = valueClass;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        int count = args == null ? 0 : args.length;
        if (name.equals("accept") && count == 1) {
            callback.invoke(kotlin.jvm.JvmClassMappingKt.getJavaClass(valueClass).cast(args[0]));
            return null;
        }
        if (name.equals("equals") && count == 1) {
            return proxy == args[0];
        }
        if (name.equals("hashCode") && count == 0) {
            return callback.hashCode();
        }
        if (name.equals("toString") && count == 0) {
            return callback.toString();
        }
        throw new UnsupportedOperationException("Unexpected method call object:" + proxy + ", method: " + method + ", args: " + java.util.Arrays.toString(args));
    }
}
