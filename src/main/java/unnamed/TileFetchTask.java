package unnamed;

/** A pending load of a map tile through its fetcher (TaskRunner kind 2 runs it). */
public final class TileFetchTask {
    public final TileFetcher provider;

    public TileFetchTask(TileFetcher provider) {
        this.provider = provider;
    }
}
