/*
 * Applies a loaded page of liked events to the liked-events fragment, and only for kind 0; any
 * other kind throws IllegalStateException when run. A page with at least one item either refreshes
 * the fragment's existing adapter in place or, on the first load, builds and stores that adapter,
 * then shows the list and hides the empty view. A page whose list is null or empty shows the empty
 * view instead, and a null page changes nothing.
 */
package app.ui.handlers;

import android.content.Context;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;


import com.alsabex.api.model.account.DataScreenModel;
import com.alsabex.api.model.account.DataScreenPageModel;
import com.alsabex.selfcare.data.model.DataScreenDashBoardModel;
import com.alsabex.selfcare.noncircles.ui.container.MoreEventsAdapter;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLEventLikedFragment;


import java.util.List;
import java.util.Objects;

import app.map.FragmentFactory;
import app.rx.mappers.ArticleRepository;

/**
 * Runnable whose behaviour is selected by {@link #kind}.
 */
public final class LikedScreenUpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public LikedScreenUpdateTask(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0:
            NCLEventLikedFragment nCLEventLikedFragment = (NCLEventLikedFragment) target;
            DataScreenPageModel dataScreenPageModel = (DataScreenPageModel) payload;
            int i = NCLEventLikedFragment.requestCode;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nCLEventLikedFragment, "this$0");
            if (dataScreenPageModel != null) {
                List<DataScreenModel> list = dataScreenPageModel.mDataScreenModelList;
                if (list != null && list.size() > 0) {
                    DataScreenDashBoardModel dataScreenDashBoardModel = new DataScreenDashBoardModel(dataScreenPageModel, null, null);
                    MoreEventsAdapter moreEventsAdapter = nCLEventLikedFragment.eventsAdapter;
                    if (moreEventsAdapter != null) {
                        // Items are rebuilt and copied into the inner adapter before
                        // notifyDataSetChanged, so both adapters hold the same list; the inner
                        // adapter is skipped while it is null.
                        moreEventsAdapter.items = moreEventsAdapter.buildItems(dataScreenDashBoardModel);
                        MoreEventsAdapter.ItemsAdapter itemsAdapter = moreEventsAdapter.itemsAdapter;
                        if (itemsAdapter != null) {
                            itemsAdapter.items = moreEventsAdapter.items;
                            itemsAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Context context = nCLEventLikedFragment.getContext();
                        RecyclerView recyclerView = nCLEventLikedFragment.getBinding().eventsList;
                        FragmentFactory fragmentFactory = nCLEventLikedFragment.getFragmentFactory();
                        int i2 = nCLEventLikedFragment.spanCount;
                        io.reactivex.disposables.CompositeDisposable compositeDisposable = nCLEventLikedFragment.compositeDisposable;
                        ArticleRepository articleRepository = (ArticleRepository) nCLEventLikedFragment.articleRepositoryLazy.getValue();
                        LikedCurationCallback callback = new LikedCurationCallback(nCLEventLikedFragment);
                        // First load: the adapter gets the page, the list view, the fragment's
                        // span count for both span arguments and its composite disposable; storing
                        // it sends later runs down the update branch.
                        nCLEventLikedFragment.eventsAdapter = new MoreEventsAdapter(context, dataScreenDashBoardModel, recyclerView, fragmentFactory, false, 0, i2, i2, null, null, compositeDisposable, callback, articleRepository);
                    }
                    nCLEventLikedFragment.getBinding().eventsList.setVisibility(View.VISIBLE);
                    nCLEventLikedFragment.getBinding().emptyView.setVisibility(View.GONE);
                    return;
                }
                // Reached when the page is present but its list is null or empty.
                nCLEventLikedFragment.getBinding().eventsList.setVisibility(View.GONE);
                nCLEventLikedFragment.getBinding().emptyView.setVisibility(View.VISIBLE);
            }
            break;
        default:
            throw new IllegalStateException();
        }
    }
}
