package unnamed;

import android.net.Uri;

import androidx.navigation.NavDeepLinkRequest;

/** Stand-in for Navigation's deep link request built from an intent's data, action and type ({@code kind}: the R8 constructor tag). */
public final class UriRequest {
    public final NavDeepLinkRequest request;
    public final byte kind;

    public UriRequest(Uri uri, String action, String mimeType, byte kind) {
        this.request = new NavDeepLinkRequest(uri, action, mimeType);
        this.kind = kind;
    }
}
