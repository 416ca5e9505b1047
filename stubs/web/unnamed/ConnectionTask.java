package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Stands in for a pending connection of Room's connection pool: the lazily opened resource and
 * the deferred result a waiting caller gets.
 */
public class ConnectionTask {
    public final kotlin.Lazy resource;
    public final CompletableDeferred deferred;

    public ConnectionTask(kotlin.Lazy resource, CompletableDeferred deferred) {
        this.resource = resource;
        this.deferred = deferred;
    }
}
