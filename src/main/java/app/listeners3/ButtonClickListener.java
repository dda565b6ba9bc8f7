/*
 * Routes clicks from several unrelated screens through one View.OnClickListener: kind picks a
 * branch in onClick, and first and second carry the objects that branch reads. The constructor's
 * arguments must have the types that branch casts to, or the click fails with ClassCastException.
 * The branches open a footer deep link, toggle a show time after validation, report and offer an
 * add-on deactivation, pass a chosen code on, or act on a roaming setting. Kinds 0 to 3 have their
 * own branches, and every other kind falls through to the roaming branch. No state is kept beyond
 * the three final fields.
 */
package app.listeners3;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.actions.ActionTracker;
import app.deeplink.DeepLinkCallback;
import event.FooterModel;
import app.roaming.model.RoamingPopupItem;
import app.insurance.data.CredentialsPreferences;
import app.roaming.SettingRoamingItem;
import app.settings.SettingsAdapter;
import app.movies.MovieShowtimesState;
import subscription.SubscriptionPopups;
import app.listeners4.InfiniteManageModel;
import app.listeners4.SweetenerAdapter;
import toggle.ToggleAdapter;
import app.instrumentation.Instrumentation;
import app.observer.ValidationCallback;
import verification.BasePresenter;
import verification.CodeScreen;

import com.alsabex.api.model.common.Action;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.data.map.NCLEventArticleFragment;
import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dashboard.base.data.CardAction;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch run by onClick; it is final and set only in the constructor.
     */
    public final int kind;
    /**
     * Read and cast only inside onClick, so its type must match kind; for example, kind 1 expects
     * a ToggleAdapter here and its ItemViewHolder in second.
     */
    public final Object first;
    public final Object second;

    public ButtonClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FooterModel footerModel = (FooterModel) this.first;
                NCLEventArticleFragment articleFragment = (NCLEventArticleFragment) this.second;
                int i = NCLEventArticleFragment.instanceCounter;
                // Both captured objects are checked before use, so a null one makes the click
                // throw instead of doing nothing.
                Intrinsics.checkNotNullParameter(footerModel, "$footerData");
                Intrinsics.checkNotNullParameter(articleFragment, "this$0");
                FooterModel.FooterIcon footerIcon = footerModel.icon;
                // A null icon yields null, which is not DEEP_LINK, so the click is ignored. The
                // callback is reached only for a deep-link action with a non-null link info, a
                // non-null link and an attached listener.
                if ((footerIcon != null ? footerIcon.getAction().type : null) == CardAction.Type.DEEP_LINK) {
                    CardAction.DeepLinkInfo deepLink = footerModel.icon.getAction().getDeepLinkInfo();
                    if (deepLink != null) {
                        String url = deepLink.getLink();
                        if (url != null) {
                            Bundle bundle = new Bundle();
                            // The deep link is opened with the flag set to false, so the fragment
                            // back stack is not cleared first.
                            bundle.putBoolean("clear_all_fragments_from_stack", false);
                            DeepLinkCallback deepLinkCallback = articleFragment.listener;
                            if (deepLinkCallback != null) {
                                deepLinkCallback.handleDeeplink(url, (String) null, bundle);
                                return;
                            }
                        }
                    }
                }
                return;
            case 1:
                ToggleAdapter toggleAdapter = (ToggleAdapter) this.first;
                RecyclerView.ViewHolder holder = (ToggleAdapter.ItemViewHolder) this.second;
                int i2 = ToggleAdapter.ItemViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(toggleAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // Looks the row up by its adapter position at click time rather than a stored
                // index, so the item matches the tapped row even after earlier rows moved.
                MovieShowtimesState.ShowDay.CinemaShow showTiming = toggleAdapter.items.get(holder.getAdapterPosition());
                ValidationCallback validationCallback = toggleAdapter.validationCallback;
                // The toggle goes ahead only when the callback returns exactly TRUE; a missing
                // callback gives null, and a null or FALSE answer leaves the item untouched. The
                // callback receives the proposed new state, the show id and the position.
                if (Intrinsics.areEqual(validationCallback != null ? validationCallback.onValidate(!showTiming.selected, showTiming.getId(), holder.getAdapterPosition()) : null, Boolean.TRUE)) {
                    // Scales the tapped view from zero to full size around its centre over 500 ms;
                    // the overshoot tension of 5 makes it swell past full size before settling.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(500);
                    scaleAnimation.setInterpolator(new OvershootInterpolator(5.0f));
                    view.startAnimation(scaleAnimation);
                    // A guest can never end up selected: false with a non-guest user becomes true,
                    // false with a guest stays false, and true always becomes false.
                    showTiming.selected = !showTiming.selected && !((CredentialsPreferences) toggleAdapter.credentialsLazy.getValue()).isGuest();
                    // Redraws only this row so that its bound views show the new flag.
                    toggleAdapter.notifyItemChanged(holder.getAdapterPosition());
                    return;
                }
                return;
            case 2:
                InfiniteManageModel.DeactivateItem data = (InfiniteManageModel.DeactivateItem) this.first;
                SweetenerAdapter sweetenerAdapter = (SweetenerAdapter) this.second;
                int i3 = SweetenerAdapter.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(sweetenerAdapter, "this$0");
                Instrumentation instrumentation = Instrumentation.instance;
                ViewIdentifierType viewIdentifierType = ViewIdentifierType.unlimitedXP;
                UserAction userAction = UserAction.click;
                Pair[] pairArr = new Pair[2];
                // A missing product id or deep-link URL is reported as an empty string, so the
                // analytics map always carries both keys.
                SubscriptionPopups.SubscriptionPopupInfo subscriptionPopupInfo = data.getSubscriptionPopup();
                String productId;
                if (subscriptionPopupInfo != null) {
                    productId = subscriptionPopupInfo.getProductId();
                } else {
                    productId = null;
                }
                if (productId == null) {
                    productId = "";
                }
                pairArr[0] = new Pair("deactivation-product-id", productId);
                Action action = data.getDeeplink();
                Action.Data actionData;
                Action.DeepLink actionDeepLink;
                String link = null;
                if (!(action == null || (actionData = action.getData()) == null || (actionDeepLink = actionData.getDeepLink()) == null)) {
                    link = actionDeepLink.getUrl();
                }
                if (link == null) {
                    link = "";
                }
                pairArr[1] = new Pair("deactivation-link", link);
                Instrumentation.trackResource(instrumentation, R.string.xp_downgrade_click, viewIdentifierType, userAction, null, null, kotlin.collections.MapsKt.mapOf(pairArr), 24);
                Context context = sweetenerAdapter.context;
                // The cast requires the adapter's context to implement ActionTracker. With a null
                // context the deep link is not tracked, but the popup below is still offered.
                if (context != null) {
                    ((ActionTracker) context).track(data.getDeeplink(), (Bundle) null);
                }
                SubscriptionPopups.SubscriptionPopupInfo subscriptionPopupInfo2 = data.getSubscriptionPopup();
                // Without popup info the click only reports and tracks. With it, product id,
                // title, description, price, button text and the recurring flag must all be
                // present, and any null, including a missing price info, throws before the
                // listener is called.
                if (subscriptionPopupInfo2 != null) {
                    String popupProductId = subscriptionPopupInfo2.getProductId();
                    Intrinsics.checkNotNull(popupProductId);
                    String title = subscriptionPopupInfo2.getTitle();
                    Intrinsics.checkNotNull(title);
                    String description = subscriptionPopupInfo2.getDescription();
                    Intrinsics.checkNotNull(description);
                    SubscriptionPopups.PriceInfo priceInfo = subscriptionPopupInfo2.getPriceInfo();
                    String price;
                    if (priceInfo != null) {
                        price = priceInfo.getPrice();
                    } else {
                        price = null;
                    }
                    Intrinsics.checkNotNull(price);
                    String buttonText = subscriptionPopupInfo2.getButtonText();
                    Intrinsics.checkNotNull(buttonText);
                    Boolean recurring = subscriptionPopupInfo2.isRecurring();
                    Intrinsics.checkNotNull(recurring);
                    // Passes an empty string as the sixth PopupInfo field and tags the request
                    // with the UNSUBSCRIBE action value.
                    sweetenerAdapter.listener.onPopupAction(new InfiniteManageModel.PopupInfo(popupProductId, title, description, price, buttonText, "", recurring.booleanValue()), PurchaseAddonApiRequest.AddonAction.UNSUBSCRIBE.getValue());
                    return;
                }
                return;
            case 3:
                BasePresenter presenter = (CodeScreen.CodePresenter) this.first;
                String code = (String) this.second;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(code, "$code");
                // Hands the code bound to this view to the presenter's listener; the click does
                // nothing else.
                presenter.codeListener.onCodeSelected(code);
                return;
            default:
                // Every kind other than 0 to 3 lands here and expects a SettingsAdapter and a
                // SettingRoamingItem.
                SettingsAdapter settingsAdapter = (SettingsAdapter) this.first;
                SettingRoamingItem roamingInfoItem = (SettingRoamingItem) this.second;
                int i4 = SettingsAdapter.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(settingsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(roamingInfoItem, "$roamingSettings");
                SettingsViewModel settingsViewModel = settingsAdapter.viewModel;
                // Throws NullPointerException when the adapter has no view model, before any popup
                // item is examined.
                Objects.requireNonNull(settingsViewModel);
                RoamingPopupItem roamingPopupItem = null;
                // Leaves roamingPopupItem as the last item whose value differs from the string
                // form of the selected value. With values on and off and on selected, it picks
                // off; with a, b, c and a selected, it picks c. With no selected value nothing is
                // picked, and null is passed on.
                for (RoamingPopupItem next : roamingInfoItem.popupItems) {
                    if (roamingInfoItem.selectedValue != null && !Intrinsics.areEqual(next.getValue(), roamingInfoItem.selectedValue.toString())) {
                        roamingPopupItem = next;
                    }
                }
                String statusText = roamingInfoItem.statusText;
                // A missing or empty status text passes the picked plan on with an empty second
                // argument; otherwise the view model emits a Close event instead.
                if (statusText == null || statusText.length() == 0) {
                    settingsViewModel.onPlanSelected(roamingPopupItem, "");
                    return;
                }
                settingsViewModel.eventSubject.onNext(SettingsViewModel.ViewEvent.Close.INSTANCE);
                return;
        }
    }
}
