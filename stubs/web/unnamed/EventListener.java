/* Stand-in for a listener that is fired once an event happens (or given the event). */
package unnamed;

public interface EventListener {
    void fire();

    default void onEvent(Object event) {
        fire();
    }
}
