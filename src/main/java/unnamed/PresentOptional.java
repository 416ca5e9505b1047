/*
 * Represents an optional value that is present: get returns the held reference, transform maps it
 * into a new present optional and rejects a null mapping result, and equality, hashing and text
 * all delegate to the held reference.
 */
package unnamed;

public final class PresentOptional extends BaseOptional {
    public final Object reference;

    public PresentOptional(Object reference) {
        this.reference = reference;
    }

    @Override
    public Object get() {
        return this.reference;
    }

    @Override
    public BaseOptional transform(TransformFunction function) {
        Object transformed = function.apply(this.reference);
        // A null result from the function is rejected with this message before any new optional is
        // built.
        ResponseConverter.checkNotNull(transformed, "the Function passed to Optional.transform() must not return null.");
        return new PresentOptional(transformed);
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof PresentOptional) {
            PresentOptional other = (PresentOptional)object;
            // Equality holds only between two present optionals whose references are equal.
            return this.reference.equals(other.reference);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Adds a fixed constant to the reference's hash; equal references still give equal hashes,
        // matching equals.
        return this.reference.hashCode() + 1502476572;
    }

    @Override
    public String toString() {
        String text = this.reference.toString();
        int length = text.length();
        // The capacity adds 13 for the 12 characters of "Optional.of(" plus the closing
        // parenthesis; a reference printing as "abc" yields "Optional.of(abc)", 16 characters.
        return ProtoUtil.concat(new StringBuilder(length + 13), "Optional.of(", text, ")");
    }
}
