package unnamed;

import com.galtevia.data.WebcamInfo;
import com.studioeleven.galtevia.R;

import io.getstream.photoview.PhotoView;

/** A webcam's picture as a page of the webcams pager; photoView is the view it was last bound to. */
public final class WebcamImageItem extends WebcamListItem {
    public final WebcamInfo info;
    public PhotoView photoView;

    public WebcamImageItem(WebcamInfo info) {
        this.info = info;
    }

    @Override
    public int getViewType() {
        return R.layout.listitem_webcams_viewpager;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WebcamImageItem && ((WebcamImageItem) other).info.equals(info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }
}
