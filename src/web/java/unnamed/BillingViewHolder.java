package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A product row of the billing list (BillingListAdapter): supporter label, price, billing period
 * (and its default colour), price per month, icon, period explanation and purchase button.
 */
public final class BillingViewHolder extends RecyclerViewHolderBase {
    public TextView donateLabel;
    public TextView price;
    public int defaultPeriodColor;
    public TextView period;
    public TextView pricePerMonth;
    public ImageView icon;
    public TextView periodExplain;
    public Button purchaseButton;

    public BillingViewHolder(View itemView) {
        super(itemView);
    }
}
