package unnamed;

import java.util.HashSet;
import java.util.Locale;

/**
 * Builds a prefix from the base path and a suffix made of "-" and the locale's
 * language; languages outside {@link #supportedLanguages} use English.
 */
public final class LocalizedPathBuilder extends PathBuilderBase {

    /** Languages that keep their own code in the prefix. */
    public static final HashSet supportedLanguages =
            new HashSet<>(kotlin.collections.CollectionsKt.listOf(new String[]{
                    "en", "de",
                    "fr", "it", "nl",
                    "es", "pt"})
            );

    public LocalizedPathBuilder(String baseUrl, String imeiForUrl) {
        super(baseUrl, imeiForUrl);
    }

    public String buildLocalizedPrefix(Locale locale) {
        String s;
        if (supportedLanguages.contains(locale.getLanguage())) {
            s = locale.getLanguage();
        } else {
            s = Locale.ENGLISH.getLanguage();
        }
        return String.format(
                Locale.US,
                "%s%s",
                this.basePath,
                ProtoUtil.concat("-", s)
        );
    }
}
