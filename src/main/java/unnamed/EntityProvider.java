/*
 * Acts as an injection provider that builds a new entity on each get call from four sources fixed
 * at construction. The kind byte picks what is built: 0 gives a MappedEntity, 1 gives a
 * FactoryEntity with final byte 0, and any other value gives a FactoryEntity with final byte 1.
 */
package unnamed;

import java.util.Map;

public final class EntityProvider implements javax.inject.Provider {
    public final byte kind;
    public final InstanceSource firstSource;
    public final Source secondSource;
    public final InstanceSource mapSource;
    public final Source optionsSource;

    /**
     * Always sets kind 0. The third argument lands in secondSource and the second in mapSource,
     * which matches the casts in the case 0 branch.
     */
    public EntityProvider(InstanceSource requestFactorySource, InstanceSource backingStoreSource, InstanceSource isRetailSource, CachedSource currentPatientSource) {
        this.kind = 0;
        this.firstSource = requestFactorySource;
        this.mapSource = backingStoreSource;
        this.secondSource = isRetailSource;
        this.optionsSource = currentPatientSource;
    }

    public EntityProvider(InstanceSource fileServiceSource, CachedSource accessTokenSource, InstanceSource retailFileServiceSource, CachedSource retailAccessTokenSource, byte kind) {
        this.kind = kind;
        this.firstSource = fileServiceSource;
        this.secondSource = accessTokenSource;
        this.mapSource = retailFileServiceSource;
        this.optionsSource = retailAccessTokenSource;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // The first and map sources are read straight from their instance field, while the
                // other two are asked through get on every call.
                return new MappedEntity((SharedContext) this.firstSource.instance, (Map) this.mapSource.instance, (Registry) this.secondSource.get(), (TaskRunner) this.optionsSource.get());
            }
            case 1: {
                return new FactoryEntity((SharedContext) this.firstSource.instance, (EntityFactory) this.secondSource.get(), (Map) this.mapSource.instance, (TaskRunner) this.optionsSource.get(), (byte) 0);
            }
            default: {
                return new FactoryEntity((SharedContext) this.firstSource.instance, (EntityFactory) this.secondSource.get(), (Map) this.mapSource.instance, (TaskRunner) this.optionsSource.get(), (byte) 1);
            }
        }
    }
}
