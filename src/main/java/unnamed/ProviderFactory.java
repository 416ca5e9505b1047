/*
 * Builds a new object on each zzb call from the string in source.b.d, the vb7 from contextProvider
 * and dependencyProvider.a(). kind selects the type: 0 gives ae7 and any other value gives ce7.
 */
package unnamed;

public final class ProviderFactory implements n59 {
    public final byte kind;
    public final nq7 contextProvider;
    public final t76 dependencyProvider;
    public final s47 source;

    public ProviderFactory(s47 source, nq7 contextProvider, t76 dependencyProvider, byte kind) {
        this.kind = kind;
        this.source = source;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object zzb() {
        // Both providers are queried on every call; no result is cached.
        byte type = kind;
        t76 dependency = dependencyProvider;
        nq7 context = contextProvider;
        s47 sourceHolder = source;
        switch (type) {
            case 0:
                return new ae7((String) sourceHolder.b.d, (vb7) context.zzb(), dependency.a());
            default:
                return new ce7((String) sourceHolder.b.d, (vb7) context.zzb(), dependency.a());
        }
    }
}
