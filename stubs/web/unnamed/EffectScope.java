/* Stand-in for Compose's DisposableEffectScope (the Compose runtime copy in the web): the scope an effect starts in. */
package unnamed;

public class EffectScope {
}
