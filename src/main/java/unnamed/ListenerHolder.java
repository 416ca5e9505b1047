/*
 * Pairs a listener handle with a pending task, initially null, and a connection flag.
 */
package unnamed;

public final class ListenerHolder {
  public final KeyHandle listener;
  public PendingTask pendingTask = null;
  public boolean connected;

  public ListenerHolder(KeyHandle listener) {
    super();

    this.listener = listener;
  }
}
