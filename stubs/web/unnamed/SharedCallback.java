/* Stand-in for a shared instance of a shrinker-merged callback class (its kind picks the role; AppUtils2 keeps kind 12). */
package unnamed;

public final class SharedCallback {
    public final byte kind;

    public SharedCallback(byte kind) {
        this.kind = kind;
    }
}
