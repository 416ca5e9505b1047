package unnamed;

/** Stand-in for the ads SDK's module that hands a load's listener set to its component. */
public final class CollectorModule {
    public final AdRequestCollector collector;

    public CollectorModule(AdRequestCollector collector) {
        this.collector = collector;
    }
}
