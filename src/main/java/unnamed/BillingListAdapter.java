/*
 * Shows subscription products as RecyclerView rows whose layout depends on whether the product is
 * purchased, whether the user is a supporter and whether the list sits in an overlay.
 * onCreateViewHolder inflates one of five layouts and caches the views it finds, any of which may
 * be absent. onBindViewHolder then fills the price, period and per-month texts from the product's
 * price info, and sets drawable levels and colours for purchase and selection state. Callers set
 * products, selectedProductId and showSwitchLabel and then rebind. formatPrice renders amounts in
 * the device locale.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.studioeleven.galtevia.R;
import com.galtevia.billing.ProductListItem;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public final class BillingListAdapter extends AlertListAdapterBase {
    public final Context context;
    public final boolean isOverlay;
    public final UserStatus userStatus;
    /**
     * Raw list whose entries are cast to ProductListItem on every read; bind also uses its size to
     * recognise the last row.
     */
    public List products;
    public final ReplaySubject itemCache;
    public final LayoutInflater inflater;
    /**
     * Chooses the purchase button text: the switch label when true, the choose label when false.
     */
    public boolean showSwitchLabel;
    /**
     * Product id of the highlighted row, or null for none; bind compares it with
     * productDetails.productId to raise that row's background level by 10.
     */
    public String selectedProductId = null;

    /**
     * z turns on overlay mode, which picks the overlay layout for unpurchased non-supporter rows
     * and changes the background level of selected or purchased rows. The product list starts
     * empty, so getItemCount is 0 until products is replaced.
     */
    public BillingListAdapter(Context context, UserStatus userStatus, boolean z) {
        super();
        this.context = context;
        this.userStatus = userStatus;
        this.isOverlay = z;
        this.products = new ArrayList();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // getClass() dereferences the inflater, so a null value fails here rather than at first
        // inflation.
        layoutInflater.getClass();
        this.inflater = layoutInflater;
        this.itemCache = new ReplaySubject();
    }

    /**
     * View type 1 marks a purchased product and 0 any other; onCreateViewHolder relies on this to
     * pick the purchased layouts.
     */
    @Override
    public final int getItemViewType(int n) {
        return ((ProductListItem) this.products.get(n)).isPurchased() ? 1 : 0;
    }

    @Override
    public final int getItemCount() {
        return this.products.size();
    }

    @Override
    public final RecyclerViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int n) {
        boolean bl;
        if (n == 1) {
            bl = true;
        } else {
            bl = false;
        }
        View view;
        // Supporters always get a supporter layout, whatever the overlay flag. Other users get the
        // purchased layout first, then the overlay layout, then the plain one.
        if (this.userStatus == UserStatus.SUPPORTER) {
            view = this.inflater.inflate(bl ? R.layout.listitem_billing_supporter_purchased
                    : R.layout.listitem_billing_supporter, viewGroup, false);
            view.getClass();
        } else {
            view = this.inflater.inflate(bl ? R.layout.listitem_billing_purchased
                    : this.isOverlay ? R.layout.listitem_billing_overlay : R.layout.listitem_billing, viewGroup, false);
            view.getClass();
        }
        // Each layout holds a different subset of these views, so any lookup may return null, and
        // every use in onBindViewHolder checks for it.
        BillingViewHolder billingViewHolder = new BillingViewHolder(view);
        billingViewHolder.donateLabel = (TextView) view.findViewById(R.id.textview_billing_supporter_label_donate);
        billingViewHolder.price = (TextView) view.findViewById(R.id.textview_billing_price);
        TextView periodView = (TextView) view.findViewById(R.id.textview_billing_period);
        if (periodView != null) {
            // The period text's initial colour is saved so a recycled holder can return to it
            // after a purchased row has tinted it with the positive colour.
            billingViewHolder.defaultPeriodColor = periodView.getTextColors().getDefaultColor();
        } else {
            periodView = null;
        }
        billingViewHolder.period = periodView;
        billingViewHolder.pricePerMonth = (TextView) view.findViewById(R.id.textview_billing_price_per_month);
        billingViewHolder.icon = (ImageView) view.findViewById(R.id.imageview_billing_icon);
        billingViewHolder.periodExplain = (TextView) view.findViewById(R.id.textview_billing_period_explain);
        billingViewHolder.purchaseButton = (Button) view.findViewById(R.id.button_billing_purchase);
        // The whole row is clickable, and the listener receives both the holder and this adapter.
        view.setOnClickListener(new DispatchingClickListener(billingViewHolder, this, (byte) 16));
        return billingViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolderBase viewHolder, int n) {
        BillingViewHolder billingViewHolder = (BillingViewHolder) viewHolder;
        // Only subscription products are bound; any other product type goes to
        // ErrorReporter.illegalArgument.
        if (ArgumentChecks.areEqual(((ProductListItem) this.products.get(n)).getProductDetails().productType, "subs")) {
            Integer one = 1;
            ProductListItem productListItem = (ProductListItem) this.products.get(n);
            ProductDetails productDetails = productListItem.component1();
            boolean isPurchase = productListItem.isPurchased();
            // Price info may be null. In that case the period, micros and currency fall back to
            // null, -1 and null, and the row takes the branch without a price.
            PriceInfo priceInfo = HashUtils2.toPriceInfo(productDetails);
            Pattern periodPattern = PeriodParser.PERIOD_PATTERN;
            MenuItemTag menuItemTag = PeriodParser.parse(priceInfo != null ? priceInfo.period : null);
            long price = priceInfo != null ? priceInfo.micros : -1L;
            String currencyCode = priceInfo != null ? priceInfo.currencyCode : null;
            Context context = this.context;
            // A row counts as priced only with a parsed period, more than zero micros and a
            // non-blank currency code, so a product at 0 micros is handled like missing data.
            boolean hasPrice = menuItemTag != null && price > 0L && currencyCode != null && !StringUtils.isBlank(currencyCode);

            if (hasPrice) {
                String unit = (String) menuItemTag.unit;
                Object count = menuItemTag.count;
                ImageView imageView = billingViewHolder.icon;
                int backgroundLevel = 0;
                boolean isSupporter = this.userStatus == UserStatus.SUPPORTER;
                // Purchased icons use level 1000. Unpurchased supporter rows use 10000 plus the
                // position, so the third row (n = 2) gets 10002.
                if (isSupporter) {
                    if (imageView != null) {
                        int imageLevel;
                        if (isPurchase) {
                            imageLevel = 1000;
                        } else {
                            imageLevel = n + 10000;
                        }
                        imageView.setImageLevel(imageLevel);
                    }
                } else if (imageView != null) {
                    int imageLevel;
                    if (isPurchase) {
                        imageLevel = 1000;
                    } else {
                        // Unpurchased non-supporter rows take the level from the period count: the
                        // matched unit gives the count, four times it or 48 times it. A count of 3
                        // therefore gives 3, 12 or 144, and any other unit gives 0.
                        switch (unit.hashCode()) {
                            case 77:
                                imageLevel = unit.equals("") ? 4 * ((Number) count).intValue() : 0;
                                break;
                            case 87:
                                imageLevel = unit.equals("") ? ((Number) count).intValue() : 0;
                                break;
                            case 89:
                                imageLevel = unit.equals("") ? 48 * ((Number) count).intValue() : 0;
                                break;
                            default:
                                imageLevel = 0;
                                break;
                        }
                    }
                    imageView.setImageLevel(imageLevel);
                }
                TextView textView = billingViewHolder.period;
                if (textView != null) {
                    // The plural strings receive the count both as quantity and as format
                    // argument; a unit that matches neither check leaves the period text empty.
                    textView.setText(ArgumentChecks.areEqual(unit, "")
                            ? context.getResources().getQuantityString(R.plurals.billing_period_monthly_android,
                            ((Number) count).intValue(), count)
                            : ArgumentChecks.areEqual(unit, "")
                            ? context.getResources().getQuantityString(R.plurals.billing_period_yearly_android,
                            ((Number) count).intValue(), count) : "");
                }
                TextView textView2;
                // Counts of 1, 3 and 6 in the tag's unit select the monthly, quarterly and
                // half-yearly explanations. Any other period reaches the last branch, where the
                // text is cleared unless the yearly check matches.
                if (menuItemTag.equals(new MenuItemTag(one, ""))) {
                    textView2 = billingViewHolder.periodExplain;
                    if (textView2 != null) {
                        textView2.setText(R.string.billing_period_explanation_monthly);
                    }
                } else if (menuItemTag.equals(new MenuItemTag(3, ""))) {
                    textView2 = billingViewHolder.periodExplain;
                    if (textView2 != null) {
                        textView2.setText(R.string.billing_period_explanation_quarterly);
                    }
                } else if (menuItemTag.equals(new MenuItemTag(6, ""))) {
                    textView2 = billingViewHolder.periodExplain;
                    if (textView2 != null) {
                        textView2.setText(R.string.billing_period_explanation_halfyearly);
                    }
                } else {
                    boolean isYearly = menuItemTag.equals(new MenuItemTag(one, ""));
                    textView2 = billingViewHolder.periodExplain;
                    if (isYearly) {
                        if (textView2 != null) {
                            textView2.setText(R.string.billing_period_explanation_yearly);
                        }
                    } else if (textView2 != null) {
                        textView2.setText(null);
                    }
                }
                // Micros are millionths of the currency unit, so 4990000 micros become 4.99.
                float priceValue = price / 1000000.0F;
                TextView textView3 = billingViewHolder.price;
                if (textView3 != null) {
                    textView3.setText(BillingListAdapter.formatPrice(currencyCode, priceValue));
                }
                // For non-supporters, purchased rows show no price, per-month price or
                // explanation, overwriting the texts set above; supporters keep their price.
                if (isPurchase && !isSupporter) {
                    textView2 = billingViewHolder.price;
                    if (textView2 != null) {
                        textView2.setText(null);
                    }
                    textView2 = billingViewHolder.pricePerMonth;
                    if (textView2 != null) {
                        textView2.setText(null);
                    }
                    textView2 = billingViewHolder.periodExplain;
                    if (textView2 != null) {
                        textView2.setText(null);
                    }
                } else {
                    Float pricePerMonth;
                    // The per-month price divides the total by the count for the first matching
                    // unit, and by count times 12 for the second. So 24.00 with a count of 2 gives
                    // 12.00 or 1.00, and other units get no per-month label.
                    if (ArgumentChecks.areEqual(unit, "")) {
                        pricePerMonth = priceValue / ((Number) count).floatValue();
                    } else if (ArgumentChecks.areEqual(unit, "")) {
                        pricePerMonth = priceValue / (((Number) count).intValue() * 12);
                    } else {
                        pricePerMonth = null;
                    }
                    textView3 = billingViewHolder.pricePerMonth;
                    if (textView3 != null) {
                        textView3.setText(pricePerMonth != null
                                ? context.getString(R.string.billing_price_per_month_label_android,
                                BillingListAdapter.formatPrice(currencyCode, pricePerMonth.floatValue())) : null);
                    }
                }
                Drawable background = billingViewHolder.itemView.getBackground();
                String selectedId = this.selectedProductId;
                // A null selection never matches, so no row is highlighted until selectedProductId
                // is set.
                boolean isSelected = selectedId != null && selectedId.equals(productDetails.productId);
                // Background level encodes selection, overlay mode and the item's position in the list
                if (isSelected || isPurchase) {
                    // Selection adds 10. Position then adds 6 in overlay mode, 1 for the first
                    // row, 2 for the last and 5 otherwise; a single row counts as first. A
                    // selected last row of four in a normal list gets 12, and rows that are
                    // neither selected nor purchased stay at 0.
                    if (isSelected) {
                        backgroundLevel = 10;
                    }
                    if (this.isOverlay) {
                        backgroundLevel += 6;
                    } else if (n == 0) {
                        backgroundLevel++;
                    } else if (n == this.products.size() - 1) {
                        backgroundLevel += 2;
                    } else {
                        backgroundLevel += 5;
                    }
                }
                // The level is set on every bind because a recycled holder keeps the previous
                // row's background level.
                background.setLevel(backgroundLevel);
                TextView periodView = billingViewHolder.period;
                // Purchased rows tint the period, label and price with the positive colour, and
                // the else branch restores each one. Both branches must touch the same views, or
                // recycled rows keep stale colours.
                if (isPurchase) {
                    if (periodView != null) {
                        periodView.setTextColor(context.getColor(R.color.state_positive_text));
                    }
                    TextView donateLabel = billingViewHolder.donateLabel;
                    if (donateLabel != null) {
                        donateLabel.setTextColor(context.getColor(R.color.state_positive_text));
                    }
                    donateLabel = billingViewHolder.donateLabel;
                    if (donateLabel != null) {
                        donateLabel.setText(Base64Util.getText(context, R.string.billing_donation_purchased_label));
                    }
                    TextView priceView = billingViewHolder.price;
                    if (priceView != null) {
                        priceView.setTextColor(context.getColor(R.color.state_positive_text));
                    }
                } else {
                    if (periodView != null) {
                        periodView.setTextColor(billingViewHolder.defaultPeriodColor);
                    }
                    TextView donateLabel = billingViewHolder.donateLabel;
                    if (donateLabel != null) {
                        donateLabel.setTextColor(context.getColor(R.color.text_tertiary));
                    }
                    donateLabel = billingViewHolder.donateLabel;
                    if (donateLabel != null) {
                        donateLabel.setText(Base64Util.getText(context, R.string.billing_donation_label));
                    }
                    TextView priceView = billingViewHolder.price;
                    // Unpurchased prices use the tertiary colour for supporters and the accent
                    // colour for other users.
                    if (isSupporter) {
                        if (priceView != null) {
                            priceView.setTextColor(context.getColor(R.color.text_tertiary));
                        }
                    } else {
                        if (priceView != null) {
                            priceView.setTextColor(context.getColor(R.color.accent_middle));
                        }
                    }
                }
            } else {
                // Without usable price data the three price texts are cleared so a recycled row
                // shows no stale amount; icon, background and colours keep their previous state.
                TextView clearedView = billingViewHolder.period;
                if (clearedView != null) {
                    clearedView.setText(null);
                }
                clearedView = billingViewHolder.price;
                if (clearedView != null) {
                    clearedView.setText(null);
                }
                clearedView = billingViewHolder.pricePerMonth;
                if (clearedView != null) {
                    clearedView.setText(null);
                }
            }
            // The button label depends on showSwitchLabel and is set whether or not price data was
            // usable.
            TextView purchaseButton = billingViewHolder.purchaseButton;
            if (purchaseButton != null) {
                purchaseButton.setText(Base64Util.getText(context,
                        showSwitchLabel ? R.string.generic_switch : R.string.generic_choose));
            }
        } else {
            ErrorReporter.illegalArgument("IAP products not supported");
        }
    }

    /**
     * Formats the amount in the default locale's currency style with the given currency. Whole
     * amounts, detected by comparing with the truncated value, drop all decimals, so 5.0 shows no
     * fraction digits. A fractional amount in a currency whose format has zero fraction digits
     * gets two, so 2.5 is not rounded to a whole number.
     */
    public static String formatPrice(String currencyCode, float amount) {
        // NaN yields an empty string rather than a formatted value.
        if (Float.isNaN(amount)) {
            return "";
        }
        try {
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.getDefault());
            currencyInstance.setCurrency(Currency.getInstance(currencyCode));
            if (amount == MathUtils.truncate(amount)) {
                currencyInstance.setMaximumFractionDigits(0);
            } else if (currencyInstance.getMaximumFractionDigits() == 0) {
                currencyInstance.setMaximumFractionDigits(2);
            }
            String formatted = currencyInstance.format(amount);
            formatted.getClass();
            return formatted;
        } catch (UnsupportedOperationException unused_ex) {
            return String.valueOf(amount);
        }
    }

}
