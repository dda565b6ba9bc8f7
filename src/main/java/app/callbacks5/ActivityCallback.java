/*
 * Forwards taps on an entry in the article list to the support helper, which opens the article
 * with the tapped id in the activity held here. The last two arguments are passed as null.
 */
package app.callbacks5;

import android.app.Activity;

import com.alsabex.selfcare.ui.fragment.SupportHelpFragment;

import app.support.ZendeskNotifier;
import app.support.ZendeskSupportHelper;
import article.ArticleAdapter;

public final class ActivityCallback implements ArticleAdapter.ArticleClickCallback {
    public final Activity activity;

    @Override
    public final void onArticleClick(long id) {
        Activity activity = this.activity;
        String str = SupportHelpFragment.TAG12;
        ZendeskSupportHelper zendeskSupportHelper = ZendeskNotifier.supportSettings;
        zendeskSupportHelper.showArticle(activity, id, null, null);
    }

    public ActivityCallback(Activity activity) {
        this.activity = activity;
    }
}
