/*
 * Relays the setup-complete callback to the registered set by dispatching ON_SETUP_COMPLETE
 * through ListenerDispatcher.
 */
package unnamed;

import java.util.Set;

public final class RegistryListener extends ListenerDispatcher implements SetupListener {
  @Override
  public final void onSetupComplete() {
    dispatch(ListenerEvents.ON_SETUP_COMPLETE);
  }

  public RegistryListener(Set registry) {
    super(registry);
  }
}
