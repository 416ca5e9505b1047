/*
 * Provider whose value is a set made from the values of a set of providers, built on the first get
 * and then shared.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider implements Provider {
   public volatile Set providers;
   public volatile Set instances;

   // Resolves all providers once, on first use, and drops them afterwards.
   @Override
   public final Object get() {
      if (this.instances == null) {
         synchronized (this) {
            // Double-checked locking with volatile fields lets later calls skip the lock; callers
            // must assign providers before the first get.
            if (this.instances == null) {
               Set set = Collections.newSetFromMap(new ConcurrentHashMap<>());
               synchronized (this) {
                  for (Provider provider : (Set<Provider>) this.providers) {
                     // The set is backed by a concurrent map, so a provider returning null throws
                     // and duplicate values collapse.
                     set.add(provider.get());
                  }

                  this.providers = null;
               }
               this.instances = set;
            }
         }
      }

      return Collections.unmodifiableSet(this.instances);
   }
}
