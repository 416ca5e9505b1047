/*
 * Abstract base joining a binder stub with the remote interface, always built with 0.
 */
package unnamed;

public abstract class AbstractMessage extends BinderStub implements RemoteInterface {
   public static final int FLAG_NONE = 0;

   protected AbstractMessage() {
      super(0);
   }
}
