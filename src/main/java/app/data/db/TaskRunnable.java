/*
 * Runs one of several deferred UI actions chosen by kind. The actions are: restoring the movie
 * list scroll position, scrolling the seat screen to the ticket types, starting a plan activation
 * or cancellation, navigating the dashboard, or starting video playback in a web page. Kinds 0 and
 * 5 throw.
 */
package app.data.db;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import app.callbacks5.PlanUpgradePresenter;
import com.alsabex.selfcare.discover.movies.MoviesDiscoverFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventSeatFragment;
import com.alsabex.selfcare.ui.fragment.BasePlanUpgradeFragment;
import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

import java.util.Collections;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                throw new IllegalStateException();
            case 1: {
                MoviesDiscoverFragment fragment = (MoviesDiscoverFragment) target;
                ViewGroup movieList = fragment.rvMovieData;
                // Scrolls only when a child exists at scrollPosition. The offset is the child's y
                // inside the list plus the list's y, so with the list at 200 and the child at 350
                // the scroll goes to 550.
                if (movieList.getChildAt(fragment.scrollPosition) != null) {
                    float listY = fragment.rvMovieData.getY();
                    float childY = fragment.rvMovieData.getChildAt(fragment.scrollPosition).getY() + listY;
                    NestedScrollView scrollView = fragment.nestedScroll;
                    scrollView.scrollTo(0, (int) childY);
                }
                // The follow-up task is scheduled 500 ms later, and the pending flag is cleared
                // whether or not the scroll happened.
                fragment.handler.postDelayed(new DeferredTaskRunnable(fragment, 1), 500L);
                fragment.scrollPending = false;
                return;
            }
            case 2: {
                SelectEventSeatFragment fragment = (SelectEventSeatFragment) target;
                ScrollView scrollView = fragment.scrollView;
                LinearLayout ticketTypes = fragment.ticketTypeView;
                scrollView.smoothScrollTo(0, ticketTypes.getBottom());
                return;
            }
            case 3: {
                BasePlanUpgradeFragment fragment = (BasePlanUpgradeFragment) target;
                View progressView = fragment.progressView;
                // The progress view is shown before the presenter call. The upgrade flag chooses
                // activation over cancellation of the same plan type.
                progressView.setVisibility(View.VISIBLE);
                PlanUpgradePresenter presenter = fragment.getPresenter();
                if (fragment.upgrade) {
                    presenter.activatePlan(fragment.planNameType);
                } else {
                    presenter.cancelPlan(fragment.planNameType);
                }
                return;
            }
            case 4:
                ((LegacyDashboardActivity) target).navigateTo(2009, true);
                return;
            case 5:
                throw new IllegalStateException();
            default: {
                WebView webView = (WebView) target;
                // Calls the page's playVideo function through a javascript: URL.
                webView.loadUrl("javascript:playVideo()");
                return;
            }
        }
    }
}
