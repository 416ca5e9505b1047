/*
 * Stand-in for protobuf-lite's AbstractProtobufList (the ads SDK's shaded protobuf copy; its
 * internals are no public API): a list of a message's repeated field that is mutable until the
 * message is built; then every change throws.
 */
package unnamed;

import java.util.AbstractList;

public abstract class BaseList<E> extends AbstractList<E> {
    public boolean mutable;

    protected BaseList(boolean mutable) {
        this.mutable = mutable;
    }

    public final void makeImmutable() {
        mutable = false;
    }

    protected final void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
