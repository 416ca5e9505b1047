/*
 * Contract with one method that returns a Layer for an int and a String.
 */
package unnamed;

public interface LayerLoader {
    Layer loadLayer(int n, String s);
}
