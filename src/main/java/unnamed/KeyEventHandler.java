/*
 * Shared singleton of an AppUtils2 subclass that declares no members of its own.
 */
package unnamed;

public final class KeyEventHandler extends AppUtils2 {
    public static final KeyEventHandler INSTANCE = new KeyEventHandler();
}
