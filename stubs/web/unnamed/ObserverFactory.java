/* A factory of lifecycle observers that a fragment keeps attached to its view lifecycle. */
package unnamed;

public final class ObserverFactory {
    public final kotlin.jvm.functions.Function1 create;

    public ObserverFactory(kotlin.jvm.functions.Function1 create) {
        this.create = create;
    }
}
