/* Stand-in for a holder of composable content given as a Compose lambda (Compose runtime internals copied into the web's merged lambda classes). */
package unnamed;

public interface ContentHolder {
    kotlin.jvm.functions.Function2 getContent();
}
