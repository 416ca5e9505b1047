/*
 * Final ValueHolderBase subclass that only passes its provider to the base constructor.
 */
package unnamed;

public final class CachedValueHolder extends ValueHolderBase {
   public CachedValueHolder(ValueProvider provider) {
      super(provider);
   }
}
