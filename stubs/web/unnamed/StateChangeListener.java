/* Stand-in for a listener of UI state changes of a merged library lambda group (MiscHelper). */
package unnamed;

public interface StateChangeListener {
    void onStateChanged(UiState state, boolean ready);
}
