package unnamed;

/**
 * A yes/no answer asked anew on every call: whether the user has a plan, gave consent, whether a
 * map layer or a remote-config switch is on. A lambda can implement it.
 */
public interface BooleanProvider extends Invokable<Boolean> {
}
