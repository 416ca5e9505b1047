package unnamed;

import android.view.View;

/**
 * A tap on a row of the webcams list: kind 28, a webcam card, hands its webcam to the card's
 * callback; kind 1, the upsell row's button, calls the upsell callback.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final WebcamListItem item;
    public final byte kind;

    public ItemClickListener(WebcamListItem item, byte kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((UpsellItem) item).onClick.invoke();
        } else {
            WebcamItem webcamItem = (WebcamItem) item;
            webcamItem.onClick.invoke(webcamItem.webcam);
        }
    }
}
