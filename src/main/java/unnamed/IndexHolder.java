/*
 * Abstract holder of a value and an int index; advanceIndex adds one through getIndex and
 * setIndex.
 */
package unnamed;

public abstract class IndexHolder {
    public abstract Object getValue();

    public abstract void setIndex(int i);

    public static void advanceIndex(IndexHolder indexHolder) {
        indexHolder.setIndex(indexHolder.getIndex() + 1);
    }

    public abstract int getIndex();
}
