package unnamed;

import com.google.android.play.core.install.InstallStateUpdatedListener;

/** Stand-in for the app update SDK's install state listener as its decompiled callers hold it (Play's InstallStateUpdatedListener). */
public interface InstallStateListener extends InstallStateUpdatedListener {
}
