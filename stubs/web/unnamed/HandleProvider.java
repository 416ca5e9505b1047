package unnamed;

/** Stand-in for Compose's lazy-layout prefetch (compose is not in the build): the prefetch handle provider: the scheduler requests go to. */
public class HandleProvider {
    public Object scheduler;
}
