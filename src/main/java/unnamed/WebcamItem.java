/*
 * Ties a webcam to the card layout and to the callback its card calls on a tap, taking the item's
 * identity from the webcam alone.
 */
package unnamed;

import com.galtevia.data.WebcamInfo;
import com.studioeleven.galtevia.R;

import kotlin.jvm.functions.Function1;

/** A webcam card of the webcams list; a tap on it hands the webcam to onClick. */
public final class WebcamItem extends WebcamListItem {
    public final WebcamInfo webcam;
    public final UnitFormatter labelProvider;
    public final Function1<WebcamInfo, ?> onClick;

    public WebcamItem(WebcamInfo webcam, UnitFormatter labelProvider, Function1<WebcamInfo, ?> onClick) {
        this.webcam = webcam;
        this.labelProvider = labelProvider;
        this.onClick = onClick;
    }

    @Override
    public int getViewType() {
        return R.layout.listitem_webcams_card;
    }

    /**
     * Only the webcam counts: two items for the same webcam with different formatters or callbacks
     * compare equal, and hashCode uses the same field to stay consistent.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof WebcamItem && ((WebcamItem) other).webcam.equals(webcam);
    }

    @Override
    public int hashCode() {
        return webcam.hashCode();
    }
}
