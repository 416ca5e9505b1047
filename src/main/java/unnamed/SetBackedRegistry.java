/*
 * Relays the start callback to the registered set by dispatching ON_START through
 * ListenerDispatcher.
 */
package unnamed;

import java.util.Set;

public final class SetBackedRegistry extends ListenerDispatcher implements StartListener {
  @Override
  public final void onStart() {
    dispatch(ListenerEvents.ON_START);
  }

  public SetBackedRegistry(Set registry) {
    super(registry);
  }
}
