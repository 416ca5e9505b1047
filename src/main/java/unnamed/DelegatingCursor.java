/*
 * Adds no behaviour of its own; the constructor only passes the source to PresenterBase.
 */
package unnamed;

public final class DelegatingCursor extends PresenterBase {

    public DelegatingCursor(GeneratedMessageBase2 source) {
        super(source);
    }
}
