/*
 * Builds a dashboard card that shows purchasable boosts in a three-column grid (the small card)
 * and past boost purchases plus an optional disclaimer in a list (the large card). The constructor
 * takes boosts and history from the model and saves the history size to the "user_guide"
 * preferences; onDataChanged swaps in lists converted from a DashboardResponse. bindView must run
 * before refreshCards or populateBoostList, because both write to the smallCard and largeCard
 * holders it creates. refreshCards fills the grid at once, while the history list,
 * notifyDataUpdated and the tooltips are deferred to a posted BoostCardUpdater.
 */
package dashboard.boost;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DashboardResponse;
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.BaseCardModel;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard;
import com.alsabex.selfcare.ui.widget.CountDownRelativeLayout;

import app.api3.SessionInfo;
import app.analytics.actions.ActionTracker;
import app.analytics.vas.VasAnalytics;
import app.boost.BoostAddonItem;
import app.boost.BoostCardModel;
import app.boost.BoostHistoryEntry;
import app.shop.PurchaseViewModel;
import app.clicks.TrackedClickListener;
import app.compat.ContextPermissions;
import app.dashboard5.FileShareUtils;
import app.insurance.data.CredentialsPreferences;
import app.insurance.data.UserPreferences;
import app.listeners4.DispatchRunnable;
import cards.ItemListAdapter;
import logging.AppLog;
import app.util2.DashboardUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BoostCard extends BaseDashboardCard {
    /**
     * Receives the tool tip's action when the header info button is clicked; when null, the click
     * does nothing.
     */
    public final ActionTracker actionListener;
    public final SessionInfo accountInfo;
    /**
     * Header colours as strings for Color.parseColor; only getTitle sets them, and only when the
     * model has a title, so otherwise they stay null and applyColors keeps the layout's colours.
     */
    public String backgroundColor;
    /**
     * Starts as model.boosts and is replaced by onDataChanged, while model keeps its original
     * title, disclaimer, flags and tool tip.
     */
    public List<BoostAddonItem> boostItems;
    public PurchaseViewModel dataSource;
    /** Where the restricted-account dialog is shown when a boost is clicked while restricted. */
    public final Context dialogTarget = context;
    public String textColor;
    /**
     * Starts as the same list object as model.history, so while it is unchanged the trimming in
     * refreshCards also shortens the model's list.
     */
    public List<BoostHistoryEntry> historyItems;
    public VasAnalytics imageLoader;
    public LargeCardViews largeCard;
    public BoostCardModel model;
    public SmallCardViews smallCard;
    public String title;
    /**
     * Reported by isExpanded; refreshCards sets it when a disclaimer is shown or history exists,
     * and populateBoostList sets it when the grid is cut to three items; nothing here resets it to
     * false.
     */
    public boolean expanded;

    public class LargeCardViews {
        public final View root;
        public final ListView historyList;
        public final TextView disclaimer;

        public LargeCardViews(View view) {
            this.root = view;
            this.historyList = (ListView) view.findViewById(R.id.boost_history_list);
            this.disclaimer = (TextView) view.findViewById(R.id.boost_disclaimer);
        }
    }

    public class SmallCardViews {
        public final View root;
        public final TextView emptyView;
        public final RecyclerView list;
        public final FrameLayout overlay;
        public final CountDownRelativeLayout waitLayout;

        public SmallCardViews(View view) {
            this.root = view;
            this.emptyView = (TextView) view.findViewById(R.id.empty_view);
            this.list = (RecyclerView) view.findViewById(R.id.dashboard_boost_card_list);
            this.overlay = (FrameLayout) view.findViewById(R.id.dashboard_boost_card_list_overlay);
            this.waitLayout = (CountDownRelativeLayout) view.findViewById(R.id.update_wait_layout_container);
        }
    }

    /**
     * Wraps each history entry in a BoostHistoryEntryItem in list order; when
     * FileShareUtils.isEmpty reports the list empty, the adapter gets no items.
     */
    public class BoostHistoryList extends ItemListAdapter {
        public BoostHistoryList(Context context, List<BoostHistoryEntry> entries) {
            super(context);
            if (!FileShareUtils.isEmpty(entries)) {
                Iterator<BoostHistoryEntry> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    this.addItem(new BoostHistoryEntryItem(context, iterator.next()));
                }
            }
        }
    }

    public static class BoostItemViewHolder extends RecyclerView.ViewHolder {
        public final View buttonContainer;
        public final TextView dataButton;
        public final TextView subtitle;
        public final TextView price;
        public final FrameLayout overlay;
        public final View root;

        public BoostItemViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            this.buttonContainer = itemView.findViewById(R.id.boost_data_btn_container);
            this.dataButton = (TextView) itemView.findViewById(R.id.boost_data_btn);
            this.subtitle = (TextView) itemView.findViewById(R.id.boost_data_btn_subtitle);
            this.price = (TextView) itemView.findViewById(R.id.boost_price_text);
            this.overlay = (FrameLayout) itemView.findViewById(R.id.topup_item_holder_overlay);
        }
    }

    /**
     * Pairs a boost with the action its button runs; populateBoostList builds one per boost with a
     * DispatchRunnable bound to this card.
     */
    public static class BoostCardItem {
        public BoostAddonItem boost;
        public Runnable onClick;

        public BoostCardItem(BoostAddonItem boost, Runnable onClick) {
            this.boost = boost;
            this.onClick = onClick;
        }
    }

    /**
     * model must be non-null, since its boosts and history are read directly; both lists are
     * referenced, not copied.
     */
    public BoostCard(Context context, VasAnalytics imageLoader, BoostCardModel model, SessionInfo accountInfo, ActionTracker actionListener, PurchaseViewModel dataSource) {
        super(context);
        this.imageLoader = imageLoader;
        this.model = model;
        this.accountInfo = accountInfo;
        this.actionListener = actionListener;
        this.dataSource = dataSource;
        this.boostItems = model.boosts;
        this.historyItems = model.history;
        if (!FileShareUtils.isEmpty(this.historyItems)) {
            // The application context is used, so the count lands in the same "user_guide" file
            // that populateBoostList reads, whichever context built the card.
            Context applicationContext = AmApplication.getInstance().getApplicationContext();
            new MutableLiveData();
            int size = model.history.size();
            SharedPreferences.Editor editor = applicationContext.getSharedPreferences("user_guide", Context.MODE_PRIVATE).edit();
            editor.putInt("boost_history_count", size);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
            AppLog.tag("LocalSharedPreferences").debug("saveString: mPrefName=" + "user_guide" + ", key=" + "boost_history_count" + ", value=" + size);
        }
    }

    /**
     * Parses the colours that getTitle copies from the model, so getTitle must run first for any
     * colour to apply; a malformed colour string makes Color.parseColor throw
     * IllegalArgumentException.
     */
    @Override
    public void applyColors(BaseDashboardCard.HeaderViews views) {
        String color = this.textColor;
        if (color != null) {
            views.titleView.setTextColor(Color.parseColor(color));
        }

        color = this.backgroundColor;
        if (color != null) {
            views.headerBackground.setBackgroundColor(Color.parseColor(color));
        }

    }

    /**
     * A model title wins and brings its colours with it; otherwise a string resource is chosen by
     * isCirclesZero(), and the colours keep whatever value they had before.
     */
    @Override
    public String getTitle() {
        BoostCardModel cardModel = this.model;
        String modelTitle = cardModel.title;
        if (modelTitle != null) {
            this.title = modelTitle;
            this.textColor = cardModel.titleColor;
            this.backgroundColor = cardModel.backgroundColor;
        } else {
            if (CredentialsPreferences.getInstance().isCirclesZero()) {
                this.title = this.context.getString(R.string.circleszero_dashboard_boost_title);
            } else {
                this.title = this.context.getString(R.string.dashboard_boost_title);
            }
        }

        return this.title;
    }

    @Override
    public boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public boolean isCollapsible() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dashboard_boost_card_list_layout;
    }

    /**
     * Only a DashboardResponse is handled; any other model is ignored. The converted lists replace
     * boostItems and historyItems, and refreshCards(false) then posts the history update with no
     * delay; bindView must already have run, because refreshCards reads largeCard.
     */
    @Override
    public void onDataChanged(BaseDataModel model) {
        if (model instanceof DashboardResponse) {
            BoostCardModel boostModel = new DashboardUtils().toBoostModel((DashboardResponse) model);
            this.boostItems = boostModel.boosts;
            this.historyItems = boostModel.history;
            this.invalidateCard();
            this.refreshCards(false);
        }
    }

    /**
     * invalidateCard runs before the view holders exist, and refreshCards(true) delays the history
     * update by one second. The info button is shown only when the model has a tool tip, but its
     * listener is set either way and checks the tool tip again on each click.
     */
    @Override
    public void bindView(View view) {
        this.invalidateCard();
        this.smallCard = new SmallCardViews(view.findViewById(R.id.small_cardview));
        this.largeCard = new LargeCardViews(view.findViewById(R.id.large_cardview));
        this.refreshCards(true);
        if (this.model.toolTip != null) {
            this.header.infoButton.setVisibility(View.VISIBLE);
        } else {
            this.header.infoButton.setVisibility(View.GONE);
        }

        this.header.infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                ActionTracker tracker = BoostCard.this.actionListener;
                if (tracker != null) {
                    BaseCardModel.ToolTip toolTip = BoostCard.this.model.toolTip;
                    if (toolTip != null) {
                        tracker.track(toolTip.getAction(), null);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds only the boost grid, using the base class's collapsed flag; the history list and
     * the disclaimer are left untouched.
     */
    @Override
    public void refresh() {
        this.populateBoostList(this.collapsed);
    }

    public void refreshCards(boolean delayed) {
        this.populateBoostList(this.collapsed);
        boolean hasDisclaimer;
        // The visibility set from this check is overwritten just below: the disclaimer stays
        // visible only if its text is not blank and the boostDisclaimerEnabled preference is
        // checked.
        if (FileShareUtils.isBlank(this.model.disclaimer)) {
            hasDisclaimer = false;
        } else {
            hasDisclaimer = true;
        }

        int visibility;
        if (hasDisclaimer) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        this.largeCard.disclaimer.setVisibility(visibility);
        String disclaimer;
        if (hasDisclaimer && UserPreferences.getInstance().boostDisclaimerEnabled.isChecked()) {
            this.expanded = true;
            disclaimer = this.model.disclaimer;
            this.largeCard.disclaimer.setText(disclaimer);
            this.largeCard.disclaimer.setVisibility(View.VISIBLE);
        } else {
            this.largeCard.disclaimer.setVisibility(View.GONE);
        }

        // Any history at all marks the card expanded, even when no disclaimer is shown.
        if (this.historyItems != null && this.historyItems.size() > 0) {
            this.expanded = true;
        }

        // Only the 45 most recent history entries are kept
        if (this.historyItems != null && this.historyItems.size() > 45) {
            // Removes the last entry one at a time: 50 entries lose indices 49 down to 45, leaving
            // 45.
            while (this.historyItems.size() > 45) {
                List<BoostHistoryEntry> list = this.historyItems;
                list.remove(list.size() - 1);
            }
        }

        long delay = 0;
        if (delayed) {
            delay = 1000;
        }
        // Posted on the large card's root, so the history adapter is built from the already
        // trimmed list; with a delay of 0 it still runs on a later pass of the main thread's
        // queue, not inline.
        this.largeCard.root.postDelayed(new BoostCardUpdater(this), delay);

        // A null flag list hides the badge, but a non-null list without "boost_lottery" leaves the
        // badge's visibility as it was.
        List<String> flags = this.model.flags;
        if (flags == null) {
            this.header.badgeIcon.setVisibility(View.GONE);
        } else {
            if (flags.contains("boost_lottery")) {
                ImageView badgeIcon = this.header.badgeIcon;
                Context cardContext = this.context;
                Object lock = ContextPermissions.LOCK;
                badgeIcon.setImageDrawable(ContextPermissions.DrawableLoader.getDrawable(cardContext, R.drawable.boost_play));
                this.header.badgeIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds one BoostCardItem per boost and sets a fresh adapter on each call. The stored
     * "free_boost_tip" flag is inverted, so the tip is wanted while that flag is false or missing.
     */
    public final void populateBoostList(boolean collapsed) {
        View anchor = null;
        Context applicationContext = this.context.getApplicationContext();
        new MutableLiveData();
        boolean showTip;
        showTip = applicationContext.getSharedPreferences("user_guide", Context.MODE_PRIVATE).getBoolean("free_boost_tip", false);
        showTip = true ^ showTip;
        ArrayList<BoostCardItem> items = new ArrayList<>();
        List<BoostCardItem> shownItems = items;
        if (!FileShareUtils.isEmpty(this.boostItems)) {
            Iterator<BoostAddonItem> iterator = this.boostItems.iterator();
            boolean available = false;
            while (iterator.hasNext()) {
                BoostAddonItem boost = iterator.next();
                // The overlay is hidden when any boost is available.
                available |= boost.available;
                items.add(new BoostCardItem(boost, new DispatchRunnable(this, boost, 2)));
            }

            FrameLayout overlay = this.smallCard.overlay;
            int overlayVisibility;
            if (available) {
                overlayVisibility = View.GONE;
            } else {
                overlayVisibility = View.VISIBLE;
            }

            overlay.setVisibility(overlayVisibility);
            this.smallCard.list.setLayoutManager(new GridLayoutManager(this.context, 3));
            // When collapsed and there are more than three boosts, only the first row is shown:
            // with five boosts, indices 0–2. subList is a view backed by items, so items must not
            // change while the adapter holds it.
            if (collapsed && items.size() > 3) {
                this.expanded = true;
                this.invalidateCard();
                shownItems = items.subList(0, 3);
            }

            BoostCardAdapter adapter;
            adapter = new BoostCardAdapter(shownItems, this.imageLoader, this.accountInfo.isExpired());
            this.smallCard.list.setAdapter(adapter);
            // anchor stays null unless the adapter has already recorded lastBoundView, and a null
            // anchor means no free-boost tooltip is posted.
            if (showTip) {
                anchor = adapter.lastBoundView;
            }
        }

        TextView emptyView = this.smallCard.emptyView;
        // When there are no boosts, the grid block above is skipped, so the grid and its overlay
        // are not touched and only the message changes.
        if (FileShareUtils.isEmpty(this.boostItems)) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(this.context.getString(R.string.boost_not_available_message));
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // An expired account shows the wait layout counting down from getExpiryTime(); the same
        // isExpired() result is also passed to the adapter.
        if (this.accountInfo.isExpired()) {
            this.smallCard.waitLayout.startCountDown(this.accountInfo.getExpiryTime(), false);
            this.smallCard.waitLayout.setVisibility(View.VISIBLE);
        } else {
            this.smallCard.waitLayout.setVisibility(View.GONE);
        }

        // The count passed is 0, so FreeBoostTooltipTask takes its single-boost message; the delay
        // is 1300 ms.
        if (anchor != null) {
                anchor.postDelayed(new FreeBoostTooltipTask(this, 0, anchor), 1300L);
        }

    }

    /**
     * context is null until onCreateViewHolder sets it from the parent, so binding relies on a
     * holder having been created first.
     */
    public static class BoostCardAdapter extends RecyclerView.Adapter {
        public Context context;
        public List<BoostCardItem> items;
        public View lastBoundView = null;
        public VasAnalytics imageLoader;

        public BoostCardAdapter(List<BoostCardItem> items, VasAnalytics imageLoader, boolean updatePending) {
            this.items = items;
            this.imageLoader = imageLoader;
        }

        @Override
        public int getItemCount() {
            List<BoostCardItem> list = this.items;
            int count;
            if (list != null) {
                count = list.size();
            } else {
                count = 0;
            }

            return count;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            BoostItemViewHolder holder = (BoostItemViewHolder) viewHolder;
            BoostCardItem item = this.items.get(position);
            BoostAddonItem boost;
            Runnable onClick;
            if (item != null) {
                boost = item.boost;
                onClick = item.onClick;
            } else {
                onClick = null;
                boost = null;
            }

            if (boost != null) {
                View root = holder.root;
                int overlayVisibility = View.VISIBLE;
                root.setVisibility(View.VISIBLE);
                if (!FileShareUtils.isEmpty(null)) {
                    this.lastBoundView = holder.price;
                    throw null;
                }

                boolean available = boost.available;
                Context itemContext = this.context;
                VasAnalytics analytics;
                analytics = this.imageLoader;
                View buttonContainer;
                buttonContainer = holder.buttonContainer;
                TextView dataButton;
                dataButton = holder.dataButton;
                TextView subtitle;
                subtitle = holder.subtitle;
                TextView price;
                price = holder.price;
                FrameLayout overlay;
                overlay = holder.overlay;
                if (!FileShareUtils.isEmpty(null)) {
                    throw null;
                }

                String priceText = boost.price;
                String type = boost.type;
                // A type of "unlimited_data", ignoring case and surrounding spaces, shows a fixed
                // string resource; any other type, or a null type, shows boost.title.
                dataButton.setText(type != null && type.trim().equalsIgnoreCase("unlimited_data")
                        ? itemContext.getString(R.string.boost_unlimited_title)
                        : CredentialsPreferences.getInstance().isCirclesZero() ? boost.title : boost.title);
                dataButton.setTag(boost);
                String subtitleText = boost.subtitle;
                // A null subtitle counts as empty, so the subtitle view is hidden.
                if (subtitleText == null) {
                    subtitleText = "";
                }

                if (!TextUtils.isEmpty(subtitleText)) {
                    subtitle.setText(subtitleText);
                    subtitle.setVisibility(View.VISIBLE);
                } else {
                    subtitle.setVisibility(View.GONE);
                }

                price.setText(priceText);
                price.setTextColor(ContextPermissions.getColor(itemContext, R.color.circlesText_02));
                // The listener is replaced only when there is an action; with none, a recycled
                // holder keeps its previous listener.
                if (onClick != null) {
                    TrackedClickListener clickListener;
                    clickListener = new TrackedClickListener(dataButton, analytics, onClick, 1);
                    buttonContainer.setOnClickListener(clickListener);
                }

                // An unavailable boost gets a disabled button and a visible overlay; an available
                // one gets an enabled button and no overlay.
                buttonContainer.setEnabled(available);
                overlay.setVisibility(boost.available ? View.GONE : overlayVisibility);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            this.context = parent.getContext();
            // Inflated without attaching, because the RecyclerView adds the cell itself.
            return new BoostItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.topup_item_holder, parent, false));
        }
    }
}
