/*
 * Builds FragmentHTMLArgs from a Bundle and needs both the assetName and externalURL keys. If
 * either key is absent, it reports an illegal argument and returns null.
 */
package unnamed;

import android.os.Bundle;

import com.galtevia.display.FragmentHTMLArgs;

public final class HtmlArgsReader {
	public static FragmentHTMLArgs fromBundle(final Bundle bundle) {
		// Dereferences the bundle, so a null bundle fails here with a NullPointerException.
		bundle.getClass();
		bundle.setClassLoader(FragmentHTMLArgs.class.getClassLoader());
		// Only presence is checked, so a key mapped to null passes and yields a null field.
		if (bundle.containsKey("assetName")) {
			String assetName = bundle.getString("assetName");
			if (bundle.containsKey("externalURL")) {
				String externalUrl = bundle.getString("externalURL");
				return new FragmentHTMLArgs(assetName, externalUrl);
			}
			ErrorReporter.illegalArgument("Required argument \"externalURL\" is missing and does not have an android:defaultValue");
			return null;
		}
		ErrorReporter.illegalArgument("Required argument \"assetName\" is missing and does not have an android:defaultValue");
		return null;
	}
}
