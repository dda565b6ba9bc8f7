/*
 * Applies a loaded page of events to the discover fragment for kind 0, then decides whether to
 * start the onboarding overlay. As on the liked screen, a non-empty page updates the existing
 * adapter or creates it on the first load, then shows the list and hides the empty view. Unlike
 * there, the page and its list must both be non-null, or run throws NullPointerException. Every
 * read of viewHolder throws if that property is not yet set.
 */
package app.ui.handlers;

import android.content.Context;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.api.model.account.DataScreenPageModel;
import com.alsabex.selfcare.data.model.DataScreenDashBoardModel;
import com.alsabex.selfcare.noncircles.ui.container.MoreEventsAdapter;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLEventDiscoverFragment;

import java.util.Objects;

import app.map.FragmentFactory;
import app.insurance.data.CredentialsPreferences;
import app.rx.mappers.ArticleRepository;

/**
 * Runnable whose behaviour is selected by {@link #kind}.
 */
public final class ScreenUpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ScreenUpdateTask(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0:
            NCLEventDiscoverFragment nCLEventDiscoverFragment = (NCLEventDiscoverFragment) target;
            DataScreenPageModel dataScreenPageModel = (DataScreenPageModel) payload;
            int i = NCLEventDiscoverFragment.requestCode;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nCLEventDiscoverFragment, "this$0");
            // There is no null check on the page or its list here, so the caller must pass both.
            if (dataScreenPageModel.mDataScreenModelList.size() > 0) {
                DataScreenDashBoardModel dataScreenDashBoardModel = new DataScreenDashBoardModel(dataScreenPageModel, null, null);
                MoreEventsAdapter moreEventsAdapter = nCLEventDiscoverFragment.eventsAdapter;
                if (moreEventsAdapter != null) {
                    moreEventsAdapter.items = moreEventsAdapter.buildItems(dataScreenDashBoardModel);
                    MoreEventsAdapter.ItemsAdapter itemsAdapter = moreEventsAdapter.itemsAdapter;
                    if (itemsAdapter != null) {
                        itemsAdapter.items = moreEventsAdapter.items;
                        itemsAdapter.notifyDataSetChanged();
                    }
                } else {
                    Context context = nCLEventDiscoverFragment.getContext();
                    NCLEventDiscoverFragment.ViewHolder holder = nCLEventDiscoverFragment.viewHolder;
                    if (holder == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
                        throw null;
                    }
                    RecyclerView recyclerView = holder.eventsList;
                    FragmentFactory fragmentFactory = nCLEventDiscoverFragment.fragmentFactory;
                    int i2 = nCLEventDiscoverFragment.spanCount;
                    io.reactivex.disposables.CompositeDisposable compositeDisposable = nCLEventDiscoverFragment.compositeDisposable;
                    ArticleRepository articleRepository = (ArticleRepository) nCLEventDiscoverFragment.articleRepositoryLazy.getValue();
                    DiscoverCurationCallback curationCallback = new DiscoverCurationCallback(nCLEventDiscoverFragment);
                    // The adapter is created once and kept on the fragment, so later runs only
                    // rebuild its items.
                    nCLEventDiscoverFragment.eventsAdapter = new MoreEventsAdapter(context, dataScreenDashBoardModel, recyclerView, fragmentFactory, false, 0, i2, i2, null, null, compositeDisposable, curationCallback, articleRepository);
                }
                NCLEventDiscoverFragment.ViewHolder holder2 = nCLEventDiscoverFragment.viewHolder;
                if (holder2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
                    throw null;
                }
                holder2.eventsList.setVisibility(View.VISIBLE);
                NCLEventDiscoverFragment.ViewHolder holder3 = nCLEventDiscoverFragment.viewHolder;
                if (holder3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
                    throw null;
                }
                holder3.emptyView.setVisibility(View.GONE);
                // The overlay starts only for a logged-in user who has not finished it;
                // ClickHandler kind 0 sets this flag on the last tap.
                boolean z2 = !nCLEventDiscoverFragment.getPreferences().getSharedPreferences().getBoolean("nontelco_onboarding_discover", false) && CredentialsPreferences.getInstance().isLoggedIn();
                if (z2) {
                    NCLEventDiscoverFragment.ViewHolder holder4 = nCLEventDiscoverFragment.viewHolder;
                    if (holder4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
                        throw null;
                    }
                    // Alpha is set to 0 before the view becomes visible, so the overlay fades in
                    // over one second instead of appearing at once; the animator listener is given
                    // the fragment.
                    holder4.onboardingView.setAlpha(0.0f);
                    NCLEventDiscoverFragment.ViewHolder holder5 = nCLEventDiscoverFragment.viewHolder;
                    if (holder5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
                        throw null;
                    }
                    holder5.onboardingView.setVisibility(View.VISIBLE);
                    NCLEventDiscoverFragment.ViewHolder holder6 = nCLEventDiscoverFragment.viewHolder;
                    if (holder6 != null) {
                        holder6.onboardingView.animate().alpha(1.0f).setDuration(1000L).setListener(new OnboardingAnimatorListener(nCLEventDiscoverFragment));
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
                        throw null;
                    }
                }
                return;
            }
            // Empty page: the list is hidden and the empty view shown, and the overlay is not
            // considered.
            NCLEventDiscoverFragment.ViewHolder holder7 = nCLEventDiscoverFragment.viewHolder;
            if (holder7 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
                throw null;
            }
            holder7.eventsList.setVisibility(View.GONE);
            NCLEventDiscoverFragment.ViewHolder holder8 = nCLEventDiscoverFragment.viewHolder;
            if (holder8 != null) {
                holder8.emptyView.setVisibility(View.VISIBLE);
                return;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
                throw null;
            }
        case 1:
            Objects.requireNonNull(target);
            throw null;
        default:
            Objects.requireNonNull(target);
            throw null;
        }
    }
}
