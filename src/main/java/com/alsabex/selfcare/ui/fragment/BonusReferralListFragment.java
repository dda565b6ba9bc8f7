/*
 * Shows the referral entries passed in the arguments under referral_list, sorted by their natural
 * order, as one BonusHistoryItem each. The list is rebuilt on view creation and on every resume.
 * On pause and view teardown, both the referral and the overall unread counters are zeroed and
 * both last-viewed times are set to now.
 */
package com.alsabex.selfcare.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import bonus3.BonusHistoryItem;
import cards.CardAdapter;
import com.alsabex.api.model.account.BonusHistoryModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.widget.HomeListView;
import app.util2.DashboardUtils;
import app.payment.prefs.TokenProvider;
import app.dashboard5.FileShareUtils;
import app.dashboard5.ViewUtils;

import java.util.TimeZone;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Full list of referrals.
 */
public class BonusReferralListFragment extends BaseFragment {
    public static final String TAG = BonusReferralListFragment.class.getSimpleName();
    public ReferralListViewHolder viewHolder;
    public List<BonusHistoryModel> referralList;

    @Override
    public String getScreenTag() {
        return TAG;
    }
    @Override
    public String getToolbarTitle() {
        return getString(R.string.screen_referral_list);
    }

    @Override
    public String getInitialMessage() {
        return "Leaderboard Full";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewHolder = new ReferralListViewHolder(inflater.inflate(R.layout.referral_list_full_fragment, container, false));
        // set the list of referrals
        loadReferralList();
        return viewHolder.view;
    }

    @Override
    public void onPause() {
        super.onPause();
        markReferralsViewed();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadReferralList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        markReferralsViewed();
    }

    /**
     * Unlike the bonus screen, this resets both unread counts and both last-viewed times
     * unconditionally.
     */
    public final void markReferralsViewed() {
        // when the full list is viewed, remove the unread counter from the preference
        long currentDate = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
        TokenProvider.getInstance().putLong("bonus_history_referrals_last_viewed", currentDate);
        TokenProvider.getInstance().putLong("bonus_history_last_viewed", currentDate);
        TokenProvider.getInstance().putInt("bonus_history_referrals_unread_count", 0);
        TokenProvider.getInstance().putInt("bonus_history_unread_count", 0);
    }

    public final void loadReferralList() {
        // get the referral list sent by Arguments
        if (getArguments() != null) {
            // The unchecked cast expects a serialized list of BonusHistoryModel. A bundle without
            // the key yields null and nothing is shown, while null arguments keep the earlier
            // list.
            referralList = (List<BonusHistoryModel>) getArguments().getSerializable("referral_list");
        }
        if (referralList != null) {
            FragmentActivity activity = getActivity();
            // No adapter is set once the activity is finished.
            if (!DashboardUtils.isActivityFinished(getActivity())) {
                // Update View with adapter from referalList
                ReferralListAdapter referralAdapter = new ReferralListAdapter(activity, referralList, null);
                viewHolder.listView.setAdapter(referralAdapter);
                ViewUtils.fixListViewHeight(viewHolder.listView);
            }
        }
    }

    /**
     * Holds the inflated root and the referral list view found in it.
     */
    public class ReferralListViewHolder {
        public final View view;
        public final HomeListView listView;

        public ReferralListViewHolder(View root) {
            view = root;
            listView = (HomeListView) root.findViewById(R.id.referral_list);
        }
    }

    public class ReferralListAdapter extends CardAdapter {
        /**
         * Sorts the passed list in place, so the fragment's referralList is reordered too; its
         * elements must be Comparable BonusHistoryModel objects. When FileShareUtils.isEmpty
         * reports the list empty, no items are added.
         */
        public ReferralListAdapter(Context context, List items, final ReferralListCallback callback) {
            super(context);
            if (!FileShareUtils.isEmpty(items)) {
                Collections.sort(items);
                int entries = items.size();
                for (int i = 0; i < entries; i++) {
                    BonusHistoryModel item = (BonusHistoryModel) items.get(i);
                    BonusHistoryItem view = new BonusHistoryItem(context, item, true);
                    addItem(view);
                }
            }
        }

    }

    public interface ReferralListCallback {
    }
}
