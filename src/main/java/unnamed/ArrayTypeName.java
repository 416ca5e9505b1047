/*
 * Describes an array whose serial name is the element descriptor's name plus "Array", so "Int"
 * gives "IntArray".
 */
package unnamed;

public final class ArrayTypeName extends AbstractCollectionSerializer2 {
    public final String arrayName;

    public ArrayTypeName(SerialDescriptor elementDescriptor) {
        super(elementDescriptor);
        arrayName = elementDescriptor.getName() + "Array";
    }

    @Override
    public final String getName() {
        return arrayName;
    }
}
