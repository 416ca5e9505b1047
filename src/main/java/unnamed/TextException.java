/*
 * Abstract checked exception; the text, when non-null, becomes the message.
 */
package unnamed;

public abstract class TextException extends Exception {
    public TextException(CharSequence charSequence, String ref) {
        super(charSequence != null ? charSequence.toString() : null);
    }
}
