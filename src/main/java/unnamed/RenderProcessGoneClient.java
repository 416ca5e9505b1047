/*
 * Reacts to a WebView's renderer process exiting by tearing down the session's web view and
 * reporting the loss. The session's rendererGone flag means only the first callback does this
 * work, and later callbacks just return true. A config flag can opt out, in which case the method
 * returns false and nothing is torn down.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

public final class RenderProcessGoneClient extends BaseWebViewClient {
    public RenderProcessGoneClient(WebViewSession session, WebViewErrorListener webWindowError, boolean enabled, WebViewSettings settings) {
        super(session, webWindowError, enabled, settings);
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        boolean didCrash = renderProcessGoneDetail.didCrash();
        int rendererPriorityAtExit = renderProcessGoneDetail.rendererPriorityAtExit();
        WebViewSession session = this.session;
        // compareAndSet lets the teardown run at most once per session, even when callbacks repeat
        // or race.
        if (session.rendererGone.compareAndSet(false, true)) {
            ConfigFlag configFlag = ConfigKeys.RENDER_PROCESS_GONE_FLAG;
            ConfigHolder2 holder = ConfigHolder2.instance;
            if (((Boolean) holder.flags.read(configFlag)).booleanValue()) {
                return false;
            }
            ManagedWebView managedView = session.webView;
            // The view is removed from its parent before destroy(), so the layout no longer holds
            // the WebView once it is destroyed.
            ViewParent parent = managedView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) managedView.getParent()).removeView(managedView);
            }
            managedView.destroy();
            RenderProcessGoneInfo info = new RenderProcessGoneInfo(rendererPriorityAtExit, didCrash);
            // The listener is taken from the destroyed view and gets the detail object first, then
            // the code 10003.
            WebViewErrorListener listener = managedView.errorListener;
            listener.onError(info);
            listener.onErrorCode(10003);
        }
        return true;
    }
}
