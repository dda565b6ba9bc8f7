/*
 * Wraps a call to the fragment's trackArticleAction with an action type fixed at construction, so
 * it can be passed to RxJava wherever an Action is expected, for example to doFinally.
 */
package app.listeners3;

import com.alsabex.api.model.newsfeed.ArticleActionType;
import com.alsabex.selfcare.data.map.NCLEventArticleFragment;

public final class ActionTypeRunnable implements io.reactivex.functions.Action {
    public final NCLEventArticleFragment fragment;
    public final ArticleActionType actionType;

    public ActionTypeRunnable(NCLEventArticleFragment fragment, ArticleActionType actionType) {
        this.fragment = fragment;
        this.actionType = actionType;
    }


    @Override
    public final void run() {
        NCLEventArticleFragment fragment = this.fragment;
        ArticleActionType actionType = this.actionType;
        fragment.trackArticleAction(actionType);
    }
}
