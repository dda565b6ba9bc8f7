/*
 * Dashboard card for the bonus screen that builds a used-versus-total data graph, a
 * remaining/total summary and a bonus history list from a BonusScreenDataModel. bindView creates
 * the view holders and must run before updateViews. onDataChanged also calls updateViews, with
 * animation off, and both paths share bonusScreenData and the holders. While the
 * bonus_active_bonuses_tip flag is unset, updateViews also posts an ActiveBonusTip two seconds
 * later. BonusHistoryAdapter sorts the history, adds a row for each non-referral bonus, folds
 * referrals into one row or a ReferralTotalItem, and reports whether any bonus counts for the
 * leaderboard so the disclaimer can be shown.
 */
package bonus3;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alsabex.api.model.account.BonusHistoryModel;
import com.alsabex.api.model.account.BonusType;
import com.alsabex.api.model.account.DataUsageModel;
import com.alsabex.api.model.account.UnitType;
import com.alsabex.api.model.account.UsageDataModel;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.data.model.BonusScreenDataModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard;
import com.alsabex.selfcare.ui.fragment.BonusFragment;
import com.alsabex.selfcare.ui.widget.CustomDataGraph;
import com.alsabex.selfcare.ui.widget.CustomGroupTextView;

import app.dashboard5.FileShareUtils;
import app.dashboard5.PriceFormatter;
import app.dashboard5.ViewUtils;
import app.image.ImageLoader;
import com.bumptech.glide.RequestManager;
import logging.AppLog;
import app.payment.prefs.PreferenceStore;
import app.payment.prefs.TokenProvider;
import app.profile.BaseProfileAdapter;
import profile.BaseProfileItem;
import app.ui.listeners.TextColorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BonusCard extends BaseDashboardCard {

    public CardViewHolder cardHolder;
    public MiniCardHolder miniHolder;

    //callback
    public BonusFragment.HistoryCallback listener;

    public BonusScreenDataModel bonusScreenData;

    public BonusCard(Context context, BonusScreenDataModel data) {
        super(context);

        // The callback is taken only when the context itself implements HistoryCallback. Otherwise
        // it stays null and the referral total row ignores taps.
        if (context instanceof BonusFragment.HistoryCallback) {
            listener = (BonusFragment.HistoryCallback) context;
        }

        this.bonusScreenData = data;
    }

    @Override
    public View getView(View v, LayoutInflater inflater, ViewGroup container) {
        v = super.getView(v, inflater, container);

        return v;
    }

    @Override
    public boolean isCollapsible() {
        return true;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bonus_code_layout;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void onDataChanged(BaseDataModel dataModel) {
        // Null and other model types are ignored. A matching model replaces the stored data and
        // redraws with a zero animation duration, so the graph jumps straight to its new values.
        if (dataModel != null && dataModel instanceof BonusScreenDataModel) {
            bonusScreenData = (BonusScreenDataModel) dataModel;
            updateViews(false);
            notifyDataUpdated();
        }
    }

    @Override
    public void bindView(View view) {
        // Setup Data
        cardHolder = new CardViewHolder(view);
        miniHolder = new MiniCardHolder(view.findViewById(R.id.small_cardview));
        // The first draw after binding passes canAnimate true, which gives the graph a 1000 ms
        // animation.
        updateViews(true);
    }

    /**
     * Relies on bindView having set cardHolder and miniHolder, and on bonusScreenData being
     * non-null. canAnimate only chooses the graph animation duration.
     */
    public final void updateViews(boolean canAnimate) {
        DataUsageModel dataUsageModel = bonusScreenData.dataUsageModel;

        // Without usage data nothing is refreshed, including the history list and the disclaimer.
        if (dataUsageModel == null) {
            return;
        }

        if (cardHolder.rootView != null) {
            PreferenceStore prefs = new PreferenceStore(context);
            // The flag is written only by the tip's dismiss listener, so every call made before
            // the tip is dismissed posts another delayed tip. A fresh PreferenceStore is built for
            // each check.
            if (!prefs.getPreferences().getBoolean("bonus_active_bonuses_tip", false)) {
                // The tip runs through the root view's message queue 2000 ms later, not during
                // this update.
                cardHolder.rootView.postDelayed(new ActiveBonusTip(this, prefs),
                        2000L);
            }
        }

        AppLog.tag("BonusCardView").debug("updateDataOnMinimizedCardView isValid: " + true);
        updateDataOnMinimizedCardView(dataUsageModel.getUsageData());
        updateDataUsesGraphView(dataUsageModel.getUsageData(), canAnimate);

        final List<BonusHistoryModel> bonusHistoryList = bonusScreenData.bonusHistoryList;
        //set unsorted history list to adapter
        BonusHistoryAdapter bonusHistoryAdapter = new BonusHistoryAdapter(context, bonusHistoryList, listener);

        miniHolder.historyList.setAdapter(bonusHistoryAdapter);
        ViewUtils.fixListViewHeight(miniHolder.historyList);

        invalidateCard();
        // The disclaimer shows only when at least one history entry has leaderboardIncluded set.
        // An empty history leaves it hidden.
        miniHolder.disclaimerText.setVisibility(bonusHistoryAdapter.hasLeaderboardBonus ? View.VISIBLE : View.GONE);
        miniHolder.disclaimerText.setText(R.string.bonus_card_disclaimer);
    }

    /**
     * @param usageDataModel to update the date on the minimized cardview
     */
    private void updateDataOnMinimizedCardView(final UsageDataModel usageDataModel) {

        // With a null model the unit falls back to kilobyte, and both remaining and total format
        // as 0. Example: used 300 and remaining 700 give a total of 1000, and the left text is
        // built from the formatted 700 plus the remaining postfix.
        DataTotalHolder dataTotal = cardHolder.miniDataTotal;

        // update color of the total type TextView
        TextView dataTypeText = dataTotal.dataTypeText;

        TextColorUtils.setTextColor(context, R.color.circlesText_02, dataTypeText);
        dataTypeText.setText(context.getResources().getString(R.string.data_type_total));

        UnitType detailsUnitType = (usageDataModel != null) ?
                usageDataModel.getUnitType() : UnitType.kilobyte;

        // update total left info
        String leftInfoPosttext = context.getString(R.string.dashboard_remaning_data_postfix);
        String remainingDataTotalInfo = PriceFormatter.formatData((usageDataModel != null ? usageDataModel.getRemaining() : 0),
                detailsUnitType);

        int totalData = (usageDataModel != null ?
                (usageDataModel.getUsed() + usageDataModel.getRemaining()) : 0);
        final String totalDataTotalInfo = PriceFormatter.formatData(totalData, detailsUnitType);

        // The format string joins the formatted remaining amount with the postfix, and the result
        // becomes the pre-text of the group text view, not its main text.
        String leftInfoText = context.getString(R.string.dashboard_remaining_data_postfix_format,
                remainingDataTotalInfo, leftInfoPosttext);

        dataTotal.leftInfoText.setPreText(leftInfoText);
        dataTotal.totalInfoText.setText(totalDataTotalInfo);
    }

    private void updateDataUsesGraphView(final UsageDataModel baseData, boolean canAnimate) {

        // The graph's maximum is used plus remaining, summed as int, so a null model draws 0 out
        // of 0.
        int baseTotalData = (baseData != null ?
                (baseData.getUsed() + baseData.getRemaining()) : 0);
        float baseTotalDataFloat = baseTotalData;

        int usedData = (baseData != null ? baseData.getUsed() : 0);

        CustomDataGraph.GraphData graphToAdd = new CustomDataGraph.GraphData(
                usedData, baseTotalDataFloat, context.getResources()
                .getColor(R.color.green),
                context.getResources()
                        .getColor(R.color.green_light));

        CustomDataGraph.GraphDataMap datamap = new CustomDataGraph.GraphDataMap();
        datamap.graphs.add(graphToAdd);

        AppLog.tag("BonusCardView").debug("updateDataUsesGraphView small: canAnimate : " + true);
        // animate is always true. canAnimate only picks 1000 ms or 0, so a data change redraws
        // with no visible animation.
        datamap.animate = true;
        datamap.animationDuration = (canAnimate) ? 1000 : 0;

        cardHolder.graphView.setGraphData(datamap);
    }

    /**
     * All rows are added in the constructor, in this order: non-referral bonuses in sorted order,
     * then at most one referral row.
     */
    public static class BonusHistoryAdapter extends BaseProfileAdapter {
        public List<BonusHistoryModel> bonusHistory;
        public boolean hasLeaderboardBonus;

        public BonusHistoryAdapter(Context context, List<BonusHistoryModel> bonusHistory,
                                   final BonusFragment.HistoryCallback callback) {
            super(context);

            // An empty history adds no rows and leaves bonusHistory null and hasLeaderboardBonus
            // false.
            if (FileShareUtils.isEmpty(bonusHistory)) {
                return;
            }

            // Sort the bonus history
            Collections.sort(bonusHistory);
            // Sorting uses BonusHistoryModel's natural order and changes the caller's list before
            // any row is added.
            this.bonusHistory = bonusHistory;

            // Add current bonus history
            int bonusHistorySize = bonusHistory.size();

            // Add all bonus items that are not referrals and gather the referrals
            List<BonusHistoryModel> referralModels = new ArrayList<>();
            BonusHistoryItem bonusItem;
            // Each non-referral bonus becomes its own row at once. Referrals are held back, so
            // they always land after all other rows.
            for (int i = 0; i < bonusHistorySize; i++) {
                bonusItem = new BonusHistoryItem(context, bonusHistory.get(i), false);
                if (!bonusHistory.get(i).bonusType.equals(BonusType.referral)) {
                    addItem(bonusItem);
                } else {
                    referralModels.add(bonusHistory.get(i));
                }

                // Once any entry has leaderboardIncluded set, the flag stays true for the rest of
                // the loop.
                if (!hasLeaderboardBonus) {
                    hasLeaderboardBonus = bonusHistory.get(i).leaderboardIncluded;
                }
            }

            // If only a single referral is in the bonus history list, put the referral item
            // in the usual cell layout, else put it in the total cell layout
            if (referralModels.size() == 1) {
                // A lone referral uses the standard row layout in referral-section mode, titled
                // with the referee text and subtitled with its added date.
                addItem(new BonusHistoryItem(context, referralModels.get(0), true));
            } else if (1 < referralModels.size()) {
                // Get total size of referral bonuses
                int total = 0;
                int addedBonus;
                float bonusData;
                float overHeadData = 0;
                // Referrals added strictly after this window start count as new and give the badge
                // its number.
                final Date referralCutOfDate = new Date(TokenProvider.getInstance().getReferralWindowStart());
                BonusHistoryModel currModel;
                int newReferralCount = 0;

                for (int i = 0; i < referralModels.size(); i++) {
                    currModel = referralModels.get(i);
                    addedBonus = currModel.bonusData.getValue();
                    bonusData = addedBonus;
                    // Each referral below 1024 * 1000 is raised by 2.4%, and that same 2.4% is
                    // also summed into overHeadData.
                    if (bonusData < 1024 * 1000) {
                        overHeadData += (bonusData * 0.024f);
                        addedBonus = (int) (bonusData + bonusData * 0.024f);
                    }
                    total += addedBonus;
                    if (currModel.bonusType.equals(BonusType.referral)
                            && currModel.bonusAddedDate.compareTo(referralCutOfDate) > 0) {
                        newReferralCount++;
                    }
                }

                // deduct extra 2.4% if the total referral bonus is less than 1024 * 1000
                int finalBonus = (total < 1024 * 1000) ? (int) ((float) total - overHeadData) : total;

                // The icon id comes from the first referral in sorted order.
                final String bonusImageId = referralModels.get(0).bonusImageId;
                addItem(new ReferralTotalItem(this, referralModels, finalBonus, newReferralCount,
                        bonusImageId, callback));
            }
        }

        /**
         * A single row that stands for all referrals: it shows their count, the summed amount and
         * a new-referral badge, and opens the referral history on tap.
         */
        public class ReferralTotalItem extends BaseProfileItem {

            public final BonusHistoryAdapter adapter;
            public final List referrals;
            public final int totalData;
            public final int newReferralCount;
            public final String bonusImageId;
            public final BonusFragment.HistoryCallback historyCallback;
            public ReferralItemHolder itemHolder;

            public ReferralTotalItem(BonusHistoryAdapter adapter, List referrals, int totalData,
                                     int newReferralCount, String bonusImageId,
                                     final BonusFragment.HistoryCallback historyCallback) {
                this.adapter = adapter;
                this.referrals = referrals;
                this.totalData = totalData;
                this.newReferralCount = newReferralCount;
                this.bonusImageId = bonusImageId;
                this.historyCallback = historyCallback;
            }

            @Override
            public int getLayoutId() {
                return R.layout.bonus_history_list_item_total_referrals;
            }

            @Override
            public View getView(View convertView, LayoutInflater inflater, ViewGroup parent) {
                // The layout is inflated once and its holder kept in the view tag. A recycled view
                // supplies its stored holder instead.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.bonus_history_list_item_total_referrals, parent, false);
                    itemHolder = new ReferralItemHolder(convertView);
                    convertView.setTag(itemHolder);
                } else {
                    itemHolder = (ReferralItemHolder) convertView.getTag();
                }

                String title = adapter.context.getString(
                        R.string.bonus_history_list_referrals, String.valueOf(referrals.size()));
                itemHolder.label.setText(title);
                itemHolder.label.setTypeface(FileShareUtils.getTypeface(true));

                // totalData is always formatted as kilobytes and wrapped as "+ amount *".
                String bonus = PriceFormatter.formatData(totalData, UnitType.kilobyte);
                bonus = "+ " + bonus + " *";
                itemHolder.bonusData.setText(bonus);

                // The badge shows only when at least one referral is newer than the referral
                // window start, and it is hidden otherwise so a recycled view does not keep an old
                // count.
                if (0 < newReferralCount) {
                    itemHolder.notificationBadgeCount.setVisibility(View.VISIBLE);
                    String badgeCount = adapter.context.getString(
                            R.string.bonus_history_list_referrals_new_label, String.valueOf(newReferralCount));
                    itemHolder.notificationBadgeCount.setText(badgeCount);
                } else {
                    itemHolder.notificationBadgeCount.setVisibility(View.GONE);
                }

                RequestManager requestCreator = ImageLoader.with(itemHolder.image);
                String uri = null;
                // An empty base URL leaves the uri null, so only the referral placeholder icon is
                // used. Otherwise the first referral's image id is appended to the base URL.
                if (!TextUtils.isEmpty(BonusHistoryItem.iconBaseUrl)) {
                    uri = new StringBuilder(BonusHistoryItem.iconBaseUrl).append(bonusImageId).
                            toString();
                }
                requestCreator.load(uri)
                        .placeholder(BonusHistoryItem.getBonusIconRes(BonusType.referral))
                        .into(itemHolder.image);

                itemHolder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps do nothing when the card's context did not provide a
                        // HistoryCallback. Otherwise the full referral list is handed over.
                        if (historyCallback != null) {
                            historyCallback.showReferralHistory(referrals);
                        }
                    }
                });
                return itemHolder.root;
            }

            @Override
            public void onDataChanged(BaseDataModel model) {
                // Do nothing
            }

            /**
             * Caches the four views of the total-referral layout so they can be reused through the
             * view tag.
             */
            public class ReferralItemHolder {
                public final TextView label;
                public final TextView bonusData;
                public final ImageView image;
                public final TextView notificationBadgeCount;

                public final View root;

                public ReferralItemHolder(View view) {
                    label = (TextView) view.findViewById(
                            R.id.bonus_history_list_item_total_referrals_label);
                    bonusData = (TextView) view.findViewById(
                            R.id.bonus_history_list_item_total_referrals_bonus_data);
                    image = (ImageView) view.findViewById(
                            R.id.bonus_history_list_item_total_referrals_image);
                    notificationBadgeCount = (TextView) view.findViewById(
                            R.id.bonus_history_list_item_total_referrals_notification_badge_count);
                    root = view;
                }
            }
        }
    }

    /**
     * Both views are looked up inside the small_cardview child, not the card root.
     */
    public static class MiniCardHolder {
        public final ListView historyList;
        public final TextView disclaimerText;

        public MiniCardHolder(View rootView) {
            historyList = (ListView) rootView.findViewById(R.id.bonus_history_list);
            disclaimerText = (TextView) rootView.findViewById(R.id.bonus_disclaimer);
        }
    }

    /**
     * Holds the graph and the summary section found under the card's root view. It is rebuilt on
     * each bindView.
     */
    public static class CardViewHolder {
        public final View rootView;

        public final CustomDataGraph graphView;

        // data number section
        public final DataTotalHolder miniDataTotal;

        public CardViewHolder(View rootView) {
            this.rootView = rootView;
            graphView = (CustomDataGraph) rootView.findViewById(R.id.graphview_container);
            miniDataTotal = new DataTotalHolder(rootView.findViewById(R.id.mini_data_total));
        }
    }

    /**
     * Styling is applied once, when bindView creates the holder. The pre-texts of both group views
     * and the total's main text are set green and bold.
     */
    public static class DataTotalHolder {
        public final View dotIndicator;
        public final CustomGroupTextView leftInfoText;
        public final TextView dataTypeText;
        public final CustomGroupTextView totalInfoText;

        public DataTotalHolder(View rootView) {
            // data number section
            dotIndicator = rootView.findViewById(R.id.data_dot_indicator);
            leftInfoText = (CustomGroupTextView) rootView.
                    findViewById(R.id.data_left_info_text);
            dataTypeText = (TextView) rootView.
                    findViewById(R.id.data_type_info_text);
            totalInfoText = (CustomGroupTextView) rootView.
                    findViewById(R.id.total_info_text);

            // set text color for group text view
            leftInfoText.setPreTextColorRes(R.color.green);
            leftInfoText.setPreTextBold(true);
            totalInfoText.setPreTextColorRes(R.color.green);
            totalInfoText.setPreTextBold(true);

            totalInfoText.setTextColor(R.color.green);
            totalInfoText.setTextBold(true);
        }
    }
}
