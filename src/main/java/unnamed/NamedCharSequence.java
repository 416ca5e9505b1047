/*
 * Passes a character sequence and a name to TaggedCharSequence.
 */
package unnamed;

public final class NamedCharSequence extends TaggedCharSequence {
    public NamedCharSequence(CharSequence charSequence, String name) {
        super(charSequence, name);
    }
}
