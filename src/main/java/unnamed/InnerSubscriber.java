/*
 * Inner observer that passes each item straight downstream and reports its end to a parent that
 * drains. Completion clears the parent's active flag and calls drain. An error first goes to the
 * parent's error collector. It extends AtomicReference so it can hold its own upstream disposable,
 * set in onSubscribe.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerSubscriber extends AtomicReference implements Observer {
   public final Observer downstream;
   public final ParentSubscriber parent;

   public InnerSubscriber(Observer downstream, ParentSubscriber parent) {
      this.downstream = downstream;
      this.parent = parent;
   }

   @Override
   public final void onSubscribe(Disposable disposable) {
      DisposableHelper.set(this, disposable);
   }

   @Override
   public final void onComplete() {
      ParentSubscriber parent = this.parent;
      parent.active = false;
      parent.drain();
   }

   @Override
   public final void onNext(Object value) {
      this.downstream.onNext(value);
   }

   @Override
   public final void onError(Throwable error) {
      ParentSubscriber parent = this.parent;
      // Only when addThrowable accepts the error is the parent's upstream cancelled, active
      // cleared and drain run. A rejected error leaves the parent untouched.
      if (parent.errors.addThrowable(error)) {
         parent.subscription.cancel();
         parent.active = false;
         parent.drain();
      }

   }
}
