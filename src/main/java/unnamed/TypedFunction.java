/*
 * Function that ignores its argument and returns a Task2 from one of the owner's providers, chosen
 * by kind and fetched anew on every call.
 */
package unnamed;

public final class TypedFunction implements Function2 {
    public final byte kind;
    public final ProviderBundle owner;

    public TypedFunction(ProviderBundle owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Task2 apply(Object obj) {
        // Only kind 2 calls the factory's create, and every other kind returns the bridge's
        // settings.
        switch (kind) {
            case 0:
                return ((ViewEventBridge) owner.bridgeProvider.get()).getSettings();
            case 1:
                return ((ViewEventBridge) owner.bridgeProvider.get()).getSettings();
            case 2:
                return ((TaskFactory) owner.factoryProvider.get()).create();
            default:
                return ((ViewEventBridge) owner.bridgeProvider.get()).getSettings();
        }
    }
}
