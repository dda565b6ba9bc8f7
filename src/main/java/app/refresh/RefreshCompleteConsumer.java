/*
 * Rx consumer that runs when a settings list emission arrives. It stops the swipe-to-refresh
 * indicator and replays a rise-up layout animation on the recycler view so its rows animate in
 * again. The views and the binder are captured at construction, and each emission repeats the same
 * three steps.
 */
package app.refresh;

import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.tw.R;

import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshCompleteConsumer implements Consumer {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final SettingsRecyclerBinder settingsRecyclerBinder;
    public final RecyclerView recyclerView;

    public RefreshCompleteConsumer(SwipeRefreshLayout swipeRefreshLayout, SettingsRecyclerBinder settingsRecyclerBinder, RecyclerView recyclerView) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.settingsRecyclerBinder = settingsRecyclerBinder;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void accept(Object obj) {
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        SettingsRecyclerBinder settingsRecyclerBinder = this.settingsRecyclerBinder;
        RecyclerView recyclerView = this.recyclerView;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(swipeRefreshLayout, "$swipeRefreshLayout");
        Intrinsics.checkNotNullParameter(settingsRecyclerBinder, "this$0");
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        // The refresh indicator is cleared first, so it stops even if loading the animation
        // resource throws.
        swipeRefreshLayout.setRefreshing(false);
        // The animation is loaded from the recycler's own context, so it resolves against that
        // view's resources and theme. A new controller is created on every emission.
        LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation_rise_up);
        recyclerView.setLayoutAnimation(loadLayoutAnimation);
        // setLayoutAnimation alone does not start anything. scheduleLayoutAnimation makes the next
        // layout pass run the animation, so the children rise up again after every refresh.
        recyclerView.scheduleLayoutAnimation();
    }
}
