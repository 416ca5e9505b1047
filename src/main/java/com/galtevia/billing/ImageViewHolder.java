package com.galtevia.billing;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.o_2;

/** Simple ViewHolder holding a single image. */
public final class ImageViewHolder
    extends o_2
{
    
    public final ImageView image;
    
    /**
     * The image is kept as passed in, not looked up from itemView.
     */
    public ImageViewHolder(View itemView, ImageView image) {
        super(itemView);
        this.image = image;
    }
}
