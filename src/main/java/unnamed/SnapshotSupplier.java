/*
 * Supplier that takes the object from a SourceSupplier, casts it to SnapshotSource and returns its
 * snapshot() result on each get call.
 */
package unnamed;

public final class SnapshotSupplier implements Supplier {

    public final SourceSupplier supplier;

    public SnapshotSupplier(SourceSupplier sourceSupplier) {
        this.supplier = sourceSupplier;
    }

    @Override
    public final Snapshot get() {
        Object obj = this.supplier.get();
        // A value that is not a SnapshotSource throws ClassCastException.
        return ((SnapshotSource) obj).snapshot();
    }
}
