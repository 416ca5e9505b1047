package unnamed;

/** Stand-in for Compose's lazy-layout prefetch (compose is not in the build): the Android prefetch scheduler: queued requests by priority, posted to the view once per frame. */
public abstract class ViewPrefetchRunner implements PrefetchRunner, Runnable {
    public final java.util.List<PrioritizedRequest> requests = new java.util.ArrayList<>();
    public boolean scheduled;
    public android.view.View view;

    @Override
    public void schedule(PrefetchRequest request) {
        requests.add(new PrioritizedRequest(0, request));
        if (!scheduled) {
            scheduled = true;
            view.post(this);
        }
    }
}
