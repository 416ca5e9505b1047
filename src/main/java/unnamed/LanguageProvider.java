package unnamed;

import java.util.Locale;
import java.util.Set;

import com.galtevia.help.HelpAssets;

/**
 * The language the backend is asked to answer in (query parameter "lang"): the device's language
 * when the app supports it, else English.
 */
public final class LanguageProvider {
    public static final Set<String> SUPPORTED_LANGUAGES = HelpAssets.INSTANCE.getSUPPORTED_LANGUAGES();
    public static final Set<String> LANGUAGES = SUPPORTED_LANGUAGES;

    private LanguageProvider() {
    }

    public static String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        return SUPPORTED_LANGUAGES.contains(language) ? language : "en";
    }
}
