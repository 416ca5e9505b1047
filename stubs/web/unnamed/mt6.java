package unnamed;

import android.content.Context;

/**
 * Stand-in for an internal of the ads SDK (not served as public API):  the factory of the consent listener
 * (from the context provider).
 */
public final class mt6 implements javax.inject.Provider {
    private final javax.inject.Provider context;
    private final javax.inject.Provider holder;

    public mt6(javax.inject.Provider context, javax.inject.Provider holder, byte kind) {
        this.context = context;
        this.holder = holder;
    }

    @Override
    public Object get() {
        return new lt6((Context) context.get());
    }
}
