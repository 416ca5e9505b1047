package com.galtevia.help;

import android.content.Context;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Finds a page among the top-level assets by name and extension: the localized file
 * (name-language.extension, English for languages without pages) first, then the unlocalized one.
 */
public final class LocalizedAssetResolver {

	private LocalizedAssetResolver() {
	}

	/** The asset's file name, or null when neither file is there or the assets can't be listed. */
	public static String resolve(String asset, String extension, Context context, Locale locale) {
		String language = HelpAssets.INSTANCE.getSUPPORTED_LANGUAGES().contains(locale.getLanguage())
				? locale.getLanguage() : Locale.ENGLISH.getLanguage();
		String localized = String.format(Locale.US, "%s-%s.%s", asset, language, extension);
		String plain = String.format(Locale.US, "%s.%s", asset, extension);
		try {
			String[] names = context.getAssets().list("");
			List<String> assets = Arrays.asList(names == null ? new String[0] : names);
			if (assets.contains(localized)) {
				return localized;
			}
			return assets.contains(plain) ? plain : null;
		} catch (IOException e) {
			return null;
		}
	}
}
