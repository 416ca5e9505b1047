/*
 * Serializable wrapper around a compiled Pattern whose text form is the pattern's source.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;
import java.util.regex.Pattern;

public final class SerializablePattern extends MathUtils implements Serializable {
    public final Pattern pattern;

    public SerializablePattern(Pattern pattern) {
        super(0);
        // A null pattern fails here with a NullPointerException.
        Objects.requireNonNull(pattern);
        this.pattern = pattern;
    }

    @Override
    public final String toString() {
        return this.pattern.toString();
    }
}
