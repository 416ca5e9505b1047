/* Stand-in for a Compose draw-behind block: draws in the given draw scope. */
package unnamed;

public interface DrawCallback {
    void draw(Object drawScope);
}
