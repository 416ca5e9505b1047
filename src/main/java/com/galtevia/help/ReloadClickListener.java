/*
 * Reloads the web view of a help or imprint fragment on click; kind 0 casts the stored fragment to
 * FragmentHelp and any other kind casts it to FragmentImprint.
 */
package com.galtevia.help;

import android.view.View;
import android.webkit.WebView;

import app.base.BaseFragment;

public final class ReloadClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseFragment fragment;

    /**
     * The kind must match the fragment's class, or the cast in onClick throws ClassCastException.
     */
    public ReloadClickListener(BaseFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FragmentHelp help = (FragmentHelp) this.fragment;
                WebView webView = help.webView;
                // A null web view makes the click do nothing.
                if (webView != null) {
                    webView.reload();
                    break;
                }
                break;
            default:
                FragmentImprint imprint = (FragmentImprint) this.fragment;
                WebView webView2 = imprint.webView;
                if (webView2 != null) {
                    webView2.reload();
                    break;
                }
                break;
        }
    }
}
