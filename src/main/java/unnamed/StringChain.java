/*
 * Declares one operation that derives a chain from a tag string and may fail with ChainException.
 */
package unnamed;

public interface StringChain {
    StringChain withTag(String s) throws ChainException;
}
