/*
 * Wraps a Locale as a map key compared by BCP 47 language tag.
 */
package unnamed;

import java.util.Locale;

public final class LocaleKey {
    public final Locale locale;

    public LocaleKey(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof LocaleKey))
            return false;
        if (this == obj)
            return true;
        // Two locales that produce the same tag are equal. For example, new Locale("en", "US") and
        // Locale.forLanguageTag("en-US") both give en-US.
        return ArgumentChecks.areEqual(locale.toLanguageTag(), ((LocaleKey) obj).locale.toLanguageTag());
    }

    @Override
    public final int hashCode() {
        // The hash is taken from the same tag that equals compares, which keeps hashing consistent
        // with equality.
        return locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return locale.toLanguageTag();
    }
}
