package io.sentry.android.core;

import io.sentry.i1;
import io.sentry.l4;
import io.sentry.u1;

/**
 * Stand-in for a lambda of an obfuscated Sentry SDK copy (ActivityLifecycleIntegration's
 * applyScope): binds the activity's transaction to the scope unless one is bound already.
 */
public final class e implements l4 {
    private final ActivityLifecycleIntegration integration;
    private final i1 scope;
    private final u1 transaction;

    public e(ActivityLifecycleIntegration integration, i1 scope, u1 transaction) {
        this.integration = integration;
        this.scope = scope;
        this.transaction = transaction;
    }

    @Override
    public void d(u1 current) {
        if (current == null) {
            scope.setTransaction(transaction);
        }
    }
}
