/*
 * Shows the HTML body of one news item in a WebView. The body is wrapped in a small UTF-8 page
 * whose title is the HTML-encoded launch value and whose style caps image width at the page width.
 * The launch value also becomes the action bar title on each resume. Links the page tries to open
 * are handed to another app through an ACTION_VIEW intent, and Up returns to the news list.
 */
package com.galtevia.news;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.NavUtils;

import com.studioeleven.galtevia.R;
import com.galtevia.app.BaseActivity;
import com.galtevia.data.Spot;

public final class ActivityNewsContent extends BaseActivity {

  @Override
  @SuppressLint("SetJavaScriptEnabled")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_newscontent);
    setSpot((Spot) null);
    setHomeAsUpEnabled(true);

    // The title and the body come as the launch value and option (ActivityNews).
    String data = "<!DOCTYPE html><html><head>"
        + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
        + "<style type=\"text/css\">img {    max-width: 100%;}</style>"
        + "<title>" + TextUtils.htmlEncode(String.valueOf(launchData)) + "</title></head><body>"
        + launchOption
        + "</body></html>";

    WebView webView = findViewById(R.id.newscontent);
    if (webView != null) {
      // This client takes over every link the page tries to open.
      webView.setWebViewClient(new ExternalLinkClient());
      webView.setVerticalScrollBarEnabled(false);
      webView.getSettings().setJavaScriptEnabled(true);
      webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
      webView.setBackgroundColor(0x00000000); // transparent background
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Respond to the action bar's Up/Home button
      case android.R.id.home:
        // Up navigates to an explicit intent for the news list instead of only finishing this
        // screen.
        Intent intent = new Intent(this, ActivityNews.class);
        NavUtils.navigateUpTo(this, intent);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The cast throws ClassCastException if the launch value is anything other than a String or
    // null.
    setActionBarTitle((String) launchData);
  }

  private class ExternalLinkClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Returning true stops the WebView from loading the URL itself, so the link opens only in
      // the activity that handles the view intent.
      Intent browserintent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      startActivity(browserintent);
      return true;
    }

  }

}
