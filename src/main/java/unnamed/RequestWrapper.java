/*
 * Final wrapper that hands a generated message to its base constructor.
 */
package unnamed;

public final class RequestWrapper extends MessageWrapperBase {
   public RequestWrapper(final GeneratedMessageBase message) {
      super(message);
   }
}
