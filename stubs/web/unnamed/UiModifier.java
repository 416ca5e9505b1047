/* Stand-in for Compose's Modifier: an ordered chain of elements (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public interface UiModifier {
    UiModifier then(UiModifier other);
}
