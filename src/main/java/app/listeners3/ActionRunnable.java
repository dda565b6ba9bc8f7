package app.listeners3;

import android.view.View;
import com.alsabex.api.model.newsfeed.ArticleActionType;
import com.alsabex.selfcare.data.map.NCLEventArticleFragment;
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel;

/**
 * Runnable whose kind sets the type of target. Kind 0 needs the fragment, and any other kind needs
 * an EntertainerViewModel. A mismatch throws ClassCastException.
 */
public final class ActionRunnable implements io.reactivex.functions.Action {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final NCLEventArticleFragment fragment = (NCLEventArticleFragment) target;
                fragment.trackArticleAction(ArticleActionType.reminder);
                return;

            default:
                final EntertainerViewModel viewModel = (EntertainerViewModel) target;
                viewModel.progressVisibility.setValue(View.GONE);
                return;
        }
    }
}
