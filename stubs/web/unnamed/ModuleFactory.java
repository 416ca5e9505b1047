package unnamed;

/**
 * Stand-in for the ads SDK's per-load subcomponent: built from its parent and the load's modules,
 * it provides the load's scheduler (its parent's) and a signal writer of its own.
 */
public final class ModuleFactory {
    public final ModuleComponent parent;
    public final Object[] modules;
    public final ProviderRef schedulerProvider;
    public final ProviderRef signalWriterProvider;

    public ModuleFactory(ModuleComponent parent, RequestOptions options, Object config, SignalProvider signals, CollectorModule collector, RequestState2 state, TimeoutPolicy policy, Object extra1, Object extra2) {
        this.parent = parent;
        this.modules = new Object[] {options, config, signals, collector, state, policy, extra1, extra2};
        this.schedulerProvider = parent.schedulerProvider;
        AdSignalWriter writer = new AdSignalWriter();
        this.signalWriterProvider = () -> writer;
    }
}
