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
            if (this.instances == null) {
               this.instances = Collections.newSetFromMap(new ConcurrentHashMap<>());
               synchronized (this) {
                  for (Provider provider : (Set<Provider>) this.providers) {
                     this.instances.add(provider.get());
                  }

                  this.providers = null;
               }
            }
         }
      }

      return Collections.unmodifiableSet(this.instances);
   }
}
