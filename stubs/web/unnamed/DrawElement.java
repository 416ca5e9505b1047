/* Stand-in for Compose's DrawBehindElement: the modifier element that runs a draw block behind the content. */
package unnamed;

public final class DrawElement {
    public final DrawCallback onDraw;

    public DrawElement(DrawCallback onDraw) {
        this.onDraw = onDraw;
    }
}
