/*
 * A string key whose equality depends only on its text. The hash is the text's hash XOR the fixed
 * hash of KeyKind.DEFAULT, so equal texts always hash alike.
 */
package unnamed;

public final class NamedKey {
    public final String text;

    public NamedKey(String str) {
        KeyKind l = KeyKind.DEFAULT;
        this.text = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NamedKey) {
            NamedKey n = (NamedKey) obj;
            KeyKind l = KeyKind.DEFAULT;
            return text.equals(n.text);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int h = KeyKind.DEFAULT.hashCode();
        return text.hashCode() ^ h;
    }
}
