/*
 * Interface for a builder that takes extras, a color scheme and a URI before build returns a
 * ContentInfoCompat.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface LinkBuilder {

  void setExtras(Bundle extras);

  void setColorScheme(int colorScheme);

  void setUri(Uri uri);

  ContentInfoCompat build();
}
