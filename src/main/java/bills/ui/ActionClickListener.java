/*
 * One click listener class serves six unrelated views; kind picks the branch and fixes the types
 * that owner and payload must have. Kinds 0 to 4 have their own cases, and every other value,
 * negative ones included, runs the voucher branch. Each branch turns the click into a single
 * outgoing signal: a value on a view model holder, a listener call, or an Action handed to a data
 * source or subject.
 */
package bills.ui;

import android.os.Bundle;
import android.view.View;

import app.article.ui.CurrentListItem;
import cards.CardAdapter;
import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.v2.quiltV2.adapter.cadapters.GaugeAdapter;
import com.alsabex.selfcare.v2.vouchers.view.VoucherDetailFragment;
import com.alsabex.selfcare.v2.vouchers.viewmodel.VouchersViewModel;
import constants.ProfileConstants;
import app.dashboard6.AddressRoamingDelegate;
import app.feed.cards.GaugeCard;
import app.feed.cards.HelpIcon;
import app.feed.cards.HelpIconCard;
import insurance3.InsuranceDetails;
import items.CardItems;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.common.ProfileViewModel;
import app.asset.QuiltDataSource;
import app.voucher.detail.VoucherDetailDto;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner, payload;

    public ActionClickListener(Object obj, Object obj2, int i) {
        kind = i;
        owner = obj;
        payload = obj2;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Stays null for kind 3 when the card has no data or no help icon, and that null is still
        // sent.
        Action action = null;
        switch (kind) {
            case 0:
                BillsAdapter billsAdapter = (BillsAdapter) owner;
                CurrentListItem currentListItem = (CurrentListItem) payload;
                Intrinsics.checkNotNullParameter(billsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(currentListItem, "$data");
                BillsViewModel billsViewModel = billsAdapter.viewModel;
                String billId = currentListItem.billId;
                // The view model is required even when the bill id is null, so a missing model
                // throws before the null check.
                Objects.requireNonNull(billsViewModel);
                // A null bill id is ignored, leaving the current selection unchanged.
                if (billId != null) {
                    billsViewModel.billId.setValue(billId);
                    return;
                } else {
                    return;
                }
            case 1:
                InsuranceDetails.InsuranceData.Product product = (InsuranceDetails.InsuranceData.Product) owner;
                ProfileViewModel profileViewModel = (ProfileViewModel) payload;
                int i = ProfileConstants.Keys.DEFAULT_INDEX;
                // Both values are optional here; if either is null the click does nothing.
                if (!(product == null || profileViewModel == null)) {
                    // The saved state is replaced with a new Bundle before the product id is
                    // stored in it as a string.
                    profileViewModel.setSavedState(new Bundle());
                    profileViewModel.getSavedState().putString("product_id_key", String.valueOf(product.getProductId()));
                    profileViewModel.pageIndexState.setValue(2043);
                    return;
                }
                return;
            case 2:
                CardAdapter cardAdapter = (CardAdapter) owner;
                CardAdapter.ItemViewHolder itemViewHolder = (CardAdapter.ItemViewHolder) payload;
                int i2 = CardAdapter.ItemViewHolder.TYPE;
                Intrinsics.checkNotNullParameter(cardAdapter, "this$0");
                Intrinsics.checkNotNullParameter(itemViewHolder, "this$1");
                // The listener gets the item, FALSE and the holder's adapter position as read at
                // click time, not when the holder was bound.
                Function3<CardItems.Item, Boolean, Integer, Unit> ternaryFunction = cardAdapter.listener;
                CardItems.Item item = itemViewHolder.item;
                // An unset item fails with Kotlin's uninitialized property error; the throw null
                // after it is never reached.
                if (item != null) {
                    ternaryFunction.invoke(item, Boolean.FALSE, Integer.valueOf(itemViewHolder.getAdapterPosition()));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_item");
                    throw null;
                }
            case 3:
                AddressRoamingDelegate addressRoamingDelegate = (AddressRoamingDelegate) owner;
                HelpIconCard helpIconCard = (HelpIconCard) payload;
                Intrinsics.checkNotNullParameter(addressRoamingDelegate, "this$0");
                Intrinsics.checkNotNullParameter(helpIconCard, "$item");
                QuiltDataSource quiltDataSource = addressRoamingDelegate.getCallback();
                HelpIconCard.Data data = helpIconCard.getData();
                HelpIcon helpIcon;
                if (!(data == null || (helpIcon = data.getHelpIcon()) == null)) {
                    action = helpIcon.getAction();
                }
                // sendAction runs on every kind 3 click, even when action stayed null.
                quiltDataSource.sendAction(action);
                return;
            case 4:
                GaugeAdapter gaugeAdapter = (GaugeAdapter) owner;
                GaugeCard.Data.DetailsButton detailsButton = (GaugeCard.Data.DetailsButton) payload;
                Intrinsics.checkNotNullParameter(gaugeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(detailsButton, "$detailsButton");
                // Unlike kind 3, the button's action is passed straight through with no checks on
                // its contents.
                gaugeAdapter.dataSource.sendAction(detailsButton.getAction());
                return;
            default:
                VoucherDetailDto voucherDetailDto = (VoucherDetailDto) owner;
                VouchersViewModel vouchersViewModel = (VouchersViewModel) payload;
                int i3 = VoucherDetailFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(voucherDetailDto, "$it");
                Intrinsics.checkNotNullParameter(vouchersViewModel, "$this_apply");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                VoucherDetailDto.WebLinkButtonDto webLinkButtonDto = voucherDetailDto.getWebLinkButton();
                Action buttonAction;
                // Nothing is emitted when the voucher has no web link button or the button has no
                // action.
                if (!(webLinkButtonDto == null || (buttonAction = webLinkButtonDto.getAction()) == null)) {
                    vouchersViewModel.getActionSubject().onNext(buttonAction);
                    return;
                }
                return;
        }
    }
}
