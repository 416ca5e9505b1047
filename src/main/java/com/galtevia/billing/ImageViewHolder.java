/*
 * Keeps the row view and its ImageView together. The caller supplies both, so the holder does no
 * view lookup of its own.
 */
package com.galtevia.billing;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** Simple ViewHolder holding a single image. */
public final class ImageViewHolder
    extends RecyclerView.ViewHolder
{
    
    public final ImageView image;
    
    public ImageViewHolder(View itemView, ImageView image) {
        super(itemView);
        this.image = image;
    }
}
