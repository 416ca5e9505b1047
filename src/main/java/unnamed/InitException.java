/*
 * Checked exception carrying neither a message nor a cause.
 */
package unnamed;

final class InitException extends Exception {
   public InitException() {
      super();
   }
}
