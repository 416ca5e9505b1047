/*
 * A marker type that adds no members of its own to MarkerBase.
 */
package unnamed;

public interface Marker extends MarkerBase {
}
