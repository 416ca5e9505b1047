/*
 * Presenter subclass that passes a generated message to its base and adds nothing else.
 */
package unnamed;

public final class LiteEntryWrapper extends PresenterBase {

   public LiteEntryWrapper(GeneratedMessageBase2 message) {
      super(message);
   }
}
