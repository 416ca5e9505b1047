/*
 * Serializable holder for a Disposable whose toString prints it as
 * NotificationLite.Disposable[...] with the disposable's own string inside.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.Serializable;

public final class DisposableNotification implements Serializable {
   public final Disposable disposable;

   public DisposableNotification(Disposable disposable) {
      this.disposable = disposable;
   }

   @Override
   public final String toString() {
      return "NotificationLite.Disposable[" + this.disposable + "]";
   }
}
