/* Stand-in for a shared instance of a shrinker-merged function class (its kind picks the role; AppUtils2 keeps kind 18). */
package unnamed;

public final class SharedFunction {
    public final byte kind;

    public SharedFunction(byte kind) {
        this.kind = kind;
    }
}
