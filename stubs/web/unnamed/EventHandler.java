/*
 * Stand-in for Compose's MutableState (the Compose runtime copy in the web; Compose for Android is
 * not in the build): a value that can be read and replaced (an animation's value, a view model's
 * nearby-spots state).
 */
package unnamed;

public interface EventHandler extends ReadableState {

    void setValue(Object value);
}
