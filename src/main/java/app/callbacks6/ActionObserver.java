/*
 * Reacts to LiveData emissions with one of three UI updates, picked by kind: 0 binds daily-pack
 * page data into a fragment's header and its two list adapters, 1 applies a progress-bar
 * visibility and stops a swipe refresh, and any other value may open an NPS start dialog on the
 * main activity. The constructor captures two objects, target and extra, whose expected types
 * depend on kind, and a mismatch only shows up as a ClassCastException when onChanged runs. No
 * state is kept between emissions; each call only changes the objects it was given.
 */
package app.callbacks6;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.selfcare.discover.dailypack.DailyPackChildViewData;
import com.alsabex.selfcare.discover.dailypack.DailyPackFragment;
import com.alsabex.selfcare.discover.dailypack.DailyPackHeaderLayout;
import com.alsabex.selfcare.discover.dailypack.DiscoverAdapter;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.CirclesInfiniteManageFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.main.MainActivity;
import com.alsabex.selfcare.v2.nps.view.fragment.NpsStartDialog;

import kotlin.jvm.internal.Intrinsics;

import dailypackdata.DailyPackChild;
import dailypackdata.DailyPackPageData;
import com.alsabex.selfcare.discover.dailypack.model.DailypackContainer;
import articles.DiscoverContentItem;

import java.util.ArrayList;
import java.util.List;


import app.nps.NpsState;

import kotlin.collections.CollectionsKt;

import app.util2.DashboardUtils;

public final class ActionObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 and 1 have their own cases, and every other value falls
     * to the NPS dialog branch.
     */
    public final int kind;
    /**
     * A DailyPackFragment for kind 0, a root View for kind 1, and a MainActivity otherwise.
     */
    public final Object target;
    /**
     * A DailyPackHeaderLayout for kind 0, a SwipeRefreshLayout that may be null for kind 1, and
     * the survey id String otherwise.
     */
    public final Object extra;

    /**
     * Parameters come in the order target, extra, kind, which differs from the field order.
     */
    public ActionObserver(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i;
        switch (this.kind) {
            case 0:
                DailyPackFragment dailyPackFragment = (DailyPackFragment) this.target;
                DailyPackHeaderLayout dailyPackHeaderLayout = (DailyPackHeaderLayout) this.extra;
                DailyPackPageData dailyPackPageData = (DailyPackPageData) obj;
                int i2 = DailyPackFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dailyPackFragment, "this$0");
                // Refreshing is switched off before the null check, so even a null emission ends
                // the spinner.
                dailyPackFragment.setRefreshing(false);
                // A null page leaves the header and both lists as they were.
                if (dailyPackPageData != null) {
                    dailyPackFragment.sourceScreen = dailyPackPageData.getHeaderData();
                    dailyPackHeaderLayout.setVisibility(View.VISIBLE);
                    dailyPackHeaderLayout.setData(dailyPackPageData.getHeaderData());
                    List<DailyPackChild> children = dailyPackPageData.getChildren();
                    List childViewDataList;
                    if (children != null) {
                        // Sized to the child count; each child becomes view data through a fresh
                        // builder, in list order.
                        ArrayList childViewData = new ArrayList(CollectionsKt.collectionSizeOrDefault(children, 10));
                        for (DailyPackChild child : children) {
                            childViewData.add(new DailyPackChildViewData.Builder().apply(child));
                        }
                        childViewDataList = CollectionsKt.toList(childViewData);
                    } else {
                        // Null children pass a null list into the container rather than an empty
                        // one.
                        childViewDataList = null;
                    }
                    DailyPackAdapter dailyPackAdapter = dailyPackFragment.dailyPackAdapter;
                    if (dailyPackAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("weeklyPackAdapter");
                        throw null;
                    }
                    // All children go into one DailypackContainer, so the adapter ends up with
                    // exactly one section.
                    List sections = DashboardUtils.singletonListOf(new DailypackContainer(childViewDataList));
                    // Clear then addAll replaces the previous sections instead of appending, and
                    // notifyDataSetChanged then redraws every row.
                    dailyPackAdapter.dailyPacks.clear();
                    dailyPackAdapter.dailyPacks.addAll(sections);
                    dailyPackAdapter.notifyDataSetChanged();
                    List<DiscoverContentItem> discoverItems = dailyPackPageData.getDiscoverItems();
                    // When discover items are null, the discover adapter keeps whatever it showed
                    // before.
                    if (discoverItems != null) {
                        DiscoverAdapter weeklyPackDiscoverAdapter = dailyPackFragment.discoverAdapter;
                        if (weeklyPackDiscoverAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("weeklyPackDiscoverAdapter");
                            throw null;
                        }
                        weeklyPackDiscoverAdapter.items.clear();
                        weeklyPackDiscoverAdapter.items.addAll(discoverItems);
                        weeklyPackDiscoverAdapter.notifyDataSetChanged();
                    }
                }
                return;
            case 1:
                View view = (View) this.target;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.extra;
                Integer visibility = (Integer) obj;
                int i3 = CirclesInfiniteManageFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(view, "$view");
                View findViewById = view.findViewById(R.id.progressBar);
                // A null emission maps to 8 (View.GONE), which hides the bar.
                if (visibility == null) {
                    i = 8;
                } else {
                    i = visibility.intValue();
                }
                findViewById.setVisibility(i);
                // The refresh layout is optional; when it is present it is always told to stop
                // refreshing.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                String surveyId = (String) this.extra;
                NpsState npsState = (NpsState) obj;
                int i4 = MainActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(surveyId, "$surveyId");
                // The dialog is only considered for a count of 1 or less; for example, a count of
                // 2 returns without doing anything.
                if (npsState.count <= 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("survey_id", surveyId);
                    // Needs an active activity and no stored dialog. The field is set before the
                    // commit, so a later emission skips instead of adding a second dialog.
                    if (mainActivity.isActive() && mainActivity.npsStartDialog == null) {
                        NpsStartDialog npsStartDialog = new NpsStartDialog();
                        npsStartDialog.setArguments(bundle);
                        mainActivity.npsStartDialog = npsStartDialog;
                        FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                        Integer integer = null;
                        if (supportFragmentManager != null) {
                            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            // Container id 0 adds the fragment without attaching it to a view
                            // container, under the tag "NpsStartDialog".
                            transaction.add(0, npsStartDialog, "NpsStartDialog");
                            // commitAllowingStateLoss commits even after the activity's state has
                            // been saved, where a plain commit would throw IllegalStateException.
                            integer = transaction.commitAllowingStateLoss();
                        }
                        integer.intValue();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
