/*
 * Concrete final type that passes a boolean straight to its base constructor.
 */
package unnamed;

public final class BooleanFlagHolder extends BooleanFlagBase {
   public BooleanFlagHolder(boolean value) {
      super(value);
   }
}
