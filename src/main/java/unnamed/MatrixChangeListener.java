package unnamed;

import android.graphics.RectF;
import android.view.ViewParent;

import io.getstream.photoview.OnMatrixChangedListener;
import io.getstream.photoview.PhotoView;

/**
 * A webcam picture that is zoomed in keeps the swipes for itself (kind 9): while it is larger
 * than its view, the pager around it does not take the touch to turn the page.
 */
public final class MatrixChangeListener implements OnMatrixChangedListener {
    public final PhotoView photoView;
    public final byte kind;

    public MatrixChangeListener(PhotoView photoView, byte kind) {
        this.photoView = photoView;
        this.kind = kind;
    }

    @Override
    public void onMatrixChanged(RectF rect) {
        ViewParent parent = photoView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(photoView.getScale() > photoView.getMinimumScale());
        }
    }
}
