/*
 * Stand-in for kotlinx.coroutines' ThreadContextElement as seen by the web's copy of the thread
 * context helpers (ThreadContextUtils): an element that sets thread state while its coroutine
 * runs (update returns the old state) and puts the old state back (restore).
 */
package unnamed;

public interface ThreadStateElement extends CoroutineContextElement {

    Object update();

    void restore(Object oldState);
}
