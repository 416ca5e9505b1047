package unnamed;

/** Stand-in for an ads-SDK internal component built from its factories and dependencies. */
public final class qp3 {
    public final go0 first;
    public final gv0 second;
    public final en constant;
    public final gt3 dependency;
    public final dagger.Lazy provider;

    public qp3(go0 first, gv0 second, en constant, gt3 dependency, dagger.Lazy provider) {
        this.first = first;
        this.second = second;
        this.constant = constant;
        this.dependency = dependency;
        this.provider = provider;
    }
}
