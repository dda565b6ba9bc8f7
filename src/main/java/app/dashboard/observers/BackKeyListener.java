package app.dashboard.observers;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.alsabex.selfcare.dashboard.telco.view.cards.CvsWebViewFragment;

// Navigates the fragment's web view back when the back key is pressed
public final class BackKeyListener implements View.OnKeyListener {
    public final CvsWebViewFragment fragment;

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        CvsWebViewFragment webFragment = this.fragment;
        int DEFAULT_FLAG = CvsWebViewFragment.DEFAULT_FLAG;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webFragment, "this$0");
        // Because the up event is ignored,
        // each press moves back one page.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            WebView currentView = webFragment.getWebView();
            Boolean canGoBack = null;
            if (currentView != null) {
                canGoBack = currentView.canGoBack();
            }
            kotlin.jvm.internal.Intrinsics.checkNotNull(canGoBack);
            if (canGoBack) {
                WebView webView = webFragment.getWebView();
                if (webView != null) {
                    webView.goBack();
                }
                return true;
            }
        }
        // Returns false when the web view has not gone back, so other handlers still receive the
        // back key in that case.
        return false;
    }

    public BackKeyListener(CvsWebViewFragment fragment) {
        this.fragment = fragment;
    }
}
