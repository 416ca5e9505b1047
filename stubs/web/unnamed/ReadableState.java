/*
 * Stand-in for Compose's State (the Compose runtime copy in the web; Compose for Android is not in
 * the build): a value that can be read.
 */
package unnamed;

public interface ReadableState {

    Object getValue();
}
