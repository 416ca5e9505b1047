/* Stand-in for a Saver's save function (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public interface SaveFunction {
    Object invoke(SaveScope scope, Object value);
}
