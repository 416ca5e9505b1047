/*
 * Subclass of ym9 that only passes its en9 argument upward.
 */
package unnamed;

public final class WindowFragmentBase extends ym9 {

    public WindowFragmentBase(en9 message) {
        super(message);
    }
}
