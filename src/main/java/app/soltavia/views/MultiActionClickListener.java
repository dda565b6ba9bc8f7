/*
 * Serves as a shared click handler for six unrelated screens, with action choosing the branch and
 * the two stored objects cast to whatever that branch needs. Code 0 opens the seat category picker
 * whose choice SeatMapSelectListener handles; the other codes submit a deactivation reason, open a
 * profile page, track a sticky button, forward a card action, and by default confirm a shop
 * purchase. Wrong object types for a code fail with ClassCastException only at click time.
 */
package app.soltavia.views;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.analytics.actions.ActionTracker;
import app.analytics.vas.VasAnalytics;
import app.common.ProfileViewModel;
import app.dashboard6.CreditCardTileDelegate;
import app.eventbooking.EventSeatMap;
import app.feed.cards.CreditCardCard;
import app.instrumentation.Instrumentation;
import app.quilt.StickyButton;
import app.shop.models.EntertainerResponse;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventCategorySectionView;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.CirclesInfiniteDeactivateFragment;
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.quilt.widgets.QuiltBottomStickyView;
import com.alsabex.selfcare.v2.shop.view.EntertainerConfirmDialogFragment;
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel;
import profile2.ProfileResponse;
import profile.items.ProfileInfoItem;
import app.profile.ProfileMenuAdapter;

import java.util.ArrayList;


import kotlin.collections.CollectionsKt;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;

    public MultiActionClickListener(Object first, Object second, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        switch (action) {
            case 0: {
                EventSeatMap eventSeatMap = (EventSeatMap) this.first;
                EventCategorySectionView sectionView = (EventCategorySectionView) this.second;
                int id = EventCategorySectionView.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventSeatMap, "$eventSeatMap");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sectionView, "this$0");
                Iterable categories = eventSeatMap.getCategories();
                // Capacity is the category count when categories is a Collection and 10 otherwise;
                // it only sizes the list.
                ArrayList<EventCategorySectionView.SelectOption> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
                // Options keep the order of getCategories(), which SeatMapSelectListener relies on
                // when it turns the picked index back into a category.
                for (EventSeatMap.Category category : (Iterable<EventSeatMap.Category>) categories) {
                    // For example a category named Gold at a venue named Hall A gives the title
                    // Gold - Hall A.
                    String title = category.getName() + " - " + category.getVenue().getName();
                    EventSeatMap.Category.Section firstSection = CollectionsKt.getOrNull(category.getSections(), 0);
                    // The label comes only from the category's first section; a category with no
                    // sections gets a null label instead of an exception.
                    String label = firstSection != null ? firstSection.getLabel() : null;
                    options.add(new EventCategorySectionView.SelectOption(title, label));
                }
                sectionView.showOptions(options, new SeatMapSelectListener(sectionView, eventSeatMap));
                return;
            }
            case 1: {
                CirclesInfiniteDeactivateFragment fragment = (CirclesInfiniteDeactivateFragment) this.first;
                View rootView = (View) this.second;
                int requestId = CirclesInfiniteDeactivateFragment.REQUEST_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rootView, "$view");
                // The click is tracked before anything else, so it is recorded even if the comboId
                // check below throws.
                Instrumentation.trackResource(Instrumentation.instance, R.string.xp_downgrade_base_plan_click, ViewIdentifierType.unlimitedXP,
                        UserAction.click, null, null, null, 56);
                CirclesInfiniteViewModel viewModel = fragment.getViewModel();
                // The reason sent is whatever text the deactivate TextView shows at click time; if
                // the root view has no view with that id, findViewById returns null and this line
                // throws.
                String reason = ((TextView) rootView.findViewById(R.id.tv_circles_infinite_deactivate)).getText().toString();
                String comboId = fragment.comboId;
                // ComboId has to be assigned before this button is used; otherwise the click
                // throws UninitializedPropertyAccessException and no feedback is submitted.
                if (comboId == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("comboId");
                    throw null;
                }
                viewModel.submitFeedback(reason, comboId, PurchaseAddonApiRequest.AddonAction.UNSUBSCRIBE.getValue());
                return;
            }
            case 2: {
                ProfileMenuAdapter adapter = (ProfileMenuAdapter) this.first;
                ProfileInfoItem profileItem = (ProfileInfoItem) this.second;
                int viewType = ProfileMenuAdapter.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileItem, "$profileItem");
                ProfileViewModel controller = adapter.controller;
                // Picture and nickname both come from the billing address; if it is null both
                // become null and are still published.
                ProfileResponse.PersonalData details = profileItem.getPersonalDetails().getBillingAddress();
                String picture = details != null ? details.getAppPicture() : null;
                ProfileResponse.PersonalData details2 = profileItem.getPersonalDetails().getBillingAddress();
                String nickname = details2 != null ? details2.getNickname() : null;
                controller.titleText.setValue(picture);
                controller.messageText.setValue(nickname);
                // The page index is set after both texts, so they already hold the new values when
                // it changes.
                controller.pageIndexState.setValue(2006);
                return;
            }
            case 3: {
                ActionTracker tracker = (ActionTracker) this.first;
                StickyButton buttonText = (StickyButton) this.second;
                int id = QuiltBottomStickyView.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonText, "$buttonText");
                // The tracker may be null, in which case the press does nothing; only the button
                // argument is required.
                if (tracker != null) {
                    tracker.track(buttonText.getAction(), null);
                }
                return;
            }
            case 4: {
                CreditCardTileDelegate delegate = (CreditCardTileDelegate) this.first;
                CreditCardCard item = (CreditCardCard) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                // The card's own action is passed unchanged to the delegate's callbacks.
                delegate.getCallbacks().sendAction(item.getAction());
                return;
            }
            default: {
                EntertainerConfirmDialogFragment fragment = (EntertainerConfirmDialogFragment) this.first;
                EntertainerResponse.Result resResult = (EntertainerResponse.Result) this.second;
                int position = EntertainerConfirmDialogFragment.initialPosition;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resResult, "$resResult");
                // IsSg chooses between buyProducts and buyProductsMonthly; within each,
                // hasVariants decides whether the selected variant's SKU or the product id is
                // sent.
                boolean isSg = kotlin.text.StringsKt.equals("tw", "sg", true);
                String fallback = "";
                if (isSg) {
                    if (fragment.hasVariants) {
                        EntertainerViewModel viewModel = fragment.getViewModel();
                        EntertainerResponse.VariantsItem variant = fragment.variantLiveData.getValue();
                        String sku;
                        // With no selected variant, or a variant without a SKU, an empty string is
                        // sent.
                        if (variant == null || (sku = variant.getSku()) == null) {
                            sku = "";
                        }
                        viewModel.buyProducts(sku);
                    } else {
                        EntertainerViewModel viewModel = fragment.getViewModel();
                        String id = resResult.getId();
                        // A missing product id is sent as an empty string.
                        viewModel.buyProducts(id == null ? "" : id);
                    }
                } else if (fragment.hasVariants) {
                    EntertainerViewModel viewModel = fragment.getViewModel();
                    EntertainerResponse.VariantsItem variant = fragment.variantLiveData.getValue();
                    String sku;
                    if (variant == null || (sku = variant.getSku()) == null) {
                        sku = "";
                    }
                    // Same SKU fallback as above, but for the monthly purchase call.
                    viewModel.buyProductsMonthly(sku);
                } else {
                    EntertainerViewModel viewModel = fragment.getViewModel();
                    String id = resResult.getId();
                    viewModel.buyProductsMonthly(id == null ? "" : id);
                }
                // Analytics run only when a variant is selected, whichever purchase call was made;
                // code, variant id and price each fall back to an empty string.
                EntertainerResponse.VariantsItem variant = fragment.variantLiveData.getValue();
                if (variant != null) {
                    VasAnalytics analytics = (VasAnalytics) fragment.dependencyLazy.getValue();
                    String code = fragment.code;
                    String codeOrEmpty = code == null ? "" : code;
                    String variantId = variant.getId();
                    String variantIdOrEmpty = variantId == null ? "" : variantId;
                    String price = variant.getPrice();
                    analytics.trackShopPurchaseConfirm(codeOrEmpty, variantIdOrEmpty, price != null ? price : fallback);
                }
                // The dialog is dismissed last, after the purchase request and tracking;
                // getDialog() can return null, so it is checked.
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
