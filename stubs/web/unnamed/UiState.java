/* Stand-in for the UI state object a library engine passes to its state listeners (no members are read). */
package unnamed;

public final class UiState {
}
