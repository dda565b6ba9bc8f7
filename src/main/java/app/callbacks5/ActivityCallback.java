package app.callbacks5;

import android.app.Activity;

import com.alsabex.selfcare.ui.fragment.SupportHelpFragment;

import app.support.ZendeskNotifier;
import app.support.ZendeskSupportHelper;
import articles.ArticleAdapter;

/**
 * Opens the selected help article in the activity given at construction, using the shared Zendesk
 * support settings.
 */
public final class ActivityCallback implements ArticleAdapter.OnValueSelectedListener {
    public final Activity activity;

    @Override
    public final void onValueSelected(long id) {
        Activity activity = this.activity;
        String str = SupportHelpFragment.TAG12;
        ZendeskSupportHelper zendeskSupportHelper = ZendeskNotifier.supportSettings;
        ZendeskSupportHelper.showArticle(zendeskSupportHelper, activity, id, null, null, 12);
    }

    public ActivityCallback(Activity activity) {
        this.activity = activity;
    }
}
