package unnamed;

import com.studioeleven.galtevia.R;

import kotlin.jvm.functions.Function0;

/** The row that offers the other webcams (webcamCount in all) to Plus; its button calls onClick. */
public final class UpsellItem extends WebcamListItem {
    public final Function0<?> onClick;
    public final int webcamCount;

    public UpsellItem(Function0<?> onClick, int webcamCount) {
        this.onClick = onClick;
        this.webcamCount = webcamCount;
    }

    @Override
    public int getViewType() {
        return R.layout.listitem_webcams_upsell;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UpsellItem && ((UpsellItem) other).webcamCount == webcamCount;
    }

    @Override
    public int hashCode() {
        return webcamCount;
    }
}
