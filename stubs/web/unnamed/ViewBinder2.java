package unnamed;

import java.util.AbstractList;

/** Stand-in for the ads SDK's copy of Guava's ImmutableList: a fixed list over an array. */
public class ViewBinder2 extends AbstractList<Object> {
    public static final ListCompanion COMPANION = new ListCompanion();

    private final Object[] elements;

    public ViewBinder2(Object[] elements) {
        this.elements = elements.clone();
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
