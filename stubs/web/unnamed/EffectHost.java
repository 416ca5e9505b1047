/* Stand-in for the Compose host whose effect keeps a holder while it is in the composition (the Compose copy in the web). */
package unnamed;

public class EffectHost {
    public Object holder;
}
