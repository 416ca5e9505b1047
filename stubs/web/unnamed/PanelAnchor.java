/*
 * Stand-in for the panel's list menu presenter in AppCompat's panel feature state (package-private in appcompat, so not public
 * API); PanelState only holds it.
 */
package unnamed;

public final class PanelAnchor {
}
