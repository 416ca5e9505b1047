/*
 * Supplies a ColorSpaceConverter for a given integer index.
 */
package unnamed;

public interface IndexedSource {
    ColorSpaceConverter get(int index);

}
