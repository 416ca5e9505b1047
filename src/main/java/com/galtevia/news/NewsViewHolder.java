/*
 * Plain holder of mutable title, subtitle and detail TextView references for one news item.
 */
package com.galtevia.news;

import android.widget.TextView;

public final class NewsViewHolder {
    public TextView title;
    public TextView subtitle;
    public TextView detail;
}
