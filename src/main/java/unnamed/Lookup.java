/*
 * Resolves a string to a Message2; implementations define the mapping.
 */
package unnamed;

public interface Lookup {
    Message2 lookup(String str);
}
