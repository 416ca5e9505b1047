package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A value asked anew on every call (a settings option's current value, the user's plan). A
 * Kotlin lambda of that type can stand for one.
 */
public interface Invokable<R> extends Function0<R> {
}
