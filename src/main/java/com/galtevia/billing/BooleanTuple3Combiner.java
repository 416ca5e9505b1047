/*
 * Combines the three values that RxJava's Function3 hands over into one BooleanTuple3, casting
 * each to Boolean. A non-Boolean argument throws ClassCastException. INSTANCE is a single shared
 * instance with no state.
 */
package com.galtevia.billing;

import io.reactivex.rxjava3.functions.Function3;

public final class BooleanTuple3Combiner implements Function3<Object, Object, Object, BooleanTuple3>
{
    public static final BooleanTuple3Combiner INSTANCE;
    
    static {
        INSTANCE = new BooleanTuple3Combiner();
    }
    
    @Override
    public final BooleanTuple3 apply(final Object p0, final Object p1, final Object p2) {
        final Boolean b = (Boolean)p0;
        final Boolean b2 = (Boolean)p1;
        final Boolean b3 = (Boolean)p2;
        return new BooleanTuple3(b, b2, b3);
    }
}
