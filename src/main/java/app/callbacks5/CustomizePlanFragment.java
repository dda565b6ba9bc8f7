/*
 * Shows the plan customization screen as cards inside a swipe-to-refresh layout. onStart registers
 * three listeners with the core event controller and starts a fetch; onStop removes them and
 * clears pending subscriptions, so the listeners are attached only while the fragment is started.
 * When customization data arrives through dataListener, the content is shown after the load
 * timer's remaining delay, and a CustomizeCardRunnable builds or updates the card container 200 ms
 * later. Balance and view events change the balance view and the plan card's edit icon through the
 * shared cardContainer, and a failed load shows an error whose retry calls refreshData again.
 */
package app.callbacks5;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.api.model.account.UsageType;
import com.alsabex.instrumentation.clevertap.ClevertapUtils;
import com.alsabex.instrumentation.clevertap.Item;
import com.alsabex.instrumentation.clevertap.Owner;
import com.alsabex.selfcare.data.model.CustomizeDataModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.customization.CustomizeCardContainer;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;

import java.util.Objects;

import app.util2.DashboardUtils;
import ed.PlanCardItem;
import app.tooltip.DismissListener;
import emptystate.EmptyStateView;
import app.dashboard5.ViewUtils;
import app.image.ImageLoader;
import io.reactivex.disposables.CompositeDisposable;
import events.InternalEventController;
import results.ResultConverter;
import events.AppEvents;
import app.dashboard.callback2.BalanceListener;
import app.dashboard.callback2.DashboardCallbacks;
import app.dashboard.callback2.DashboardCallbacks.DashboardCallbacksAdapter;
import app.dashboard.callback2.DashboardView;
import app.dashboard.callback2.DashboardView.DashboardViewAdapter;
import app.api3.AccountApi;
import zc.BaseDataFragment;
import profile.BaseProfileItem;
import cards.CardViewHolder;
import cards.CardContainer;

public class CustomizePlanFragment extends BaseDataFragment implements SwipeRefreshLayout.OnRefreshListener, CommonActionDialog.ActionListener {

    public Object analytics;
    /**
     * Holds the subscriptions started by refreshData. It is cleared in onStop, which leaves it
     * usable for later adds, and disposed in onDestroy, after which anything added is disposed at
     * once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public static final int REQUEST_CODE = 0;
    /**
     * Created by CustomizeCardRunnable on the first successful load and read by the listeners
     * below. It is null until then, and each listener checks for that.
     */
    public CustomizeCardContainer cardContainer;
    /**
     * Created in onCreateView. refreshData, setRefreshing, updateBalance and applyUsageState all
     * assume it is already set.
     */
    public CardViewHolder viewHolder;

    @Override
    public String getScreenCategory() {
        return "Customize";
    }

    @Override
    public String getFragmentName() {
        return "CustomizePlanFragment";
    }

    @Override
    public String getScreenName() {
        return getAppContext().getString(R.string.screen_customize_plan);
    }

    /**
     * Shows the edit icon on the plan card in hideLoadingState and hides it in dismissDialog;
     * showTooltip is ignored.
     */
    public DashboardView planVisibilityListener = new DashboardViewAdapter(){

        @Override
        public void showTooltip(View anchor, String dataTag, String messages, DismissListener listener) {
        }

        @Override
        public void hideLoadingState() {
            CardContainer container = cardContainer;
            if (container != null) {
                BaseProfileItem item = container.getCard(CustomizeCardContainer.CardIds.PLAN);
                // The plan card is looked up by its id, and anything other than a PlanCardItem is
                // left alone.
                if (item != null && item instanceof PlanCardItem) {
                    ((PlanCardItem) item).binding.editIcon.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void dismissDialog() {
            CardContainer container = cardContainer;
            if (container != null) {
                BaseProfileItem item = container.getCard(CustomizeCardContainer.CardIds.PLAN);
                if (item != null && item instanceof PlanCardItem) {
                    ((PlanCardItem) item).binding.editIcon.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Keeps the balance view in step with balance events. A change shows the new amount, while a
     * clear passes 0, which hides the view. Either event then refreshes the cards if the container
     * exists.
     */
    public BalanceListener usageListener = new BalanceListener.Adapter() {
        @Override
        public void onBalanceChanged(long balance) {
            updateBalance(balance);
            CustomizeCardContainer container = cardContainer;
            if (container != null) {
                container.refresh();
            }
        }

        @Override
        public void onBalanceCleared() {
            updateBalance(0L);
            CustomizeCardContainer container = cardContainer;
            if (container != null) {
                container.refresh();
            }
        }
    };

    /**
     * A retry from the error view reloads without showing the swipe spinner.
     */
    public CardViewHolder.RetryListener refreshListener = new CardViewHolder.RetryListener() {
        @Override
        public void onRetry() {
            refreshData(false);
        }};

    public CustomizeCardContainer.Listener cardListener = new CustomizeCardContainer.Listener() {

    };

    /**
     * On success, the content appears after loadTimer.remainingDelay(), or immediately once a load
     * has already succeeded. On failure, the view holder shows an error with the retry listener.
     */
    public DashboardCallbacks dataListener = new DashboardCallbacksAdapter() {
        @Override
        public void onCustomizeLoaded(final ResultConverter result, final CustomizeDataModel dataModel) {
            if (result.success) {
                long delay = loadTimer.remainingDelay();
                // After the first success isLoaded is true, so later refreshes skip the delay.
                if (isLoaded) {
                    delay = 0;
                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onContentLoaded(viewHolder.swipeRefreshLayout, true);
                        // On the first success isLoaded is still false, so the load tracker is not
                        // completed here. Setting the flag afterwards makes every later result
                        // take the reload paths.
                        if (isLoaded) {
                            AppEvents.INSTANCE.session.getLoadTracker().complete();
                        }
                        isLoaded = true;

                        viewHolder.showContent();
                        setRefreshing(false);
                        // The cards are built 200 ms after the content is shown, on the same
                        // handler. CustomizeCardRunnable skips this work if the activity is
                        // finishing by then.
                        handler.postDelayed(new CustomizeCardRunnable(CustomizePlanFragment.this, dataModel), 200L);

                    }
                }, delay);

            } else {
                // Before the first success, only the view holder's error state appears. Once data
                // has loaded, an HTTP error and error handling are added and the load tracker is
                // completed. A null error gives HTTP code 0 and error code -1.
                if (isLoaded) {
                    showHttpError(viewHolder.swipeRefreshLayout,
                            result.error != null ? result.error.getHttpCode() : 0);
                    AppEvents.INSTANCE.session.getLoadTracker().complete();
                }
                viewHolder.showError(refreshListener, isLoaded, result);
                setRefreshing(false);
                if(isLoaded) {
                    handleError(result.error != null ?
                            result.error.getErrorCode() : -1, result.error);
                }
            }
        }
    };

    /**
     * Gives analytics a non-null value, which the requireNonNull check in onViewCreated depends
     * on.
     */
    public CustomizePlanFragment() {
        analytics = new Object();
    }

    @Override
    public void reload() {
        AppEvents.INSTANCE.session.getLoadTracker().restart();
        refreshData(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_base_layout, container, false);
        viewHolder = new CardViewHolder(v, ImageLoader.with(this));
        viewHolder.swipeRefreshLayout.setOnRefreshListener(this);
        viewHolder.inflateContent(inflater);

        // Builds one empty-state view with a 100 dp image and pins its container to the bottom
        // with a 60 dp margin. The view is stored as the container's tag, and applyUsageState
        // reads it back from there to change its text.
        final EmptyStateView emptyView = new EmptyStateView(getActivity(), R.drawable.ic_empty_addons, R.string.addon_no_data_msg, 0, 0);
        emptyView.setPrimaryTextSize(16);
        emptyView.setImageHeight(ViewUtils.dpToPx(getContext(),100));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)viewHolder.emptyContainer.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, 0, ViewUtils.dpToPx(getContext(),60));
        viewHolder.emptyContainer.addView(emptyView);
        viewHolder.emptyContainer.setTag(emptyView);
        viewHolder.emptyContainer.setLayoutParams(params);
        // The fragment starts in the content state; the refreshData call from onStart then
        // switches it to loading.
        viewHolder.showContent();
        return viewHolder.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Objects.requireNonNull(analytics);
        ClevertapUtils.trackClick(Item.Customize, Owner.Growth, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (disposables != null && disposables.size() > 0) {
            if (!disposables.isDisposed()) {
                disposables.dispose();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This pairs with onStop: each start adds the three listeners and each stop removes the
        // same instances.
        toggleListeners(true);
        refreshData(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        toggleListeners(false);
        // clear disposes pending fetches but leaves the composite usable for the next onStart.
        disposables.clear();

    }

    @Override
    public void onRefresh() {
        DashboardUtils.logEvent("customizationManualRefresh", "Customization", "Manual Refresh", null, null);
        refreshData(true);
    }

    /**
     * Shows the loading state and, if asked, the swipe spinner. It restarts the load timer that
     * onCustomizeLoaded later reads for its delay, then starts an offers fetch kept in
     * disposables. It needs viewHolder, so it must run after onCreateView.
     */
    public final void refreshData(boolean showLoading) {
        viewHolder.showLoading(isLoaded);
        viewHolder.swipeRefreshLayout.setRefreshing(showLoading);
        loadTimer.start();
        AccountApi accountApi = getCoreController().getDataLayer().getAccountApi();
        disposables.add(accountApi.fetchOffers());
        onLoadStarted();
    }

    public final void setRefreshing(boolean refresh) {
        viewHolder.swipeRefreshLayout.setRefreshing(refresh);
    }


    /**
     * A positive balance is shown and made visible; zero or a negative balance hides the view. For
     * example, 500 shows 500, and the 0 passed by onBalanceCleared hides it.
     */
    public final void updateBalance(long daUnits) {
        if (daUnits > 0) {
            viewHolder.balanceView.setBalance(daUnits, true);
            viewHolder.balanceView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.balanceView.setVisibility(View.GONE);
        }
    }

    /**
     * Adds or removes the same three listener instances on the balance, callback and view
     * dispatchers, so a removal matches what was added. Either way it then shows the balance held
     * in the balance store, so the view is current right after onStart.
     */
    public final void toggleListeners(boolean register) {
        InternalEventController internalController = getCoreController().getEventController();
        if (register) {
            internalController.getBalanceDispatcher().addListener(usageListener);
            internalController.getCallbackDispatcher().addListener(dataListener);
            internalController.getViewDispatcher().addListener(planVisibilityListener);
        } else {
            internalController.getBalanceDispatcher().removeListener(usageListener);
            internalController.getCallbackDispatcher().removeListener(dataListener);
            internalController.getViewDispatcher().removeListener(planVisibilityListener);
        }
        updateBalance(getCoreController().getDataLayer().getBalanceStore().getBalance());
    }

    /**
     * Switches the empty state for a usage type. When empty, data and addons each set their own
     * message on the stored empty view, any other type keeps the current text, and the empty view
     * is shown; otherwise it is hidden. It needs onCreateView to have run, because the empty view
     * comes from the container's tag.
     */
    public static void applyUsageState(CustomizePlanFragment fragment, UsageType state,
                                        boolean isEmpty) {
        if (isEmpty) {
            EmptyStateView emptyView = (EmptyStateView) fragment.viewHolder.emptyContainer.getTag();
            if (state == UsageType.data) {
                emptyView.setPrimaryText(R.string.customize_base_not_available);
            } else if (state == UsageType.addons) {
                emptyView.setPrimaryText(R.string.addon_no_data_msg);
            }
            fragment.viewHolder.showEmpty(true);
        } else {
            fragment.viewHolder.showEmpty(false);
        }
    }

}
