/*
 * Rx action for the view action on an event article. It records the view through the fragment's
 * article tracking and then, if a URL is present, opens it in WebViewActivity under the "x-url"
 * extra.
 */
package app.listeners3;

import android.content.Intent;

import com.alsabex.api.model.newsfeed.ArticleActionType;
import com.alsabex.selfcare.data.map.NCLEventArticleFragment;
import com.alsabex.selfcare.util.webview.WebViewActivity;

public final class OpenUrlRunnable implements io.reactivex.functions.Action {
  public final NCLEventArticleFragment fragment;
  
  public final String url;
  
  public OpenUrlRunnable(NCLEventArticleFragment fragment, String url) {
    this.fragment = fragment;
    this.url = url;
  }
  
  @Override
  public final void run() {
    NCLEventArticleFragment this$0 = this.fragment;
    String str = this.url;
    int instanceCounter = NCLEventArticleFragment.instanceCounter;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.trackArticleAction(ArticleActionType.view);
    // A null URL still records the view, but nothing is opened.
    if (str != null) {
      Intent intent = new Intent(this$0.getContext(), WebViewActivity.class);
      intent.putExtra("x-url", str);
      this$0.startActivity(intent);
    } 
  }
}
