/*
 * Stand-in for Compose 1.8's PausedComposition (not in Compose 1.7.5): a composition run in steps;
 * handle runs steps until the callback asks to pause and tells whether it is complete.
 */
package unnamed;

public interface StyleController {
    boolean isDisposed();

    boolean handle(Holder shouldPause);
}
