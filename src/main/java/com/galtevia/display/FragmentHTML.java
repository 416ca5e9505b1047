/*
 * Shows an HTML page in a WebView, either a bundled asset resolved for the device locale or an
 * external URL, both taken from the fragment arguments. onCreate reads the arguments into fields.
 * onViewCreated binds the WebView and loads the page on first creation only. onSaveInstanceState
 * and restoreState carry the WebView's state across recreation.
 */
package com.galtevia.display;

import unnamed.ErrorReporter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.studioeleven.galtevia.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import unnamed.HtmlArgsReader;
import unnamed.EventEmitter;
import unnamed.AnalyticsRegistry;
import unnamed.AssetResolver;
import unnamed.SupportUrlOverrideClient;
import unnamed.UrlHeaders;

public class FragmentHTML extends EventEmitter {

    public String assetName;

    public String externalURL;
    public WebView webView;
    public final int layoutResId = R.layout.fragment_html;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment has no arguments, so it must be created with a
        // bundle that HtmlArgsReader.fromBundle can read.
        Bundle startArguments = requireArguments();
        startArguments.getClass();
        FragmentHTMLArgs.Companion.getClass();
        FragmentHTMLArgs fragmentHtmlArgs = HtmlArgsReader.fromBundle(startArguments);
        this.assetName = fragmentHtmlArgs.getAssetName();
        this.externalURL = fragmentHtmlArgs.getExternalURL();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.getClass();
        try {
            // Any exception while inflating is caught and null is returned, which leaves the
            // fragment without a view.
            View inflate = inflater.inflate(this.layoutResId, container, false);
            return inflate;
        } catch (Exception e) {
            return null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle outState) {
        outState.getClass();
        super.onSaveInstanceState(outState);
        // webView is only set in onViewCreated, so it can still be null here; in that case nothing
        // is saved.
        WebView webView = this.webView;
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        WebView findViewById = view.findViewById(R.id.webview_html);
        this.webView = findViewById;
        if (savedInstanceState != null && findViewById != null) {
            findViewById.restoreState(savedInstanceState);
        }
        // The page loads only when there is no saved state; after recreation the restored WebView
        // keeps its page instead of reloading.
        if (savedInstanceState == null) {
            String assetName = this.assetName;
            String externalURL = this.externalURL;
            String url = null;

            if (assetName != null) {
                HashSet hashSet = AssetResolver.ASSETS;
                Context requireContext = requireContext();
                requireContext.getClass();
                Locale defaultLocale = Locale.getDefault();
                defaultLocale.getClass();
                url = "file:///android_asset/" + AssetResolver.resolve(assetName, requireContext, defaultLocale);

                logScreenView();
                AnalyticsRegistry.Companion.INSTANCE.getClass();
            } else if (externalURL != null) {
                url = externalURL;

                logScreenView();
                AnalyticsRegistry.Companion.INSTANCE.getClass();
            }

            // Reached when both arguments are null: the error is reported and no page loads.
            if (url == null) {
                ErrorReporter.illegalState("No asset or external URL given");
                return;
            }

            HashMap hashMap = UrlHeaders.headersFor(url);
            WebView webView = this.webView;
            if (webView == null) {
                return;
            }

            // The client is installed before loadUrl so that it is in place from the first load.
            // JavaScript is enabled, and the headers from UrlHeaders are sent with the request.
            webView.setWebViewClient(new SupportUrlOverrideClient(getAnalyticsRegistry(), getBaseActivity()));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url, hashMap);
        }
    }
}
