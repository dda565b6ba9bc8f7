/*
 * Runs the bonus screen: a card list holding a promo code card and an active bonus card, filled
 * from bonus data that the bonus controller fetches. Loads start in onStart after
 * dashboardCallbacks and tooltipListener are registered on the event controller. Results come back
 * through those callbacks rather than through the subscriptions kept in bonusDisposables, which
 * onStop and onDestroyView clear. Arguments carry a promo code to prefill and a tag to scroll to;
 * they are applied on view creation and again whenever the page becomes visible. On pause and view
 * teardown the screen writes last-viewed times and unread counts to TokenProvider preferences.
 */
package com.alsabex.selfcare.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alsabex.selfcare.ui.bonus.pollgame.SheetStateRunnable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.poll.actions.ActionEvent;
import analytics.Analytics;
import bonus.BonusActionListener;
import bonus.DelayedBonusAction;
import app.callbacks5.ActionRunnable;
import app.callbacks5.ShareResultConsumer;
import cards.Card;
import cards.CardAdapter;
import cards.CardContainer;
import cards.CardViewHolder;
import com.alsabex.api.model.account.BonusHistoryModel;
import com.alsabex.api.model.account.BonusType;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.instrumentation.clevertap.ClevertapUtils;
import com.alsabex.selfcare.core.controller.internal.InternalLayerException;
import com.alsabex.selfcare.data.model.BonusScreenDataModel;
import com.alsabex.selfcare.discover.polls.model.Poll;
import com.alsabex.selfcare.noncircles.ui.velrivel.action.ActionType;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bonus.BonusCardContainer;
import com.alsabex.selfcare.ui.bonus.PromoCodeCard;
import com.alsabex.selfcare.ui.bonus.pollgame.PollGameResultShareSheetManager;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;
import com.alsabex.selfcare.ui.referrals.IntlBottomSheetListener;
import com.alsabex.selfcare.ui.widget.tooltip.ToolTipRelativeLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.util2.DashboardUtils;
import app.api3.Player2;
import controller.PromoStateController;
import app.dashboard.callback2.DashboardCallbacks;
import app.dashboard.callback2.DashboardView;
import events.InternalEventController;
import results.ResultConverter;
import app.flags.PollingFlags;
import app.flags.RemoteConfigProxyFactory;
import app.map.FragmentFactory;
import observer.ErrorConsumer;
import app.model2.PlanInfo;
import app.payment.prefs.TokenProvider;
import app.model.PromoResult;
import app.model.ReferralCodeModel;
import app.referral.ui.ReferralSheetBinder;
import app.referral.ui.ShareCallback;
import app.splash.MultiActionRunnable;
import app.tooltip.DismissListener;
import app.tooltip.TooltipRequest;
import app.instrumentation.Instrumentation;
import app.dashboard5.ShareImageUtils;
import app.dashboard5.ErrorDialogs;
import app.dashboard5.FileShareUtils;
import app.dashboard5.ViewUtils;
import widget.WidgetHost;

import java.util.TimeZone;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class BonusFragment extends BonusFragmentKt implements SwipeRefreshLayout.OnRefreshListener,
        CommonActionDialog.ActionListener, WidgetHost {
    public static final String TAG = BonusFragment.class.getSimpleName();
    /** The same tag, as Java back-stack listeners read it. */
    public static final String TAG8 = TAG;
    /**
     * The host activity, cast in onAttach; an activity that does not implement FragmentLauncher
     * makes onAttach throw ClassCastException.
     */
    public FragmentLauncher navigator;
    /**
     * Created in onCreateView; setRefreshing, refreshData and the dashboard callbacks dereference
     * it without a null check, so they need the view to exist.
     */
    public BonusViewHolder viewHolder;
    /**
     * Null until onCreateView builds it while the fragment is added; every use in this class
     * checks for null, but ScrollToTagRunnable reads it directly.
     */
    public BonusCardContainer cardContainer;
    /**
     * Last non-empty promo code from the arguments; an empty or missing value never overwrites it.
     * It is handed to BonusCardContainer when the container is built.
     */
    public String promoCode;
    /**
     * Latest successful bonus screen result, stored by onBonusScreenLoaded. It is null before the
     * first load, which leaves saveLastViewedTimes with zero referrals and makes
     * updateActiveBonusCard do nothing.
     */
    public BonusScreenDataModel bonusData;
    public FragmentFactory host;
    /**
     * Mirror of the visibility hint; auto-scroll runs only while it is true, and it is passed to
     * refreshData as the loading highlight.
     */
    public boolean userVisible;
    /**
     * Holds fetch, promo and share subscriptions; clear() rather than dispose() keeps the same
     * container accepting new subscriptions after a restart.
     */
    public io.reactivex.disposables.CompositeDisposable bonusDisposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Not assigned in this class; handleBackPressed only touches it when non-null.
     */
    public PollGameResultShareSheetManager shareSheetManager;
    /**
     * Tag of the card to scroll to, or -1 for none; read by ScrollToTagRunnable when its delayed
     * run fires.
     */
    public int autoScrollPosition = -1;
    /**
     * Fetched in onCreateView; showTooltipAt queues requests on it and starts it.
     */
    public Player2 tooltipController;

    /**
     * Works only after onCreateView, since it reaches the swipe layout through viewHolder.
     */
    public static void setRefreshing(BonusFragment fragment, boolean refreshing) {
        fragment.viewHolder.swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public String getScreenTag() {
        return TAG;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Set before handleArguments runs, because handleArguments checks it before posting the
        // auto-scroll.
        userVisible = isVisibleToUser;
        // Becoming visible replays the arguments so a stored auto-scroll can now run. Becoming
        // hidden removes the auto_scroll key, so the next visible call reads -1 and does not
        // scroll again.
        if (isVisibleToUser)
            handleArguments(getArguments());
        else if (getArguments() != null && getArguments().containsKey("auto_scroll"))
            getArguments().remove("auto_scroll");
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.screen_bonus_code);
    }

    /**
     * Consumes back only while the poll share sheet is expanded: it posts a SheetStateRunnable
     * with the value 3 to the sheet view and logs a user-cancelled share failure. In every other
     * case it returns false and back handling continues.
     */
    @Override
    public boolean handleBackPressed() {
        boolean handled = false;
        if (shareSheetManager != null) {
            BottomSheetBehavior behavior = shareSheetManager.bottomSheetBehavior;
            if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                View sheetView = shareSheetManager.getSheetView();
                if (sheetView != null) {
                    sheetView.post(new SheetStateRunnable(shareSheetManager, 3));
                }
                handled = true;
                DashboardUtils.logInstrumentationEvent("pollingGameShareFailure", null, "", "usercancelled", 0);
            }
        }
        return handled;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts take the same activity, which must implement FragmentFactory and
        // FragmentLauncher.
        host = (FragmentFactory) activity;
        navigator = (FragmentLauncher) activity;
    }

    /**
     * Retrieve arguments from the given bundle.
     * <br/>
     * <li> Promo code - auto fill the {@link PromoCodeCard} for quick claim action.
     * <li> Auto scroll - the tag of the card to scroll to.
     *
     * @param args The supplied arguments for this screen.
     */
    public final void handleArguments(Bundle args) {

        if (args != null) {
            String promo = args.getString("promo_code_input");

            //autoscroll if fragment is visible only
            autoScrollPosition = args.getInt("auto_scroll", -1);
            // When the page is not visible the value is only stored; setUserVisibleHint(true)
            // calls this method again and posts the scroll then, to run 1000 ms later on handler.
            if(autoScrollPosition > -1 && userVisible) {
                handler.postDelayed(new ScrollToTagRunnable(this), 1000);
            }

            // Null or empty codes are skipped, leaving the earlier promoCode in place.
            if (!TextUtils.isEmpty(promo)) {
                promoCode = promo;

                // Once a card container has been built, the code is pushed into the live promo
                // card and the list scrolls to its last position.
                if (cardContainer != null) {
                    cardContainer.promoCode = promo;
                    PromoCodeCard promoCard = cardContainer.getPromoCodeCard();
                    if (promoCard != null) {
                        promoCard.setPromoCode(cardContainer.promoCode);
                    }
                    CardContainer container = cardContainer;
                    int count = container.listView.getCount();
                    container.listView.smoothScrollToPosition(count - 1);
                }
            }
        }
    }

    /**
     * Refresh arguments supplied by the calling source.
     */
    @Override
    public void refreshArguments() {
        // Reapplies the current parameters through handleArguments, so a new promo code or scroll
        // target takes effect without rebuilding the view.
        handleArguments(getParamsOrEmpty());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewHolder = new BonusViewHolder(this, inflater.inflate(R.layout.fragment_base_layout, container, false), app.image.ImageLoader.with(this));
        // On first creation this runs before the card container exists, so a promo code from the
        // arguments reaches the cards through the BonusCardContainer constructor rather than the
        // card setter.
        handleArguments(getArguments());

        initToolbar();

        viewHolder.inflateContent(inflater);
        viewHolder.listView.cardsEnabled = true;
        viewHolder.swipeRefreshLayout.setOnRefreshListener(this);

        tooltipController = getRepository().getControllers().getTooltipController();

        // When the fragment is not added, no card container or adapter is set up and the bare
        // layout is returned.
        if (isAdded()) {
            Context appContext = getAppContext().getApplicationContext();

            new androidx.lifecycle.MutableLiveData<>();
            // Counts how often the screen's view is built: the stored count plus one, so a first
            // launch reads 0 and stores 1.
            int launchCount = appContext.getSharedPreferences("user_guide", Context.MODE_PRIVATE).getInt(
                    "bonus_launch_count", 0) + 1;

            // save value
            SharedPreferences.Editor editor = appContext.getSharedPreferences("user_guide", Context.MODE_PRIVATE).edit();
            editor.putInt("bonus_launch_count", launchCount);
            editor.apply();
            timber.log.Timber.tag("LocalSharedPreferences")
                    .d("saveString: mPrefName=user_guide, key=bonus_launch_count, value=" + launchCount);

            // set the cards view
            cardContainer = new BonusCardContainer(getActivity(), cardListener, bonusListener, this, host, promoCode, this, Analytics.ReferralEvents);
            cardContainer.attachToList(viewHolder.listView);
            viewHolder.listView.setAdapter(new BonusAdapter(getActivity()));

            // With a prefilled code, a MultiActionRunnable with the value 3 is posted to run 1000
            // ms later.
            if (!TextUtils.isEmpty(promoCode)) {
                handler.postDelayed(new MultiActionRunnable(this, 3), 1000);
            }
        }
        return viewHolder.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Track event CLEVERTAP (tracks the view loaded)
        ClevertapUtils.trackEvent(R.string.ct_bonus_viewed, null);
        Instrumentation.track(getString(R.string.bonus_page_uuid), ViewIdentifierType.uuid, null, UserAction.viewLoaded, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // mark the bonus history as viewed
        saveLastViewedTimes();

        // Drops pending bonus subscriptions once the view is gone; the container stays usable for
        // the next view.
        bonusDisposables.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Also written on pause, so the counters are updated when the user leaves even if the view
        // survives.
        saveLastViewedTimes();
    }

    /**
     * Referrals in bonusData are counted and checked against the stored referral window start.
     * Only when there is exactly one referral and it was added after that start are the referral
     * last-viewed time set to now and the referral unread count zeroed. The overall last-viewed
     * time is always set to now, and the overall unread count copies the referral unread count.
     */
    public final void saveLastViewedTimes() {
        // Epoch milliseconds; the UTC calendar does not change this value.
        long nowTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
        Date lastViewedReferralTime = new Date(TokenProvider.getInstance().getReferralWindowStart());
        boolean hasLatestReferral = false;
        int count = 0;
        if (bonusData != null) {
            for (BonusHistoryModel referral : bonusData.bonusHistoryList) {
                // Only referral entries count; other bonus types are ignored.
                if (referral.bonusType.equals(BonusType.referral)) {
                    count += 1;
                    if (referral.bonusAddedDate.compareTo(lastViewedReferralTime) > 0)
                        hasLatestReferral = true;
                }
            }
        }

        // the referral read state is only reset for a single, newly added referral
        if (count == 1 && hasLatestReferral) {
            TokenProvider.getInstance().putLong("bonus_history_referrals_last_viewed", nowTime);
            TokenProvider.getInstance().putInt("bonus_history_referrals_unread_count", 0);
        }
        // Example: with two referrals, one of them new, the referral counters stay as they are, so
        // a stored referral unread count of 2 is copied into bonus_history_unread_count as 2.
        TokenProvider.getInstance().putLong("bonus_history_last_viewed", nowTime);
        int unread = TokenProvider.getInstance().getPreferences().getInt("bonus_history_referrals_unread_count", 0);
        TokenProvider.getInstance().putInt("bonus_history_unread_count", unread);
    }

    /**
     * Rebinds the active bonus card to the latest data; does nothing until both the container and
     * a first successful load exist.
     */
    public void updateActiveBonusCard() {
        CardContainer container = cardContainer;
        if (container != null && bonusData != null) {
            Card card = container.findCard(BonusCardContainer.CardIds.ACTIVE_BONUS);
            if (card != null) {
                card.bind(bonusData);
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshData(userVisible);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the active bonus card on return to the screen, using the data already loaded.
        updateActiveBonusCard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (cardContainer != null) {
            PromoCodeCard promo = cardContainer.getPromoCodeCard();
            if (promo != null) {
                ViewUtils.hideKeyboard(promo.views.promoInput);
                PromoCodeCard.Views views = promo.views;
                views.promoInput.removeTextChangedListener(views.textWatcher);
            }
        }
        // Clears the promo loading flag that onApplyPromo set, in case the screen goes away before
        // onTransactionLoaded arrives.
        getRepository().getControllers().getPromoController().setLoading(false);
    }

    @Override
    public void hideKeyboard() {
        if (cardContainer != null) {
            PromoCodeCard card = cardContainer.getPromoCodeCard();
            if (card != null)
                ViewUtils.hideKeyboard(card.views.promoInput);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        InternalEventController controller = getRepository().getEventController();
        // Callbacks are delivered through handler. Both listeners are registered before
        // refreshData so the load result is caught; onStop removes them again.
        controller.getCallbackDispatcher().addListener(dashboardCallbacks, handler);
        controller.getViewDispatcher().addListener(tooltipListener);

        refreshData(userVisible);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing drops in-flight fetches at the same point where the listeners that would
        // receive their results are removed.
        bonusDisposables.clear();
        InternalEventController controller = getRepository().getEventController();
        controller.getCallbackDispatcher().removeListener(dashboardCallbacks);
        controller.getViewDispatcher().removeListener(tooltipListener);
    }

    /**
     * Shows the loading state, highlighted when true, and starts a fetch whose result arrives in
     * dashboardCallbacks.onBonusScreenLoaded. The returned subscription is kept only so it can be
     * cleared.
     */
    public final void refreshData(boolean highlight) {
        viewHolder.showLoading(highlight);
        bonusDisposables.add(getRepository().getControllers().getBonusController().fetchBonusData());
    }

    @Override
    public void reload() {
        refreshData(userVisible);
    }

    @Override
    public boolean isUserVisible() {
        return getUserVisibleHint();
    }

    /**
     * Handles poll and suggestion actions; other action types are ignored.
     */
    @Override
    public void onAction(ActionEvent event) {
        ActionType actionType = event.actionType;
        if (actionType == ActionType.SHARE_POLL) {
            Map<String, Object> payload = event.data;
            Poll poll = (Poll) payload.get("poll");
            Bitmap bitmap = (Bitmap) payload.get("bitmap");
            // Observable.just evaluates its argument at once, so the bitmap is written to a file
            // URI on the calling thread before subscribing. The URI goes to ShareResultConsumer
            // with the poll, and errors go to ErrorConsumer with the value 8.
            bonusDisposables.add(io.reactivex.Observable.just(ShareImageUtils.saveBitmapToUri(requireContext(), bitmap, "pollgame_share.png"))
                    .subscribe(new ShareResultConsumer(this, poll, 0), new ErrorConsumer(this, 8)));
        } else if (actionType == ActionType.POLL_SHARE_RATING) {
            showDelightDialog(pollVotedKey, false);
        } else if (actionType == ActionType.SUGGEST_QUESTION) {
            String url = RemoteConfigProxyFactory.createProxy(PollingFlags.class).getPollSuggestQuestionForm();
            // An empty or missing remote value falls back to a built-in form address.
            if (TextUtils.isEmpty(url)) {
                url = "https://docs.google.com/forms/d/e/1FAIpQLSfc7yZ_IXIPLqJpWzitCMAnRDJt-SnhuU5a0DQrgJ0ft_PX8A/viewform";
            }
            // The page opens only while attached to an activity.
            if (getActivity() != null) {
                FileShareUtils.openUrl(getActivity(), url, false, true);
            }
        } else if (actionType == ActionType.POLL_RESULTS && getActivity() != null) {
            FileShareUtils.openUrl(getActivity(), "http://dailypoll.example/past_results", false, true);
        }
    }

    @Override
    public int getHostType() {
        return 0;
    }

    @Override
    public String getInitialMessage() {
        return "Bonus";
    }

    @Override
    public androidx.lifecycle.LifecycleOwner getLifecycleOwner() {
        return this;
    }

    /**
     * Plain CardAdapter; adds no behavior of its own.
     */
    public class BonusAdapter extends CardAdapter {
        public BonusAdapter(Context _context) {
            super(_context);
        }
    }

    /**
     * Applies a non-empty code from the promo card. It sets the promo loading flag, which
     * onTransactionLoaded or onDestroy clears, and starts the request; the result arrives in
     * onTransactionLoaded.
     */
    public PromoCodeCard.PromoCodeListener cardListener = new PromoCodeCard.PromoCodeListener() {
        @Override
        public void onApplyPromo(String promoCode) {
            if (!TextUtils.isEmpty(promoCode)) {
                getRepository().getControllers().getPromoController().setLoading(true);
                bonusDisposables.add(getRepository().getControllers().getBonusController().applyPromoCode(promoCode));
            }
        }
    };

    /**
     * Empty implementation, so every BonusActionListener method keeps its default.
     */
    public BonusActionListener bonusListener = new BonusActionListener() { };

    /**
     * Card view holder that also owns the referral share sheet listener; the sheet reads the
     * referral data from cardData through the callbacks below.
     */
    public class BonusViewHolder extends CardViewHolder {
        public final IntlBottomSheetListener sheetListener;
        public ReferralSheetBinder actionHandler;
        /**
         * Read each time the sheet asks for a value, not when the holder is built; it must be
         * assigned before the share sheet uses these callbacks, or they throw
         * NullPointerException.
         */
        public BonusFragmentKt.NewReferralPayload cardData;
        /** The screen this holder belongs to. */
        public final BonusFragment fragment = BonusFragment.this;

        public BonusViewHolder(Fragment fragment, View root, com.bumptech.glide.RequestManager imageLoader) {
            super(root, imageLoader);
            sheetListener = new IntlBottomSheetListener(fragment, new ShareCallback() {
                @Override
                public FragmentActivity getHostActivity() {
                    return requireActivity();
                }

                @Override
                public String getReferralCode() {
                    return cardData.code;
                }

                @Override
                public double getImagePosition() {
                    return cardData.imgPos;
                }

                @Override
                public String getImageUrl() {
                    return cardData.imgUrl;
                }

                @Override
                public String getReferralMessage() {
                    return cardData.referralMsg;
                }

                @Override
                public String getTextColor() {
                    return cardData.textColor;
                }
            });
        }
    }

    /**
     * Receives results from the event dispatcher while the fragment is started; only these three
     * callbacks are overridden.
     */
    public DashboardCallbacks dashboardCallbacks = new DashboardCallbacks.DashboardCallbacksAdapter() {

        @Override
        public void onActionResult(ResultConverter result, ReferralCodeModel ignore) {
            // A successful referral code update reloads the bonus data and logs the update.
            if (result.success) {
                refreshData(userVisible);
                timber.log.Timber.tag("AnalyticsManagerCommon").d("trackUpdateReferralCode");
                DashboardUtils.logInstrumentationEvent("updateReferralCode", "Referral Code", "Update Referral Code", "", 0);
            }
        }

        @Override
        public void onBonusScreenLoaded(ResultConverter result, BonusScreenDataModel bonuses) {
            // On success the content is shown and the data stored, then a DelayedBonusAction with
            // the value 1 runs 400 ms later. On failure the refresh indicator stops and the error
            // view offers refreshCallback as retry.
            if (result.success) {
                viewHolder.showContent();
                bonusData = bonuses;
                handler.postDelayed(new DelayedBonusAction(BonusFragment.this, bonuses, 1), 400);
            } else {
                setRefreshing(BonusFragment.this, false);
                viewHolder.showError(refreshCallback, userVisible, result);
            }
        }

        @Override
        public void onTransactionLoaded(ResultConverter result, PromoResult promoResult) {
            PromoStateController promoController = getRepository().getControllers().getPromoController();
            boolean autoSelectPollgame = false;
            // Loading is cleared first, on both the success and the failure path.
            promoController.setLoading(false);

            if (result.success) {
                // The request succeeded, but the code itself may not have. Only an accepted code
                // posts the ActionRunnable 400 ms later, while the card is told the outcome either
                // way.
                if (promoResult.success) {
                    handler.postDelayed(new ActionRunnable(BonusFragment.this, promoResult, 0), 400);
                }
                if (cardContainer != null) {
                    boolean success = promoResult.success;
                    PromoCodeCard promoCard = cardContainer.getPromoCodeCard();
                    if (promoCard != null)
                        promoCard.onPromoResult(success);
                }
            } else {
                InternalLayerException error = result.error;
                // A null error is read as code -1; only code 71 sets autoSelectPollgame, which the
                // promo card receives with the error.
                if ((error != null ? error.getErrorCode() : -1) == 71) {
                    autoSelectPollgame = true;
                }
                if (cardContainer != null) {
                    PromoCodeCard promoCard = cardContainer.getPromoCodeCard();
                    if (promoCard != null)
                        promoCard.onPromoError(autoSelectPollgame);
                }
                // Show error result popup
                Activity activity = getActivity();
                // The dialog is shown only while the activity is alive and not finishing.
                if (activity != null && !activity.isFinishing()) {
                    ErrorDialogs.exceptionDialog(activity, result.error).show();
                }
            }
        }
    };

    /**
     * Retry action of the error view: reloads with the current visibility.
     */
    public CardViewHolder.RetryListener refreshCallback = new CardViewHolder.RetryListener() {
        @Override
        public void onRetry() {
            refreshData(userVisible);
        }
    };

    /**
     * View events from the dispatcher: plan items trigger a reload, and tooltip requests are
     * filtered to this screen.
     */
    public DashboardView tooltipListener = new DashboardView.DashboardViewAdapter() {
        @Override
        public void showItem(PlanInfo item) {
            refreshData(userVisible);
        }

        @Override
        public void showTooltipAt(int rank, View commitView, String text, String key, DismissListener listener) {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing())
                return;
            View root = getView();
            // Tooltips are considered only when this fragment is at the top of the back stack.
            if (isTopOfBackStack()) {
                Handler mainHandler = ViewUtils.mainHandler;
                // the tooltip is shown only when the view is part of this screen
                View parent = commitView;
                boolean hasParent;
                // Walks up from commitView through its View parents. It stops with false at null
                // or at a parent that is not a View, and with true on reaching this fragment's
                // root view. A null commitView, or a view in another screen, yields no tooltip.
                while (true) {
                    hasParent = false;
                    if (parent == null) {
                        break;
                    }
                    if (parent == root) {
                        hasParent = true;
                        break;
                    }
                    if (!(parent.getParent() instanceof View)) {
                        break;
                    }
                    parent = (View) parent.getParent();
                }
                if (hasParent) {
                    // The request anchors at commitView inside this screen's tooltip_layout; the
                    // controller queues it and is started on each request.
                    TooltipRequest request = new TooltipRequest(rank, key, text, commitView,
                            (ToolTipRelativeLayout) viewHolder.root.findViewById(R.id.tooltip_layout), listener, getActivity());
                    tooltipController.addListener(request);
                    tooltipController.start();
                }
            }
        }
    };

    /**
     * Navigation implemented by the host activity; launchFragment is the only required method, and
     * openReferralCode is built on it.
     */
    public interface FragmentLauncher extends Navigator {
        void launchFragment(Fragment fragment, String tag);

        /** The referral code screen opens with [code] filled in, through {@link #launchFragment}. */
        @Override
        default void openReferralCode(Bundle args, String code) {
            // A supplied bundle is written into and reused as the new fragment's arguments; null
            // gets a fresh bundle.
            Bundle bundle = args != null ? args : new Bundle();
            bundle.putString("referral_code_key", code);
            ReferralCodeEditFragment fragment = new ReferralCodeEditFragment();
            fragment.setArguments(bundle);
            launchFragment(fragment, "ReferralCodeEditFragment");
        }
    }

    /**
     * Receives bonus history lists; the referral variant reuses onHistoryLoaded.
     */
    public interface HistoryCallback {
        void onHistoryLoaded(List<BonusHistoryModel> historyList);

        /** The combined referrals row was tapped: shows just those referrals as the history. */
        default void showReferralHistory(List<BonusHistoryModel> referrals) {
            onHistoryLoaded(referrals);
        }
    }

    /**
     * Preference key passed to showDelightDialog after a poll share rating.
     */
    public String pollVotedKey = "daily_poll_voted";

    /** Shows or hides the screen's progress, the pull-to-refresh indicator. */
    public static void setProgressVisible(BonusFragment fragment, boolean visible) {
        setRefreshing(fragment, visible);
    }

    /** Opens the referral screens for the bonus screen's views. */
    public interface Navigator {
        void openReferralCode(Bundle args, String code);
    }

    /** The listener the referral code view reports to: the bonus screen it sits on. */
    public static class ReferralListener {
        public final BonusFragment bonusFragment;

        public ReferralListener(BonusFragment bonusFragment) {
            this.bonusFragment = bonusFragment;
        }
    }

    /** The referral card's listener when the card shares the code: the same bonus screen. */
    public static class ReferralCallback extends ReferralListener {
        public ReferralCallback(BonusFragment bonusFragment) {
            super(bonusFragment);
        }
    }

    /** True while the referral code is being shared; the screen's progress shows meanwhile. */
    public boolean sharing;

    /** Shares the referral code's text. */
    public final ShareHandler shareHandler = new ShareHandler(this);

    /**
     * Keeps the flag and the pull-to-refresh indicator in step.
     */
    public static void setSharing(BonusFragment fragment, boolean sharing) {
        fragment.sharing = sharing;
        setProgressVisible(fragment, sharing);
    }

    /** Ends the sharing and offers the text to the system share sheet. */
    public static class ShareHandler {
        public final BonusFragment fragment;

        public ShareHandler(BonusFragment fragment) {
            this.fragment = fragment;
        }

        public void share(String text) {
            // Sharing ends before the checks, so the indicator stops even when there is no context
            // or text.
            setSharing(fragment, false);
            Context context = fragment.getContext();
            if (context == null || text == null) {
                return;
            }
            android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(android.content.Intent.EXTRA_TEXT, text);
            // Offers the text to any app that accepts plain text, through a chooser with no title.
            context.startActivity(android.content.Intent.createChooser(intent, null));
        }
    }
}
