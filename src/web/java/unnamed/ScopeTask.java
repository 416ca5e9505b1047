package unnamed;

import io.sentry.android.core.internal.gestures.g;
import io.sentry.i1;
import io.sentry.l4;
import io.sentry.u1;

/**
 * The gesture listener's scope callback (kind 18): binds the UI transaction to the scope unless a
 * transaction is bound to it already.
 */
public final class ScopeTask implements l4 {
   public final Object target;
   public final i1 scope;
   public final u1 transaction;
   public final int kind;

   public ScopeTask(g gestureTracker, i1 scope, u1 transaction, byte kind) {
      this.target = gestureTracker;
      this.scope = scope;
      this.transaction = transaction;
      this.kind = kind;
   }

   @Override
   public void d(u1 current) {
      if (current == null) {
         scope.setTransaction(transaction);
      }
   }
}
