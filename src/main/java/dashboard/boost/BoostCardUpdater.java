/*
 * Runs after refreshCards posts it: it gives the large card's history list a fresh adapter, fixes
 * the list height and notifies the card, then decides whether to post tooltips. The monthly
 * tooltip is anchored on the small card's root; when isCirclesZero() is true, a second tooltip may
 * be anchored on the boost grid. Both tooltips are posted one second later.
 */
package dashboard.boost;

import android.view.View;

import app.preferences.LocalSharedPreferences;
import app.dashboard5.ViewUtils;

import app.insurance.data.CredentialsPreferences;

import app.payment.prefs.PreferenceStore;

import java.util.Calendar;

public class BoostCardUpdater implements Runnable {
    public final BoostCard owner;

    public BoostCardUpdater(BoostCard owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BoostCard boostCard = this.owner;
        BoostCard.BoostHistoryList boostHistoryList = owner.new BoostHistoryList(owner.context, boostCard.historyItems);
        this.owner.largeCard.historyList.setAdapter(boostHistoryList);
        ViewUtils.fixListViewHeight(this.owner.largeCard.historyList);
        this.owner.notifyDataUpdated();
        boostCard = this.owner;
        View anchor = boostCard.smallCard.root;
        PreferenceStore prefs = new PreferenceStore(boostCard.context);
        boolean mBoostMonthlyTooltipEnabled;
        // A stored month of 0 means none is cached yet; months are stored as 1–12 because
        // Calendar.MONTH counts from 0. On a new month the dismissal flag is cleared so the
        // tooltip can show again: a cached 4 read in May (MONTH 4, so 5) resets.
        int monthIndex = prefs.getPreferences().getInt("tooltip_boost_monthly_cached_month", 0);
        int currentMonthIndex;
        currentMonthIndex = Calendar.getInstance().get(Calendar.MONTH) + 1;
        mBoostMonthlyTooltipEnabled = !prefs.getPreferences().getBoolean("tooltip_boost_monthly", false);
        if (monthIndex == 0 || monthIndex != currentMonthIndex) {
            prefs.putInt("tooltip_boost_monthly_cached_month", currentMonthIndex);
            prefs.putBoolean("tooltip_boost_monthly", false);
            mBoostMonthlyTooltipEnabled = true;
        }
        int mRemainingDataInKilobytes = prefs.getPreferences().getInt("remaining_data_in_kilobytes", 0);
        boolean showMonthlyTooltip;
        int showFlag;
        // Needs the 25th day of the month, no dismissal this month, and a stored remaining-data
        // value under 1024000; a missing value reads as 0 and so passes.
        if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 25 && mBoostMonthlyTooltipEnabled && mRemainingDataInKilobytes < 1024000) {
            showMonthlyTooltip = true;
        } else {
            showMonthlyTooltip = false;
        }

        if (showMonthlyTooltip) {
            showFlag = 1;
        } else {
            showFlag = 0;
        }

        if (showFlag != 0) {
            anchor.postDelayed(new MonthlyBoostTooltipTask(boostCard, prefs, anchor), 1000);
        }

        if (CredentialsPreferences.getInstance().isCirclesZero()) {
            boostCard = this.owner;
            anchor = boostCard.smallCard.list;
            LocalSharedPreferences prefsWrapper;
            prefsWrapper = new PreferenceStore(boostCard.context);
            int launchCount;
            launchCount = prefsWrapper.getPreferences().getInt("launch_count", 0);
            boolean mCirclesZeroTooltipEnabled;
            mCirclesZeroTooltipEnabled = !prefsWrapper.getPreferences().getBoolean("tooltip_boost_circles_zero", false);
            boolean showZeroTooltip;
            // The grid tooltip is posted only when the stored launch_count is exactly 1 and
            // "tooltip_boost_circles_zero" is not set; kind 0 selects that branch in
            // BoostTooltipTask.
            if (launchCount == 1 && mCirclesZeroTooltipEnabled) {
                showZeroTooltip = true;
            } else {
                showZeroTooltip = false;
            }

            if (showZeroTooltip) {
                showFlag = 1;
            } else {
                showFlag = 0;
            }

            if (showFlag != 0) {
                anchor.postDelayed(new BoostTooltipTask(boostCard, prefsWrapper, anchor, 0), 1000);
            }
        }
    }
}
