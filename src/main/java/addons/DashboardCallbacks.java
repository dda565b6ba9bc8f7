package addons;

import android.database.Cursor;
import android.view.ViewGroup;

import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard;
import com.alsabex.selfcare.ui.dashboard.DashboardCardContainerGraphApi;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import cards.CardContainerHolder;
import kotlin.jvm.internal.Intrinsics;
import encoding.PayloadEncoding;
import app.event.EventDispatcher;
import executors.BackgroundExecutors;
import flow.PendingResult;
import flow.ResultSource;
import flow.TaskCallback;
import guard.LockGuard;
import presenters.AccountPresenter;
import profile.BaseProfileItem;
import store.LocalEventStore;
import store.StoreMaintenance;
import variants.AlternateDashboardOwner;
import views.AccountView;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

// Callback shared by unrelated call sites; each interface method uses its own kind of target.
public final class DashboardCallbacks implements BaseDashboardCard.Listener, LockGuard.GuardedBlock, EventDispatcher.Listener, LocalEventStore.Transform, TaskCallback {

    /**
     * Each interface method casts this to a different type. A method must only be called for the
     * kind of target it was built with.
     */
    public final Object target;

    public DashboardCallbacks(Object target) {
        this.target = target;
    }

    @Override // flow.TaskCallback
    public Object onComplete(PendingResult task) {
        ResultSource resultSource = (ResultSource) this.target;
        ExecutorService executorService = BackgroundExecutors.DEFAULT;
        // On success the result is forwarded. On failure the exception is forwarded only if
        // present. A failed task with no exception leaves the completion untouched. The return
        // value is always null.
        if (task.isSuccessful()) {
            resultSource.completion.setResult(task.getResult());
            return null;
        } else if (task.getException() != null) {
            resultSource.completion.setException(task.getException());
            return null;
        } else {
            return null;
        }
    }

    @Override // com.alsabex.selfcare.ui.dashboard.BaseDashboardCard.Listener
    public void onItemChanged(BaseProfileItem item, boolean changed) {
        DashboardOwner dashboardOwner = (DashboardOwner) this.target;
        Intrinsics.checkNotNullParameter(dashboardOwner, "this$0");
        ((DashboardCardContainerGraphApi) ((CardContainerHolder) dashboardOwner.adapterHolder).mGraphAdapterApi).setAlternate((Object) dashboardOwner instanceof AlternateDashboardOwner);
        ViewGroup emptyView = dashboardOwner.emptyView;
        if (emptyView != null) {
            // The empty view and content view always get opposite visibilities: showEmpty shows
            // the empty view (0, VISIBLE) and hides the content (8, GONE). Either view may be null
            // and is then skipped.
            emptyView.setVisibility(dashboardOwner.showEmpty ? 0 : 8);
        }
        ViewGroup contentView = dashboardOwner.contentView;
        if (contentView != null) {
            contentView.setVisibility(dashboardOwner.showEmpty ? 8 : 0);
        }
    }

    @Override // store.LocalEventStore.Transform
    public Object apply(Object obj) {
        LocalEventStore eventStore = (LocalEventStore) this.target;
        Cursor cursor = (Cursor) obj;
        PayloadEncoding encoding = LocalEventStore.DEFAULT_ENCODING;
        Objects.requireNonNull(eventStore);
        // Reads from the cursor's current position to its end. Column 0 must be an int and column
        // 1 a string. An empty cursor records nothing, and the cursor is not closed here.
        while (cursor.moveToNext()) {
            eventStore.recordDroppedEvent(cursor.getInt(0), LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    @Override // guard.LockGuard.GuardedBlock
    public Object execute() {
        return ((StoreMaintenance) this.target).perform();
    }

    @Override // app.event.EventDispatcher.Listener
    public void onEvent(Object obj) {
        // The event object must be an AccountView.
        AccountPresenter presenter = (AccountPresenter) this.target;
        ((AccountView) obj).setPresenter(presenter);
    }
}
