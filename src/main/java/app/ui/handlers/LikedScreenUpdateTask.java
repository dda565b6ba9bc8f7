package app.ui.handlers;

import android.content.Context;
import android.database.SQLException;

import androidx.recyclerview.widget.RecyclerView;

import aq.s_2;
import com.google.android.datatransport.runtime.TransportRuntime;

import com.alsabex.api.model.account.DataScreenModel;
import com.alsabex.api.model.account.DataScreenPageModel;
import com.alsabex.selfcare.data.model.DataScreenDashBoardModel;
import com.alsabex.selfcare.noncircles.ui.container.MoreEventsAdapter;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLEventLikedFragment;
import com.google.android.datatransport.Priority;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants$PlaybackQuality;

import gu.b0_2;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import app.map.FragmentFactory;
import app.rx.mappers.ArticleRepository;
import com.google.android.datatransport.runtime.logging.Logging;
import ku.d;
import com.google.android.datatransport.Transport;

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
            // A null page leaves both views as they were. A null or empty list shows the empty
            // view, and a non-empty list shows the events.
            if (dataScreenPageModel != null) {
                List<DataScreenModel> list = dataScreenPageModel.mDataScreenModelList;
                if (list != null && list.size() > 0) {
                    DataScreenDashBoardModel dataScreenDashBoardModel = new DataScreenDashBoardModel(dataScreenPageModel, null, null);
                    MoreEventsAdapter moreEventsAdapter = nCLEventLikedFragment.eventsAdapter;
                    // An existing adapter is refilled in place. Otherwise one adapter is built
                    // from hostContext and the binding's list, and it is kept for later pages.
                    if (moreEventsAdapter != null) {
                        moreEventsAdapter.items = moreEventsAdapter.buildItems(dataScreenDashBoardModel);
                        MoreEventsAdapter.ItemsAdapter itemsAdapter = moreEventsAdapter.itemsAdapter;
                        if (itemsAdapter != null) {
                            itemsAdapter.items = moreEventsAdapter.items;
                            itemsAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Context context = nCLEventLikedFragment.hostContext;
                        RecyclerView recyclerView = nCLEventLikedFragment.getBinding().eventsList;
                        FragmentFactory fragmentFactory = nCLEventLikedFragment.fragmentFactory;
                        int i2 = nCLEventLikedFragment.spanCount;
                        io.reactivex.disposables.CompositeDisposable compositeDisposable = nCLEventLikedFragment.compositeDisposable;
                        ArticleRepository articleRepository = (ArticleRepository) nCLEventLikedFragment.articleRepositoryLazy.getValue();
                        LikedCurationCallback callback = new LikedCurationCallback(nCLEventLikedFragment);
                        nCLEventLikedFragment.eventsAdapter = new MoreEventsAdapter(context, dataScreenDashBoardModel, recyclerView, fragmentFactory, false, 0, i2, i2, null, null, compositeDisposable, callback, articleRepository, 816);
                    }
                    // The list becomes visible only after the adapter has been filled or created.
                    nCLEventLikedFragment.getBinding().eventsList.setVisibility(0);
                    nCLEventLikedFragment.getBinding().emptyView.setVisibility(8);
                    return;
                }
                nCLEventLikedFragment.getBinding().eventsList.setVisibility(8);
                nCLEventLikedFragment.getBinding().emptyView.setVisibility(0);
            }
            break;
        case 1:
            d sender = (d) target;
            CountDownLatch countDownLatch = (CountDownLatch) payload;
            Objects.requireNonNull(sender);
            // Only SQLException is caught. The latch is counted down after the catch, so a thread
            // waiting on it is released after a send or a SQL failure alike.
            try {
                Transport<b0_2> transport = sender.h;
                Priority priority = Priority.HIGHEST;
                // Only an s_2 transport is sent at HIGHEST priority. Any other transport type is
                // logged and nothing is sent.
                if (transport instanceof s_2) {
                    TransportRuntime.getInstance().d.a(((s_2) transport).a.e(priority), 1);
                } else {
                    Logging.f("ForcedSender", "Expected instance of `TransportImpl`, got `%s`.", transport);
                }
            } catch (SQLException e) {
            }
            countDownLatch.countDown();
            break;
        default:
            ox.g_2 player = (ox.g_2) target;
            PlayerConstants$PlaybackQuality playbackQuality = (PlayerConstants$PlaybackQuality) payload;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playbackQuality, "$playbackQuality");
            // Every listener returned by getListeners is told the new playback quality, in that
            // order, along with the player instance.
            for (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener listener : player.a.getListeners()) {
                listener.j(player.a.getInstance(), playbackQuality);
            }
            break;
        }
    }
}
