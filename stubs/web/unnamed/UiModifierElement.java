/* Stand-in for Compose's Modifier.Element (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public interface UiModifierElement extends UiModifier {
}
