package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Stand-in for androidx.core's InputContentInfoCompat implementation interface (package-private in
 * core): the content URI of a committed keyboard content, its description, its link URI, and the
 * call when its permission is given back.
 */
public interface ContentInfoSource {
    Uri getUri();

    ClipDescription getDescription();

    Uri getFallbackUri();

    void onDetached();
}
