/* Stand-in for one licence entry of Play services oss-licenses' list (a shrunk internal of
   play-services-oss-licenses, not served here); y renders it. */
package com.google.android.gms.internal.oss_licenses;

public final class v {
}
