/*
 * Shows the leaderboard in a card list inside a pull-to-refresh layout. loadLeaderboard starts an
 * account fetch whose outcome arrives at profileListener, which is registered with the account
 * controller only between onStart and onStop; onStop also clears the pending fetch. On success the
 * data is stored and onProfileDataReceived is posted, which restores the content view and, 200 ms
 * later, hands the data to a LeaderboardUpdater. On failure an error view with a retry callback
 * replaces the content, and a banner and dialog are added only once a load has succeeded before.
 * Tab selection switches the empty view between the referrer and golden circle lists.
 */
package com.alsabex.selfcare.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.ReferralEvents;
import app.api3.AccountApi;
import common.AppHelper;
import app.callbacks5.LeaderboardUpdater;
import app.dashboard.callback2.DashboardCallbacks;
import app.dashboard5.FileShareUtils;
import app.image.ImageLoader;
import logging.AppLog;
import app.map.FragmentFactory;
import results.ResultConverter;
import cards.CardViewHolder;
import app.screen.ItemAdapter;
import app.screen.LoadingFragment;
import cards.CardListLayout;
import app.util2.DashboardUtils;
import com.alsabex.api.model.account.LeaderBoardModel;
import com.alsabex.selfcare.data.model.LeaderBoardScreenData;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.leaderboard.LeaderboardCard;
import com.alsabex.selfcare.ui.leaderboard.LeaderboardCardContainer;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Shows the leaderboard screen with pull-to-refresh.
 */
public class LeaderboardFragment2 extends LoadingFragment
        implements SwipeRefreshLayout.OnRefreshListener, LeaderboardCard.LeaderboardCardListener {

  public static final String TAG = LeaderboardFragment2.class.getSimpleName();
  public LeaderboardCardContainer cardContainer;

  public CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Passed to the error view so retrying reloads without the pull-to-refresh spinner.
   */
  public CardViewHolder.RetryListener refreshCallback = new CardViewHolder.RetryListener() {
    @Override
    public void onRetry() {
      loadLeaderboard(false);
    }
  };

  /**
   * Only onRefresh passes true; onStart and the retry callback pass false, so the spinner shows
   * only for a pull-to-refresh.
   */
  public final void loadLeaderboard(boolean forceRefresh) {
    layout.showLoading(hasLoaded);
    clearErrorState();
    layout.swipeRefreshLayout.setRefreshing(forceRefresh);

    // Starts the timer read in onLeaderboardLoaded. Content is shown as soon as the result
    // arrives, without waiting for the elapsed time.
    clock.reset();
    AccountApi accountApi = getAppComponent().getNetworkComponent().getAccountApi();
    disposables.add(accountApi.fetchAccount());
  }

  /**
   * Null until the first successful load.
   */
  public LeaderBoardScreenData leaderBoardData;

  /** The card list the leaderboard cards are shown in. */
  public CardListLayout binding;

  public class LeaderboardAdapter extends ItemAdapter {
    public LeaderboardAdapter(Context context) {
      super(context);
    }
  }

  public interface OnLeaderboardSelectedListener {
    void onLeaderboardSelected(LeaderBoardModel model, boolean attachFragment);
  }

  public OnLeaderboardSelectedListener listener;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The activity must implement OnLeaderboardSelectedListener or attaching throws
    // ClassCastException.
    if (!(activity instanceof OnLeaderboardSelectedListener)) {
      throw new ClassCastException(activity.toString()
              + " must implement " + FragmentFactory.class.getSimpleName());
    }
    listener = (OnLeaderboardSelectedListener) activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    layout = new CardViewHolder(inflater.inflate(R.layout.fragment_base_layout, container, false), ImageLoader.with(this));
    layout.swipeRefreshLayout.setOnRefreshListener(this);
    layout.inflateContent(inflater);
    layout.showContent();

    CardListLayout counterView = binding = new CardListLayout(getActivity(), layout.contentContainer);
    layout.contentContainer.addView(counterView);

    return layout.root;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // An empty container is left alone.
    if (disposables != null && disposables.size() > 0 && !disposables.isDisposed()) {
      disposables.dispose();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();

    // Handled only while both activity and fragment are alive; otherwise the item goes to the base
    // class.
    if (itemId == R.id.menu_leaderboard_info_icon
            && DashboardUtils.isActivityAndFragmentAlive(getActivity(), this) && getActivity() != null) {
      // Passes a fixed number as a string to AppHelper.callNumber.
      AppHelper.callNumber(getActivity(), "" + String.valueOf(206510968));
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }



  @Override
  public void onRefresh() {
    loadLeaderboard(true);
  }

  @Override
  public void onStart() {
    super.onStart();
    getAppComponent().getControllerComponent().getAccountController().addListener(profileListener, handler);

    // Every start reloads, and any fetch left from before was cleared in onStop.
    loadLeaderboard(false);
  }

  @Override
  public void onStop() {
    super.onStop();
    getAppComponent().getControllerComponent().getAccountController().removeListener(profileListener);
    disposables.clear();
  }
  public final void setRefreshing(boolean refreshing) {
    layout.swipeRefreshLayout.setRefreshing(refreshing);
  }
  public DashboardCallbacks profileListener = new DashboardCallbacks.DashboardCallbacksAdapter() {
    @Override
    public void onLeaderboardLoaded(final ResultConverter result, LeaderBoardScreenData data) {
      if (result.success) {
        leaderBoardData = data;
        if (data != null && !FileShareUtils.isEmpty(data.leaderBoardList)) {
          data.leaderBoardList.size();
          toolbarHelper.update();
        }
        // Set before the UI update is posted, so later failures are treated as refresh failures
        // with banner and dialog.
        hasLoaded = true;
        long delayMillis = clock.elapsedMillis();
        final LeaderBoardScreenData screenData =data;
        // Posting defers the content update to a later run of the handler.
        handler.post(new Runnable() {
          @Override
          public void run() {
            LeaderboardFragment2.this.onProfileDataReceived(screenData);
          }
        });
      } else {
        // Before any successful load, only the error view is shown; after one, a banner with the
        // HTTP code, or 0 when there is no error object, and an error dialog are added.
        LeaderboardFragment2.this.layout.showError(refreshCallback, hasLoaded, result);
        setRefreshing(false);
        if (hasLoaded) {
          showNoConnectionBanner(layout.swipeRefreshLayout, result.error != null ? result.error.getHttpCode() : 0);
          showErrorDialog(result.code, result.error);
        }
      }
    }

  };

  private void onProfileDataReceived(final LeaderBoardScreenData leaderBoardData) {
    AppLog.tag(TAG).info("onProfileDataReceived profileDataModel " + leaderBoardData);
    hideNoConnectionBanner(layout.swipeRefreshLayout, true);
    setRefreshing(false);
    layout.showContent();
    // The list update waits 200 ms after the content view is restored.
    handler.postDelayed(new LeaderboardUpdater(this, leaderBoardData), 200);
  }

  /**
   * leaderBoardData must be set by a successful load first; ids other than the two tabs change
   * nothing.
   */
  public void onLeaderboardTabSelected(int viewId) {
    if (viewId == R.id.leaderboard_details_cardview_tabs_top_referrers) {
      layout.showEmpty(leaderBoardData.leaderBoardList.isEmpty());
      ReferralEvents.INSTANCE.track("Leaderboard Referral Viewed");
    } else if (viewId == R.id.leaderboard_details_cardview_tabs_golden_circle) {
      layout.showEmpty(leaderBoardData.goldenCircleLeaderBoardList.isEmpty());
      ReferralEvents.INSTANCE.track("Leaderboard Golden Circle Viewed");
    }
  }

  @Override
  public String getScreenTag() {
    return TAG;
  }

  @Override
  public String getToolbarTitle() {
    return getString(R.string.screen_leaderboard);
  }

  @Override
  public String getInitialMessage() {
    return "Leaderboard";
  }

  @Override
  public int getToolbarMenuResId() {
    return R.menu.menu_leaderboard;
  }

}
