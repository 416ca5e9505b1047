/*
 * Modifier element that creates and updates a PointerHoverIconNode carrying the given icon.
 * Equality and hash code depend only on the icon. update changes the node's icon only when it
 * differs, and redisplays it at once if the cursor is already inside the node.
 */
package unnamed;

public final class PointerHoverIconElement extends NodeElement {
    public final PointerIcon icon;

    public PointerHoverIconElement(PointerIcon icon) {
        this.icon = icon;
    }

    @Override
    public final ModifierNode create() {
        PointerHoverIconNode pointerHoverIconNode = new PointerHoverIconNode();
        pointerHoverIconNode.icon = this.icon;
        return pointerHoverIconNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointerHoverIconElement)) {
            return false;
        }
        return this.icon.equals(((PointerHoverIconElement) obj).icon);
    }

    @Override
    public final int hashCode() {
        // Combines the icon hash with the hash of a constant false flag, matching the
        // overrideDescendants=false that toString reports.
        return Boolean.hashCode(false) + (this.icon.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PointerHoverIconModifierElement(icon=" + this.icon + ", overrideDescendants=false)";
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        PointerHoverIconNode node = (PointerHoverIconNode) modifierNode;
        PointerIcon currentIcon = node.icon;
        PointerIcon pointerIcon = this.icon;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(currentIcon, pointerIcon)) {
            node.icon = pointerIcon;
            // With the cursor outside the node, the new icon is only stored.
            if (node.cursorInBounds) {
                node.displayIcon();
            }
        }
    }
}
