/*
 * Abstract fragment that only forwards its host and key to KeyedFragment.
 */
package unnamed;

public abstract class KeyedFragmentBase extends KeyedFragment {
    public KeyedFragmentBase(androidx.fragment.app.o host, String key) {
        super(host, key);
    }
}
