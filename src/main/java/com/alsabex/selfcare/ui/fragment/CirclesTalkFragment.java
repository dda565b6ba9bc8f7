/*
 * Runs a card screen with pull-to-refresh whose toolbar menu opens an external talk app, or its
 * store page when the app is not installed. While the fragment is started, pollListener is
 * registered on the callback dispatcher. Each start, reload and pull asks widgetContainer for
 * widgets and calls fetchData. Only the pull gesture keeps the refresh indicator on; the
 * disposables are disposed on stop and, when still open and non-empty, on destroy.
 */
package com.alsabex.selfcare.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.Analytics;
import cards.CardFragment;
import cards.CardViewHolder;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;
import app.dashboard.callback2.DashboardCallbacks;
import dispatch.EventDispatcher;
import app.listeners.CustomizeDataCombiner;
import app.dashboard5.FileShareUtils;

public class CirclesTalkFragment extends CardFragment implements SwipeRefreshLayout.OnRefreshListener, CommonActionDialog.ActionListener {

    /**
     * Uses the fully qualified class name, unlike the simple names the other screens here use.
     */
    public static final String TAG = CirclesTalkFragment.class.getName();
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Overrides no callback, so dispatched events reach only the adapter's defaults; it is
     * registered in onStart and removed in onStop.
     */
    public DashboardCallbacks pollListener = new DashboardCallbacks.DashboardCallbacksAdapter() {

    };

    /**
     * Adds the listener, delivered through handler, when on, and removes it otherwise; calls must
     * pair, as onStart and onStop do.
     */
    public final void toggleListener(boolean on) {
        EventDispatcher controller = getRepository().getEventController().getCallbackDispatcher();
        if (on)
            controller.addListener(pollListener, handler);
        else
            controller.removeListener(pollListener);
    }

    @Override
    public void reload() {
        refresh(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewHolder = new CardViewHolder(inflater.inflate(R.layout.fragment_base_layout, container, false), app.image.ImageLoader.with(this));
        viewHolder.swipeRefreshLayout.setOnRefreshListener(this);
        viewHolder.inflateContent(inflater);
        // Content is shown at once; the refresh in onStart then switches the holder to its loading
        // state.
        viewHolder.showContent();
        return viewHolder.root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The checks skip disposing when the container is empty or was already disposed in onStop.
        if (disposables != null && disposables.size() > 0 && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onRefresh() {
        refresh(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        toggleListener(true);
        refresh(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        toggleListener(false);
        disposables.dispose();
    }

    /**
     * The loading state follows the inherited userVisible, while showProgress controls only the
     * indicator: true from a pull, false from start and reload.
     */
    public final void refresh(boolean showProgress) {
        viewHolder.showLoading(userVisible);
        viewHolder.swipeRefreshLayout.setRefreshing(showProgress);  //  Enables/disables the refresh indicator.
        widgetContainer.fetchWidgets();
        fetchData();
    }

    @Override
    public String getScreenTag() {
        return TAG;
    }

    @Override
    public String getToolbarTitle() {
        return getAppContext().getString(R.string.screen_circles_talk);
    }

    @Override
    public String getInitialMessage() {
        return "TalkApp";
    }

    @Override
    public int getToolbarMenuResId() {
        return R.menu.menu_circlestalk;
    }

    /**
     * Returns true for the launch item in every branch, even when the activity is gone, and passes
     * other items to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.launch_circlestalk) {
            FragmentActivity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                String packageName = activity.getResources().getString(R.string.circlestalk_package_name);
                // When installed, the app's launcher intent starts in a new task. A null intent
                // means nothing opens and nothing is tracked, and any exception is only printed.
                if (FileShareUtils.isAppInstalled(packageName)) {  // if installed, launch the app
                    try {
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                        // call startActivity to open App
                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                            Analytics.ReferralEvents.trackEvent("talkAppOpened", "TalkApp", "TalkApp App Opened");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    final String app_package = activity.getString(R.string.circlestalk_package_name);

                    try {
                        String play_prefix = activity.getString(R.string.play_store_prefix);
                        // The store link is the store prefix string followed by the package name.
                        String play_link = play_prefix + app_package;
                        // Try if the Google Play app exists
                        Intent goToPlayStore = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(play_link));
                        // Forces the Google Play app to start in a new task
                        goToPlayStore.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(goToPlayStore);
                    } catch (ActivityNotFoundException anfe) {
                        // launch from any browser if google play exception
                        String play_prefix = activity.getString(R.string.play_store_web_prefix);
                        // The web prefix and package are combined by
                        // CustomizeDataCombiner.buildUri instead of plain concatenation.
                        Intent goToPlayStore = new Intent(android.content.Intent.ACTION_VIEW, CustomizeDataCombiner.buildUri(play_prefix, app_package));
                        goToPlayStore.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(goToPlayStore);
                    }
                    // Tracked after either the store app or the web page was started.
                    Analytics.ReferralEvents.trackEvent("talkAppStoreLinkOpened", "TalkApp", "TalkApp AppStore Link Opened");
                }
            }
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }
}
