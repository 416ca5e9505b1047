/*
 * Stand-in for the ExoPlayer copy's spatializer watcher inside the ads SDK (not public API): when
 * the spatializer is switched on or off or becomes available, the track selection is redone
 * (the runnable). The holder is MultiStateHolder kind 11.
 */
package unnamed;

import android.media.Spatializer;

public final class SpatializerListener implements Spatializer.OnSpatializerStateChangedListener {
    public final MultiStateHolder holder;
    public final Runnable onChange;

    public SpatializerListener(MultiStateHolder holder, Runnable onChange) {
        this.holder = holder;
        this.onChange = onChange;
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        onChange.run();
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        onChange.run();
    }
}
