/*
 * Element group built from an owner and a fixed array of elements.
 */
package unnamed;

public final class DlArrayWrapper extends ElementGroup
{
    public DlArrayWrapper(final GroupOwner owner, final GroupElement[] array) {
        super(owner, array);
    }
}
