/*
 * Sends one view click to one of five behaviours chosen by kind, casting the three stored objects
 * to the types that branch needs. Some branches call straight into an adapter, listener or
 * tracker. Others start RxJava work and add the subscription to the owning fragment's or view
 * model's disposables, so it is disposed with that owner. The discount-addon branch is the
 * longest: it shows loading, tracks the addon's button, routes by product category to a purchase
 * or shop view model call, and then makes the dialog non-cancelable.
 */
package app.listeners3;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.api.model.account.SubscribeAction;
import com.alsabex.api.model.newsfeed.ArticleActionType;
import com.alsabex.api.model.shop.DiscountAddon;
import com.alsabex.api.model.shop.ProductCategory;
import com.alsabex.commonui.views.LoadingTextView;
import com.alsabex.instrumentation.clevertap.ClevertapUtils;
import com.alsabex.selfcare.data.map.NCLEventArticleFragment;
import com.alsabex.selfcare.noncircles.ui.velrivel.model.component.LoyaltyProgress;
import com.alsabex.selfcare.ui.contacts.adapter.ContactsBroadcastAdapter;
import com.alsabex.selfcare.v2.dialogs.ProductPopupBottomSheetDialog;
import com.alsabex.selfcare.v2.quilt.widgets.QuiltBottomStickyView;

import app.analytics.actions.ActionTracker;
import app.shop.PurchaseViewModel;
import app.callbacks3.ErrorConsumer;
import app.callbacks3.ErrorEventConsumer;
import app.consumers.SuccessConsumer;
import app.handlers.ResponseConsumer;
import app.loyalty2.LoyaltyAdapter;
import app.quilt.StickyButton;
import quilt.QuiltComponent;
import app.subscriptions.SubscriptionItem;
import app.subscriptions.SubscriptionRequest;
import contacts.ContactViewable;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.single.SingleObserveOn;

import java.util.List;

import io.reactivex.Single;

/**
 * Click handler whose behaviour is chosen by kind: 0 opens an article deep link, 1 toggles a
 * contact, 2 opens a loyalty badge, 3 acts on a discount addon. Any other kind runs the
 * sticky-button branch. The types of first to third depend on kind, and a mismatch throws
 * ClassCastException on click.
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Kinds 0 to 3 are explicit, and every other value, negative
     * ones included, takes the sticky-button branch.
     */
    public final int kind;

    /**
     * Their meaning changes with kind. Kind 0 reads only first and second, and every other kind
     * reads all three.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind comes last, after the three targets. Nothing is checked here, so a wrong combination
     * fails only when the view is clicked.
     */
    public MultiClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final NCLEventArticleFragment fragment = (NCLEventArticleFragment) first;
                final String deepLink = (String) second;
                // The article's view action is wrapped in CompletableDoFinally, so DeepLinkAction
                // runs once after that action completes, fails or is disposed. The subscription
                // joins the fragment's disposables.
                io.reactivex.rxkotlin.DisposableKt.plusAssign(fragment.disposables, new CompletableDoFinally(fragment.createArticleAction(fragment.articleId, ArticleActionType.view), new DeepLinkAction(fragment, deepLink)).subscribe());
                return;
            case 1:
                ContactViewable contact = (ContactViewable) first;
                ContactsBroadcastAdapter.ContactViewHolder holderContact = (ContactsBroadcastAdapter.ContactViewHolder) second;
                ContactsBroadcastAdapter adapter = (ContactsBroadcastAdapter) third;
                // The contact takes the checkbox's current checked state before the adapter's
                // listener is told, so the listener receives the updated selection.
                contact.setSelected(holderContact.statusCheckBox.isChecked());
                adapter.listener.onContactSelected(contact);
                return;

            case 2:
                LoyaltyAdapter loyaltyAdapter = (LoyaltyAdapter) first;
                QuiltComponent component = (QuiltComponent) second;
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the holder is
                // not bound to an adapter position at click time, and that value is passed on
                // unchanged.
                RecyclerView.ViewHolder holder = (LoyaltyAdapter.BadgeViewHolder) third;
                // The component must be a LoyaltyProgress, or the cast throws ClassCastException.
                loyaltyAdapter.onWidgetClick.invoke(((LoyaltyProgress) component).getData(),
                        holder.getAdapterPosition());
                return;

            case 3:
                final LoadingTextView loadingView = (LoadingTextView) first;
                DiscountAddon product = (DiscountAddon) second;
                final ProductPopupBottomSheetDialog dialog = (ProductPopupBottomSheetDialog) third;
                Context context = loadingView.getContext();
                // Loading is shown before any request starts. Of the paths below, only the
                // no-request branch of cases 4 to 6 and unmatched categories turn it off here.
                loadingView.setLoading(context, true);
                DiscountAddon.Button button = product.getButton();
                // The button is tracked only when the addon has one, and this happens before any
                // request starts, so the tracking does not depend on the request's outcome.
                if (button != null) {
                    ClevertapUtils clevertapUtils = ClevertapUtils.INSTANCE;
                    clevertapUtils.trackInstrumentable(button);
                }
                ProductCategory category = product.getCategory();
                // The category's ordinal is turned into a case number through the dialog's switch
                // map. A null category becomes -1 and, like any unmapped category, takes the
                // default branch.
                switch (category == null ? -1 : ProductPopupBottomSheetDialog.CategorySwitchMap.$SwitchMap$com$circles$api$model$shop$ProductCategory[category.ordinal()]) {
                    case 1:
                        PurchaseViewModel apiViewModel = dialog.viewModel;
                        String productId = product.getId();
                        // A missing id is sent as "", and a missing action falls back to the
                        // string form of SubscribeAction.subscribe. The code is passed even when
                        // it is null.
                        if (productId == null) {
                            productId = "";
                        }
                        String productAction = product.getAction();
                        String actionName = productAction == null ? SubscribeAction.subscribe.toString() : productAction;
                        String productCode = product.getCode();
                        apiViewModel.changeSubscription(productId, actionName, productCode);
                        break;
                    case 2:
                        PurchaseViewModel productViewModel = dialog.viewModel;
                        String addonId = product.getId();
                        // This branch only selects the product, sending "" when the id is null.
                        productViewModel.selectProduct(addonId != null ? addonId : "");
                        break;
                    case 3:
                        PurchaseViewModel subscriptionViewModel = dialog.viewModel;
                        String requestedAction = product.getAction();
                        if (requestedAction == null) {
                            requestedAction = "";
                        }
                        Single subscriptionSingle;
                        // One request goes out per click, naming the product. The API call is chosen
                        // by the product's action, and null is treated as "".
                        if (kotlin.jvm.internal.Intrinsics.areEqual(requestedAction, "subscribe")) {
                            subscriptionSingle = subscriptionViewModel.repository.api.subscribe(java.util.Collections.singletonMap("product_id", product.getId()));
                        } else {
                            subscriptionSingle = subscriptionViewModel.repository.api.unsubscribe(java.util.Collections.singletonMap("product_id", product.getId()));
                        }
                        // Results are delivered on the Android main thread, so both consumers run
                        // there.
                        Single observedSingle = new SingleObserveOn<>(subscriptionSingle, io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new SuccessConsumer(subscriptionViewModel, 0), new ErrorConsumer(subscriptionViewModel, 0));
                        observedSingle.subscribe(observer);
                        // The observer is itself the subscription's Disposable. Adding it to the
                        // view model's disposables lets clearing them cancel a pending request.
                        subscriptionViewModel.disposables.add(observer);
                        break;
                    case 4:
                    case 5:
                    case 6:
                        // Intrinsics.areEqual is null-safe, so a null action reaches the final
                        // else and only clears loading.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(product.getAction(), "subscribe")) {
                            String subscribeId = product.getId();
                            // In these categories a subscribe goes through the shop view model
                            // rather than the purchase view model, and a null id is sent as "".
                            dialog.shopViewModel.subscribe(subscribeId != null ? subscribeId : "");
                            break;
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(product.getAction(), "unsubscribe")) {
                            PurchaseViewModel unsubscribeViewModel = dialog.viewModel;
                            Context unsubscribeContext = loadingView.getContext();
                            String userId = dialog.loginPreference.getUserId();
                            String serviceInstanceNumber = dialog.userPreferences.getServiceInstanceNumber();
                            String serviceInstanceId = product.getId();
                            String action = product.getAction();

                            // A null service-instance id becomes "", so the list always holds
                            // exactly one item.
                            String mobileListNumber = serviceInstanceId == null ? "" : serviceInstanceId;
                            // 13 is the bitmask of constructor arguments left at their defaults
                            List mobileListArray = kotlin.collections.CollectionsKt.listOf(new SubscriptionItem(mobileListNumber));
                            // The request pairs the stored user id and service instance number
                            // with the one-item list. For example, an addon whose id is null
                            // yields a list holding SubscriptionItem("").
                            SubscriptionRequest request = new SubscriptionRequest(userId, serviceInstanceNumber, mobileListArray);

                            // Only the "unsubscribe" action reaches this point, so the ternary
                            // always picks service.unsubscribe. The response is observed on the
                            // main thread. ResponseConsumer kind 0 handles success, and
                            // ErrorEventConsumer gets the button's context for errors.
                            io.reactivex.rxkotlin.DisposableKt.plusAssign(unsubscribeViewModel.disposables,
                                    (!kotlin.jvm.internal.Intrinsics.areEqual(action, "subscribe") ? unsubscribeViewModel.service.unsubscribe(request) : unsubscribeViewModel.service.subscribe(request))
                                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribe(new ResponseConsumer(unsubscribeViewModel, 0), new ErrorEventConsumer(unsubscribeViewModel, unsubscribeContext)));

                        } else {
                            Context resetContext = loadingView.getContext();
                            loadingView.setLoading(resetContext, false);
                        }
                        break;
                    default:
                        // This returns at once and skips setCancelable, so unmatched categories
                        // leave the dialog cancelable.
                        loadingView.setLoading(context, false);
                        return;
                }
                // Reached on every matched category path, including the no-request one of cases
                // 4 to 6, so the dialog becomes non-cancelable after such a click.
                dialog.setCancelable(false);
                return;

            default:

                // Any kind other than 0 to 3 lands here. The sticky view's listener is notified
                // first and the tracker second, and each runs only when present.
                final QuiltBottomStickyView stickyView = (QuiltBottomStickyView) first;
                ActionTracker actionTracker = (ActionTracker) second;
                StickyButton buttonText = (StickyButton) third;
                QuiltBottomStickyView.Listener listener = stickyView.listener;
                if (listener != null) {
                    listener.onButtonClick();
                }
                if (actionTracker != null) {
                    // buttonText is read only when a tracker is given, and its action is tracked
                    // with null as the second argument.
                    actionTracker.track(buttonText.getAction(), null);
                }
                return;
        }
    }
}
