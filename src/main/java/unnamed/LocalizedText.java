/*
 * Immutable pair of a language, normalized by PcmFormats on construction, and a text, with value
 * equality over both.
 */
package unnamed;

import java.util.Objects;

public final class LocalizedText {
    /**
     * Base-36 rendering gives the short keys "0" and "1".
     */
    private static final String FIELD_LANGUAGE = Integer.toString(0, 36);
    private static final String FIELD_TEXT = Integer.toString(1, 36);
    public final String language;
    public final String text;

    public LocalizedText(String language, String text) {
        this.language = PcmFormats.normalize(language);
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes rather than using instanceof keeps equals symmetric.
        if (obj == null || LocalizedText.class != obj.getClass()) {
            return false;
        }
        LocalizedText localizedText = (LocalizedText) obj;
        return Objects.equals(this.language, localizedText.language) && Objects.equals(this.text, localizedText.text);
    }

    @Override
    public final int hashCode() {
        // Here text is dereferenced directly, so hashCode throws NullPointerException on a null
        // text; language may be null.
        int hashCode = this.text.hashCode() * 31;
        String language = this.language;
        return hashCode + (language != null ? language.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String language = this.language;
        String text = this.text;
        // Capacity is both lengths plus 13 fixed characters: "{ lang=" has 7, ", '" has 3 and "'
        // }" has 3. String.valueOf counts a null as the 4 letters of "null".
        StringBuilder sb = new StringBuilder(String.valueOf(language).length() + 13 + String.valueOf(text).length());
        sb.append("{ lang=");
        sb.append(language);
        sb.append(", '");
        sb.append(text);
        sb.append("' }");
        return sb.toString();
    }
}
