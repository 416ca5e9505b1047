package unnamed;

import android.view.View;

/** Stand-in for the ads SDK's native ad view events: the ad view was attached, clicked, or made an impression. */
public interface AdViewEventListener {
    void onViewAttached(View adContainer);

    void onAdClicked();

    void onAdImpression();
}
