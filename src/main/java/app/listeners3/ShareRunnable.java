/*
 * Rx action for the share action on an event article; it only records the share through the
 * fragment's article tracking and does nothing else.
 */
package app.listeners3;

import com.alsabex.api.model.newsfeed.ArticleActionType;
import com.alsabex.selfcare.data.map.NCLEventArticleFragment;

public final class ShareRunnable implements io.reactivex.functions.Action {
  public final NCLEventArticleFragment fragment;
  
  public ShareRunnable(NCLEventArticleFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void run() {
    NCLEventArticleFragment this$0 = this.fragment;
    int instanceCounter = NCLEventArticleFragment.instanceCounter;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.trackArticleAction(ArticleActionType.share);
  }
}
