/*
 * Stand-in for the ads SDK's video ad view listener (play-services-ads is not served): told of the
 * player's lifecycle; windowEvent reports the view's visibility to the ad's script.
 */
package unnamed;

public abstract class PlayerListener {
    public WindowEventRunnable windowEvent;

    public abstract void onPrepare();

    public abstract void onPlay();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onRelease();

    public abstract void onReset();
}
