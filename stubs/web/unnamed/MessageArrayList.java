/*
 * Stand-in for protobuf-lite's ProtobufArrayList (the ads SDK's shaded protobuf copy): a repeated
 * message field's list on an ArrayList. EMPTY is the shared immutable empty list every new
 * message starts with.
 */
package unnamed;

import java.util.ArrayList;
import java.util.RandomAccess;

public final class MessageArrayList<E> extends BaseList<E> implements MessageList<E>, RandomAccess {
    public static final MessageArrayList EMPTY = new MessageArrayList(new ArrayList(0), false);

    private final ArrayList<E> elements;

    private MessageArrayList(ArrayList<E> elements, boolean mutable) {
        super(mutable);
        this.elements = elements;
    }

    @Override
    public MessageArrayList<E> mutableCopyWithCapacity(int capacity) {
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<E> copy = new ArrayList<>(capacity);
        copy.addAll(elements);
        return new MessageArrayList<>(copy, true);
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, E element) {
        ensureMutable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        ensureMutable();
        E old = elements.set(index, element);
        modCount++;
        return old;
    }

    @Override
    public E remove(int index) {
        ensureMutable();
        E old = elements.remove(index);
        modCount++;
        return old;
    }
}
