package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Space between the rows of a list (kind 1: the weather warnings, 8 dp below each row). */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final byte kind;

    public SpacingDecoration(byte kind) {
        this.kind = kind;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = (int) (8 * view.getResources().getDisplayMetrics().density);
    }
}
