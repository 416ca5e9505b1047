package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A value asked anew on every call (a settings option's current value, the user's plan). A
 * lambda can implement it.
 */
public interface Invokable<R> extends Function0<R> {
}
