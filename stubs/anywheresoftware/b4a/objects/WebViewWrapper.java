// Stand-in for the B4A core runtime's WebViewWrapper: raises OverrideUrl(url), whose answer
// decides whether the link leaves the WebView, and PageFinished(url).
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        // JavaScript stays off in this stub, which is Android's default, whereas B4A's WebView
        // turns it on by default.
        getObject().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return Boolean.TRUE.equals(ba.raiseEvent(view, WebViewWrapper.this.eventName + "_overrideurl", url));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ba.raiseEvent(view, WebViewWrapper.this.eventName + "_pagefinished", url);
            }
        });
    }

    public void LoadUrl(String url) {
        getObject().loadUrl(url);
    }

    public void StopLoading() {
        getObject().stopLoading();
    }
}
