/*
 * Builder over a generated message, adding nothing to its base class.
 */
package unnamed;

public final class MessageBuilder extends PresenterBase {
   public MessageBuilder(GeneratedMessageBase2 message) {
      super(message);
   }
}
