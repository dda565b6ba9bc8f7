/*
 * Adapts one captured target to two listener interfaces. Dashboard item changes cast it to
 * DashboardOwner and refresh the owner's card adapter and its empty or content views. Dispatched
 * events cast it to AccountPresenter and hand it to an AccountView. An instance therefore works
 * only with the interface that matches its target; the other method throws ClassCastException.
 */
package addons;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard;
import com.alsabex.selfcare.ui.dashboard.DashboardCardContainerGraphApi;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import cards.CardContainerHolder;
import kotlin.jvm.internal.Intrinsics;
import app.event.EventDispatcher;
import presenters.AccountPresenter;
import profile.BaseProfileItem;
import variants.AlternateDashboardOwner;
import views.AccountView;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

// Callback shared by unrelated call sites; each interface method uses its own kind of target.
public final class DashboardCallbacks implements BaseDashboardCard.Listener, EventDispatcher.Listener {

    public final Object target;

    public DashboardCallbacks(Object target) {
        this.target = target;
    }

    @Override // com.alsabex.selfcare.ui.dashboard.BaseDashboardCard.Listener
    public void onItemChanged(BaseProfileItem item, boolean changed) {
        DashboardOwner dashboardOwner = (DashboardOwner) this.target;
        Intrinsics.checkNotNullParameter(dashboardOwner, "this$0");
        ((DashboardCardContainerGraphApi) ((CardContainerHolder) dashboardOwner.adapterHolder).mGraphAdapterApi).setAlternate((Object) dashboardOwner instanceof AlternateDashboardOwner);
        ViewGroup emptyView = dashboardOwner.emptyView;
        // showEmpty shows exactly one of the two views; either may be null and is then left as it
        // is.
        if (emptyView != null) {
            emptyView.setVisibility(dashboardOwner.showEmpty ? View.VISIBLE : View.GONE);
        }
        ViewGroup contentView = dashboardOwner.contentView;
        if (contentView != null) {
            contentView.setVisibility(dashboardOwner.showEmpty ? View.GONE : View.VISIBLE);
        }
    }

    @Override // app.event.EventDispatcher.Listener
    public void onEvent(Object obj) {
        AccountPresenter presenter = (AccountPresenter) this.target;
        ((AccountView) obj).setPresenter(presenter);
    }
}
