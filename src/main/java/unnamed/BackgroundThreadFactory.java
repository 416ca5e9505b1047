/*
 * Creates each thread by passing the runnable to a static helper and returning its result.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
   @Override
   public final Thread newThread(Runnable runnable) {
      return com.google.android.gms.internal.oss_licenses.l1.a(runnable);
   }
}
