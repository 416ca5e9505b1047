/*
 * Stand-in for Compose's PathNode (the Compose graphics copy inside the web; Compose for Android is
 * not in the build): one command of a vector path, with its command kind.
 */
package unnamed;

public abstract class PathSegment {
    public final int kind;

    public PathSegment(int kind) {
        this.kind = kind;
    }
}
