/* Stand-in for Compose's MutableState (the Compose runtime copy in the web; Compose for Android is not in the build): a value that can be read and replaced. */
package unnamed;

public interface MutableValueHolder extends ReadableState {
    void setValue(Object value);
}
