/*
 * Click listener that calls loadNews on the FragmentNews it was given, once per click, whatever
 * view was clicked.
 */
package com.galtevia.news;

import android.view.View;

public final class NewsReloadListener implements View.OnClickListener {
    public final FragmentNews fragment;
    public NewsReloadListener(FragmentNews fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        fragment.loadNews();
    }
}
