/*
 * Stands in for androidx.core's ContentInfoCompat.BuilderCompat (package-private in androidx.core.view):
 * the builder behind ContentInfoCompat.Builder, one implementation a platform level (the merged
 * DispatchHolder kind 11 is the API 31 one, on the platform's ContentInfo.Builder).
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface ContentBuilder {
    ContentInfoCompat build();

    void setLinkUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
