/*
 * Holds the views of one product row as mutable fields that binding code fills in after
 * construction. The constructor sets none of them, so they start null.
 */
package com.galtevia.billing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductItemViewHolder
    extends RecyclerView.ViewHolder
{
    public TextView titleText;
    public TextView subtitleText;
    public TextView priceText;
    public TextView descriptionText;
    public TextView durationText;
    public TextView badgeText;
    public Button   actionButton;
    public ImageView icon;
    
    /**
     * Stays 0 until a caller stores the row's index.
     */
    public int position;
    
    public ProductItemViewHolder(View itemView) {
        super(itemView);
    }
}
