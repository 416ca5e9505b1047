/*
 * A single Function1 whose behavior is chosen by the byte caseId set at construction. invoke casts
 * the captured target, and sometimes the argument, to the type that case needs, so a mismatch
 * throws ClassCastException. The cases cancel a job, allocate a snapshot handle with a fresh id,
 * resume or cancel a held continuation, record a click time, or set a visibility flag.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.View;
import kotlin.Unit;

public final class CaseDispatchFunction implements Function1 {
   public final byte caseId;
   public final Object target;

   public CaseDispatchFunction(Object target, byte caseId) {
      this.caseId = caseId;
      this.target = target;
   }

   @Override
   public Object invoke(Object arg) {
      switch(this.caseId) {
         case 0:
            Throwable cancelCause = (Throwable)arg;
            ((CancelableJob)this.target).cancel();
            return Unit.INSTANCE;
         case 1:
            SnapshotState state = (SnapshotState)arg;
            long id;
            // The shared counter is read and advanced under SnapshotKt.lock, so concurrent
            // invocations of this case each get a distinct id.
            synchronized(SnapshotKt.lock) {
               id = SnapshotKt.nextId++;
            }

            Function1 handler = (Function1)this.target;
            return new SnapshotHandle(id, state, handler);
         case 2:
            // The throwable is ignored and the target is resumed with Unit, which is also
            // returned.
            Throwable resumeCause = (Throwable)arg;
            Cancellable cancellable = (Cancellable)this.target;
            Unit unit = Unit.INSTANCE;
            cancellable.resumeWith(unit);
            return unit;
         case 3:
            Throwable error = (Throwable)arg;
            CancellableHolder holder = (CancellableHolder)this.target;
            Cancellable continuation = holder.continuation;
            // Only a non-null continuation is cancelled with the error. The field is then cleared
            // in both cases, so a second error finds nothing to cancel.
            if (continuation != null) {
               continuation.cancel(error);
            }

            holder.continuation = null;
            return Unit.INSTANCE;
         case 4:
            ViewClickTracker clickTracker = (ViewClickTracker)this.target;
            clickTracker.lastClickTime = System.currentTimeMillis();
            return Unit.INSTANCE;
         // Any caseId other than 0 to 4, negatives included, ends here and marks the target
         // visible.
         default:
            ((VisibilityTracker)this.target).visible = true;
            return Unit.INSTANCE;
      }
   }
}
