/*
 * A RequestBase built from one string, fixing the other arguments as null, false and 1.
 */
package unnamed;

public final class TaggedRequest extends RequestBase {
    public TaggedRequest(String str) {
        super(str, null, false, 1);
    }
}
