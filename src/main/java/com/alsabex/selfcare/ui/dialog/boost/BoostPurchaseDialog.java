/*
 * Lists boost add-ons and starts a purchase for the chosen one. onCreate shapes the layout,
 * registers addonsListener with the boost repository and calls reload, which shows loading and
 * requests available boosts. On success the listener posts ShowBoostAddonsRunnable, and on failure
 * it shows an error whose retry reloads. A row tap reaches BoostPurchaseRunnable through
 * SelectionHandler, which sets selectedAddon and uses purchaseRunnable as the confirm action.
 * Texts and dismissibility come from the static BoostDialogState.current.
 */
package com.alsabex.selfcare.ui.dialog.boost;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.ExtraAddonModel;
import com.alsabex.api.model.account.PriceModel;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.tw.R;

import java.util.Collections;
import java.util.List;

import app.analytics.vas.VasAnalytics;
import app.dashboard.callback2.DashboardCallbacks;
import app.dashboard5.ViewUtils;
import app.format.NumberFormatter;
import app.host.HostConfig;
import app.settings.SettingsHost;
import app.image.ImageLoader;
import app.purchase.PurchaseFlow;
import app.referral.ReferralEvents;
import results.ResultConverter;
import app.util2.DashboardUtils;
import app.ui.counter.EmptyMessageView;
import app.profile.BaseProfileAdapter;
import app.ui.list.BoostAddonComparator;
import app.ui.list.ListContentHolder;

public class BoostPurchaseDialog extends SettingsHost implements SwipeRefreshLayout.OnRefreshListener {

    public static final int DEFAULT_INDEX = 0;

    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Becomes true after the first successful load and is passed to showLoading and showError.
     */
    public boolean loaded;
    public ListContentHolder binding;

    @Override
    public String getDescription() {
        // Each text getter falls back when state is null or its field is empty: the description
        // falls back to "", and the subtitle and title to string resources.
        return state != null && !TextUtils.isEmpty(state.description) ? state.description : "";
    }

    @Override
    public String getSubtitle() {
        return state != null && !TextUtils.isEmpty(state.subtitle) ? state.subtitle : getString(R.string.boost_dialog_subtitle);
    }

    @Override
    public String getTitleText() {
        return state != null && !TextUtils.isEmpty(state.title) ? state.title : getString(R.string.generic_boost_dialog_title);
    }

    @Override
    public int getToolbarColor() {
        // Only a positive color id replaces the default toolbar color; 0 or a missing state keeps
        // the default resource.
        return state != null && state.toolbarColor > 0 ? state.toolbarColor : R.color.ncl_toolbar_bg_color;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public boolean isDismissible() {
        return state != null && state.enabled;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_layout;
    }

    /**
     * Read once when the dialog object is created, so a later assignment to
     * BoostDialogState.current does not reach an existing dialog.
     */
    public BoostDialogState state = BoostDialogState.current;
    /**
     * Set by BoostPurchaseRunnable and read by purchaseRunnable when the purchase is confirmed.
     */
    public BoostAddonModel selectedAddon;

    /**
     * Carries the delayed posts of this screen and of the row runnables, and onDestroy removes all
     * of its callbacks.
     */
    public Handler handler = new Handler();

    public ListContentHolder.RetryListener refreshListener = new ListContentHolder.RetryListener() {
        @Override
        public void onRetry() {
            reload();
        }
    };

    public Runnable purchaseRunnable = new Runnable() {
        @Override
        public void run() {
            ExtraAddonModel addon = selectedAddon;
            if (addon != null) {
                ReferralEvents.Companion events = ReferralEvents.Companion;
                PriceModel price = addon.getPrice();
                double volume = addon.getVolume();
                String addonId = addon.getId();
                double amount = price.getValue();
                // Logging happens only when an add-on is selected. The second event's value is the
                // price in hundredths, rounded, so 4.99 becomes 499.
                events.logger.logBoostPurchase(amount, (float) volume, addonId);
                DashboardUtils.logEvent("notificationItemTapAction", "Notification", "Boost Purchase",
                        NumberFormatter.format((float) addon.getVolume()), (int) Math.round(price.getValue() * 100));
            }
            PurchaseFlow.instance.controller.getBoostPurchaser().purchase(selectedAddon, true);
        }
    };

    public BoostSelectionListener selectionListener = new SelectionHandler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = new ListContentHolder(findViewById(android.R.id.content), ImageLoader.with(this));
        binding.toolbar.setVisibility(View.GONE);

        RelativeLayout base_layout = (RelativeLayout) findViewById(R.id.base_layout);
        RelativeLayout.LayoutParams base_layout_params = (RelativeLayout.LayoutParams) base_layout.getLayoutParams();
        // The base layout is fixed at 202 dp tall with an 8 dp bottom margin, converted to pixels
        // for this device.
        base_layout_params.height = ViewUtils.dpToPx(getApplicationContext(), 202);
        base_layout_params.bottomMargin = ViewUtils.dpToPx(getApplicationContext(), 8);
        binding.headerView.setVisibility(View.GONE);
        base_layout.setLayoutParams(base_layout_params);
        base_layout.setBackgroundResource(R.color.white);

        binding.listView.expanded = true;

        binding.swipeRefreshLayout.setOnRefreshListener(this);

        View s = baseViews.descriptionView;
        // The description is shown only when getDescription is non-empty, and its bottom padding
        // is removed.
        if (!TextUtils.isEmpty(getDescription())) {
            s.setVisibility(View.VISIBLE);
            s.setPadding(s.getPaddingLeft(), s.getPaddingTop(), s.getPaddingRight(),  0);
        } else {
            s.setVisibility(View.GONE);
        }

        EmptyMessageView infoView = new EmptyMessageView(getApplicationContext(), 0, R.string.boost_not_available_message, 0, 0);
        binding.emptyContainer.addView(infoView);

        // Registered before the first reload and removed in onDestroy.
        AmApplication.getInstance().getComponents().getRepositories().getBoostRepository().addListener(addonsListener, handler);
        reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AmApplication.getInstance().getComponents().getRepositories().getBoostRepository().removeListener(addonsListener);
        handler.removeCallbacksAndMessages(null);

        // Dispose runs only when at least one handle was added and the container is not already
        // disposed.
        if (disposables != null && disposables.size() > 0 && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onRefresh() {
        reload();
    }

    public final void reload() {
        // Tells the holder whether content was loaded before; the list itself is filled only from
        // addonsListener.
        binding.showLoading(loaded);
        disposables.add(AmApplication.getInstance().getComponents().getNetwork().getAccountService().getBoostAvailableDetails());
    }

    public interface BoostSelectionListener {}

    public DashboardCallbacks addonsListener = new DashboardCallbacks.DashboardCallbacksAdapter() {
        @Override
        public void onBoostAddonsLoaded(ResultConverter result, List<BoostAddonModel> addons) {
            binding.swipeRefreshLayout.setRefreshing(false);
            if (result.success) {
                binding.showContent();
                loaded = true;

                // On success the add-ons are shown 400 ms later through ShowBoostAddonsRunnable,
                // posted on this dialog's handler.
                handler.postDelayed(new ShowBoostAddonsRunnable(BoostPurchaseDialog.this, addons), 400);

            } else {
                // On failure an error is shown whose retry listener calls reload.
                binding.showError(refreshListener, loaded, result);
            }
        }
    };

    /**
     * Static configuration read at dialog construction; enabled decides whether the dialog can be
     * dismissed.
     */
    public static class BoostDialogState extends HostConfig {
        public static BoostDialogState current;

        public boolean enabled;
    }

    public class BoostAddonAdapter extends BaseProfileAdapter {

        public BoostAddonAdapter(Context context, List<BoostAddonModel> addons, BoostSelectionListener listener) {
            super(context);
            if (addons != null) {
                // Sorts the caller's list in place before building one row per add-on; a null list
                // leaves the adapter empty.
                Collections.sort(addons, new BoostAddonComparator());
                for (BoostAddonModel addon : addons) {
                    // analytics is a Kotlin Lazy, so each getValue returns the same injected
                    // instance.
                    VasAnalytics provider = analytics.getValue();
                    addItem(new BoostAddonItemView(context, provider, addon, listener));
                }
            }
        }

        @Override
        public boolean isEmpty() {
            return getCount() == 0;
        }
    }

    /**
     * Selection listener handed to the list items; gives them access to this dialog.
     */
    public class SelectionHandler implements BoostSelectionListener {
        /**
         * Refers to the enclosing dialog, which the row runnables reach through this field.
         */
        public final BoostPurchaseDialog owner = BoostPurchaseDialog.this;
    }

    /** The add-on rows' analytics. */
    public final kotlin.Lazy<VasAnalytics> analytics = org.koin.java.KoinJavaComponent.inject(VasAnalytics.class);
}
