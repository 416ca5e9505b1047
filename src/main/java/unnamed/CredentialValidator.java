/*
 * Validates text in one of two modes: mode 0 requires the inherited check to pass and the text to
 * match the platform email pattern, and any other mode applies password strength rules after the
 * same inherited check.
 */
package unnamed;

import android.util.Patterns;

public final class CredentialValidator extends ValueMapper {
    public final byte mode;

    public CredentialValidator(byte mode) {
        super((byte) 24);
        this.mode = mode;
    }

    @Override
    public final boolean isNotEmpty(CharSequence sequence) {
        switch (this.mode) {
            case 0:
                // The inherited check runs first, so the email pattern is never applied when it
                // fails.
                return super.isNotEmpty(sequence) && Patterns.EMAIL_ADDRESS.matcher(sequence).matches();
            default:
                if (!super.isNotEmpty(sequence)) {
                    return false;
                }
                // Passwords need an upper- and a lower-case letter, a digit, a symbol,
                // no whitespace and at least 12 characters.
                boolean hasUpperCase = false;
                boolean hasLowerCase = false;
                boolean hasDigit = false;
                boolean hasSymbol = false;
                for (int i = 0; i < sequence.length(); i++) {
                    char c = sequence.charAt(i);
                    if (kotlin.text.CharsKt.isWhitespace(c)) {
                        return false;
                    }
                    if (Character.isUpperCase(c)) {
                        hasUpperCase = true;
                    }
                    if (Character.isLowerCase(c)) {
                        hasLowerCase = true;
                    }
                    if (Character.isDigit(c)) {
                        hasDigit = true;
                    }
                    // Any character that is neither a letter nor a digit counts as a symbol;
                    // whitespace never reaches this test because the loop has already returned
                    // false for it.
                    if (!Character.isLetterOrDigit(c)) {
                        hasSymbol = true;
                    }
                }
                // Length is checked last, so "Abcdef1!" has all four character classes but still
                // fails with only 8 characters.
                return hasUpperCase && hasLowerCase && hasDigit && hasSymbol && sequence.length() >= 12;
        }
    }
}
