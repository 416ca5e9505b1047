/* Stand-in for kotlinx's CoroutineScope as the web's copies use it: the context its coroutines run in. */
package unnamed;

public interface CoroutineScopeHolder {
    kotlin.coroutines.CoroutineContext getCoroutineContext();
}
