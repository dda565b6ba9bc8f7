/*
 * Makes the hardware Back key step back through the insurance screen's web view history, leaving
 * Back to other handlers once that history is empty.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceWebViewScreen;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewKeyListener implements View.OnKeyListener {
    public final InsuranceWebViewScreen screen;

    public WebViewKeyListener(InsuranceWebViewScreen insuranceWebViewScreen) {
        this.screen = insuranceWebViewScreen;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        InsuranceWebViewScreen insuranceWebViewScreen = this.screen;
        int i2 = InsuranceWebViewScreen.NO_VALUE;
        Intrinsics.checkNotNullParameter(insuranceWebViewScreen, "this$0");
        // Only the press of Back steps back,
        // once per press.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            WebView webView = insuranceWebViewScreen.getWebView();
            Boolean canGoBack = webView != null ? Boolean.valueOf(webView.canGoBack()) : null;
            // With no web view, canGoBack stays null and checkNotNull throws NullPointerException.
            Intrinsics.checkNotNull(canGoBack);
            // With no history left, the Back press is not consumed and the web view does not
            // navigate.
            if (canGoBack) {
                WebView webView2 = insuranceWebViewScreen.getWebView();
                if (webView2 != null) {
                    webView2.goBack();
                }
                // True marks this key-down as handled by the listener.
                return true;
            }
        }
        // Returning false leaves every other event unconsumed, so other handlers still receive it.
        return false;
    }
}
