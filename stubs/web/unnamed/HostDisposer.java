/* Stand-in for Compose's DisposableEffectResult for an EffectHost (the Compose copy in the web): the host whose holder it drops. */
package unnamed;

public final class HostDisposer {
    public final EffectHost host;
    public final byte kind;

    public HostDisposer(EffectHost host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

}
