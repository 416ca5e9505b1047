/*
 * Keeps a checkout feature panel in step with a scrolling RecyclerView. Each time the RecyclerView
 * reports a scroll, the listener reads a position from the list's LinearLayoutManager. It passes
 * that position, the item list and the three TextViews captured at construction to
 * FragmentCheckout.showFeatureAt.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevia.billing.FragmentCheckout;

import java.util.List;

public final class CheckoutScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView primaryText;
    public final List items;
    public final TextView primaryText2;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    public CheckoutScrollListener(RecyclerView primaryText, FragmentCheckout fragmentCheckout, List items, TextView primaryText2, TextView secondaryText, TextView tertiaryText) {
        this.primaryText = primaryText;
        this.items = items;
        this.primaryText2 = primaryText2;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = this.primaryText.getLayoutManager();
        // getClass() acts only as a null check: a RecyclerView without a layout manager throws
        // NullPointerException here. The cast below then needs a LinearLayoutManager, or it throws
        // ClassCastException.
        layoutManager.getClass();
        int position = ((LinearLayoutManager) layoutManager).Q0();
        TextView primaryText2 = this.primaryText2;
        // Each TextView gets the same null check before it is handed on.
        primaryText2.getClass();
        TextView secondaryText = this.secondaryText;
        secondaryText.getClass();
        TextView tertiaryText = this.tertiaryText;
        tertiaryText.getClass();
        FragmentCheckout.showFeatureAt(position, this.items, primaryText2, secondaryText, tertiaryText);
    }
}
