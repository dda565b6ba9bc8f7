/*
 * Rx action for the purchase action on an event article. It always records the purchase first. If
 * an event id is present and the host activity is a FragmentFactory, it asks the factory for
 * screen 16001 with the event id and the article id. Only when that yields no fragment, or there
 * is no event id, is the fallback URL opened in WebViewActivity. When both values are null, the
 * purchase is only tracked.
 */
package app.listeners3;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.map.FragmentFactory;

import com.alsabex.api.model.newsfeed.ArticleActionType;
import com.alsabex.selfcare.data.map.NCLEventArticleFragment;
import com.alsabex.selfcare.ui.fragment.BaseFragment;
import com.alsabex.selfcare.util.webview.WebViewActivity;

public final class PurchaseRunnable implements io.reactivex.functions.Action {
  public final NCLEventArticleFragment fragment;
  
  public final String eventId;
  
  public final String fallbackUrl;
  
  public PurchaseRunnable(NCLEventArticleFragment fragment, String $eventId, String $fallbackUrl) {
    this.fragment = fragment;
    this.eventId = $eventId;
    this.fallbackUrl = $fallbackUrl;
  }
  
  @Override
  public final void run() {
    NCLEventArticleFragment this$0 = this.fragment;
    String str1 = this.eventId, fallbackUrl = this.fallbackUrl;
    int instanceCounter = NCLEventArticleFragment.instanceCounter;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.trackArticleAction(ArticleActionType.purchase);
    // The in-app event screen is preferred; the web page is the fallback.
    if (str1 != null) {
      FragmentFactory fragmentFactory;
      FragmentActivity activity = this$0.getActivity();
      BaseFragment baseFragment = null;
      // Hosts that are not a FragmentFactory skip the in-app screen and go to the fallback URL.
      if (activity instanceof FragmentFactory) {
        fragmentFactory = (FragmentFactory)activity;
      } else {
        fragmentFactory = null;
      } 
      if (fragmentFactory != null) {
        Bundle bundle = new Bundle();
        bundle.putString("event_id", str1);
        bundle.putString("circles_event_id", this$0.articleId);
        // The bundle carries the event id and the fragment's article id under separate keys.
        baseFragment = fragmentFactory.createFragment(16001, false, bundle);
      } 
      // A non-null fragment means the factory handled the purchase, so the fallback is skipped; a
      // null result falls through to the web page.
      if (baseFragment != null)
        return; 
    } 
    if (fallbackUrl != null) {
      Intent intent = new Intent(this$0.getContext(), WebViewActivity.class);
      intent.putExtra("x-url", fallbackUrl);
      this$0.startActivity(intent);
    } 
  }
}
