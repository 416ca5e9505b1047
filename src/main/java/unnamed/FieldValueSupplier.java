/*
 * Provider whose get reads the owner's currentValue on each call.
 */
package unnamed;

public final class FieldValueSupplier implements javax.inject.Provider {
    public final RequestState2 owner;

    public FieldValueSupplier(RequestState2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return this.owner.currentValue;
    }
}
