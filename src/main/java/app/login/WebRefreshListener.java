/*
 * Pull-to-refresh handler for the web signup screen that reloads the fragment's web view.
 */
package app.login;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.v2.login.WebSignUpFragment;

import kotlin.jvm.internal.Intrinsics;

public final class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WebSignUpFragment fragment;

    public WebRefreshListener(WebSignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        WebSignUpFragment fragment = this.fragment;
        int requestCode = WebSignUpFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        WebView webView = fragment.wvContent;
        if (webView != null) {
            webView.reload();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("wvContent");
            throw null;
        }
    }
}
