/*
 * Binder interface (IInterface) for controlling and querying video playback across processes:
 * play, pause, stop and mute, plus reads of time, duration, aspect ratio and state. Every method
 * except the two playback listener accessors declares RemoteException for a failed remote call.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface VideoController extends IInterface {
    float getAspectRatio() throws RemoteException;

    float getCurrentTime() throws RemoteException;

    float getDuration() throws RemoteException;

    int getPlaybackState() throws RemoteException;

    boolean isClickToPlay() throws RemoteException;

    boolean isMuted() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void pause() throws RemoteException;

    void play() throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;

    void setPlaybackListener(VideoLifecycleCallbackProxy videoLifecycleCallbackProxy);

    VideoLifecycleCallbackProxy getPlaybackListener();

    void stop() throws RemoteException;
}
