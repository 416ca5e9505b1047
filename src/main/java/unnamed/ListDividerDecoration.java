/*
 * Reserves space below each RecyclerView row and paints that gap as a filled rectangle in one
 * colour. getItemOffsets and onDraw both choose the height from the view type of the adapter item
 * after the row: 8dp when that type is 1 and 1dp otherwise, so the painted band matches the
 * reserved gap. bounds is a scratch Rect reused on every draw, so no Rect is allocated per child.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.studioeleven.galtevia.R;

/**
 * Item decoration that draws a divider below list items.
 *
 * <p>The divider is 8dp high before items whose view type is 1 and 1dp before
 * all others. No divider is drawn within the corner radius above the bottom of
 * the list.</p>
 */
public final class ListDividerDecoration extends RecyclerView.ItemDecoration {

    public final Paint dividerPaint;
    /**
     * Heights are converted from dp to pixels and then truncated by the int cast. At density
     * 2.625, 1dp becomes 2px and 8dp becomes 21px.
     */
    public final int dividerHeight;
    public final int dividerHeightLarge;
    /**
     * A row whose bottom lies within this distance of the list's bottom edge gets no divider
     * drawn, though its offset is still reserved.
     */
    public final float cornerRadius;

    public final Rect bounds = new Rect();

    /** The billing lists' dividers, in the light divider colour. */
    public ListDividerDecoration(Context context) {
        this(context, ContextCompat.getColor(context, R.color.background_divider_light));
    }

    /**
     * dividerColorRes goes straight to setColor, so it must already be a resolved ARGB colour, as
     * the one-argument constructor supplies.
     */
    public ListDividerDecoration(Context context, int dividerColorRes) {
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setColor(dividerColorRes);
        this.dividerPaint = p;
        this.dividerHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1f,
                context.getResources().getDisplayMetrics());
        this.dividerHeightLarge = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f,
                context.getResources().getDisplayMetrics());
        this.cornerRadius = context.getResources().getDimension(R.dimen.corner_radius_medium);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView,
                                RecyclerView.State state) {
        // For the last item, i + 1 is one past the adapter's end, so its offset depends on what
        // the adapter reports for that position.
        int i = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> alertAdapter = recyclerView.getAdapter();
        if (alertAdapter != null) {
            int nextItemViewType = alertAdapter.getItemViewType(i + 1);
            // Larger offset when the next item has view type 1.
            int bottom = (nextItemViewType == 1)
                    ? dividerHeightLarge
                    : dividerHeight;
            // Only the bottom edge is offset; left, top and right stay 0.
            outRect.set(0, 0, 0, bottom);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Iterate over all but the last child.
        int childCount = parent.getChildCount();
        // The last attached child gets no divider; with 5 children, i runs from 0 to 3.
        for (int i = 0; i < childCount - 1; i++) {
            View currentChild = parent.getChildAt(i);
            int itemPosition = parent.getChildAdapterPosition(currentChild);
            RecyclerView.Adapter<?> alertAdapter = parent.getAdapter();
            if (alertAdapter != null) {
                int nextViewType = alertAdapter.getItemViewType(itemPosition + 1);
                View nextChild = parent.getChildAt(i);
                RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

                int left = currentChild.getLeft();
                int right = currentChild.getRight();
                // Without a layout manager the divider spans the child's own left and right. With
                // one, it uses the decorated bounds of nextChild, margins included, shifted by its
                // rounded translationX so the divider follows horizontal animation.
                if (layoutManager != null) {
                    layoutManager.getDecoratedBoundsWithMargins(nextChild, bounds);
                    int rightBound = Math.round(nextChild.getTranslationX()) + bounds.right;
                    left = Math.round(nextChild.getTranslationX()) + bounds.left;
                    right = rightBound;
                }

                float bottom = currentChild.getBottom();
                // Example: in a list 1000px tall with a 16px corner radius, a child ending at 990
                // gets no divider.
                if (bottom < parent.getHeight() - cornerRadius) {
                    float dividerTop = bottom;
                    float dividerBottom = bottom + (
                            (nextViewType == 1) ? dividerHeightLarge : dividerHeight);
                    canvas.drawRect(left, dividerTop, right, dividerBottom,
                            dividerPaint);
                }
            }
        }
    }
}
