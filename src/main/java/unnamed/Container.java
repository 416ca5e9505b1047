/*
 * Lookup interface for providers keyed by resource; its default methods turn a class into a
 * resource and a provider into its value.
 */
package unnamed;

import java.util.Set;

public interface Container {
   default Object getService(Class type) {
      return this.resolveInstance(Resource.of(type));
   }

   default Set getSetOf(Resource resource) {
      return (Set) this.getProvider(resource).get();
   }

   default Provider getProviderFor(Class type) {
      return this.findProvider(Resource.of(type));
   }

   default Object resolveInstance(Resource resource) {
      Provider provider = this.findProvider(resource);
      // An absent provider yields null instead of an exception.
      return provider == null ? null : provider.get();
   }

   Provider getProvider(Resource resource);

   Provider findProvider(Resource resource);
}
