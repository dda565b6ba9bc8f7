/*
 * Serves as one click listener for four unrelated screens, picking behaviour from the integer type
 * fixed at construction and casting owner and payload to the types that case expects. Type 0
 * deselects a broadcast contact and refreshes the adapter, 1 tracks a popup's learn-more action, 2
 * forwards a carousel action to the delegate's callbacks, and every other value handles the order
 * screen's buy-now click. Callers must pair owner and payload with the matching type, or the cast
 * fails.
 */
package click.handlers;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import analytics2.RalneNorTracker;

import app.dashboard6.ButtonCarouselDelegate;

import app.plans.DiscountAddonItem;

import com.alsabex.api.model.common.Action;
import com.alsabex.api.model.shop.DiscountAddon;
import com.alsabex.selfcare.ui.contacts.ContactBroadcastFragment;
import com.alsabex.selfcare.ui.contacts.adapter.ContactsBroadcastAdapter;
import com.alsabex.selfcare.v2.dialogs.ProductPopupBottomSheetDialog;
import com.alsabex.selfcare.v2.ralnenor.view.productdescription.RalneNorOrderFragment;
import com.alsabex.selfcare.v2.ralnenor.view.productdescription.RalneNorOrderViewModel;

import contacts.ContactItem;
import contacts.ContactViewable;

import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {
  public final Object owner;
  public final Object payload;
  /**
   * Values 0, 1 and 2 select fixed cases; any other value falls into the order-button case.
   */
  public final int type;

  public ClickHandler(Object owner, Object payload, int type) {
    this.type = type;
    this.owner = owner;
    this.payload = payload;
  }

  // The type selects which of the shared click bodies runs for owner and payload.
  @Override
  public final void onClick(View it) {
    switch (this.type) {
      case 0: {
        ContactBroadcastFragment fragment = (ContactBroadcastFragment) this.owner;
        ContactViewable contact = (ContactViewable) this.payload;
        ContactsBroadcastAdapter adapter = fragment.adapter;
        // Matches by id rather than by reference, so a different ContactViewable instance with the
        // same id is still deselected, and each match fires its own onContactRemoved call with the
        // clicked contact.
        for (ContactItem item : adapter.items) {
          if (item instanceof ContactViewable) {
            ContactViewable other = (ContactViewable) item;
            if (Objects.equals(other.getId(), contact.getId())) {
              other.setSelectedValue(false);
              adapter.listener.onContactRemoved(contact);
            }
          }
        }
        // A full refresh after the loop shows every cleared selection, whether or not any id
        // matched.
        adapter.notifyDataSetChanged();
        break;
      }
      case 1: {
        ProductPopupBottomSheetDialog dialog = (ProductPopupBottomSheetDialog) this.owner;
        Action.Button learnMore = (Action.Button) this.payload;
        dialog.navigator.track(learnMore.getAction(), null);
        break;
      }
      case 2: {
        ButtonCarouselDelegate delegate = (ButtonCarouselDelegate) this.owner;
        Action action = (Action) this.payload;
        delegate.getCallbacks().sendAction(action);
        break;
      }
      default: {
        RalneNorOrderFragment fragment = (RalneNorOrderFragment) this.owner;
        RalneNorOrderViewModel.ViewState orderState = (RalneNorOrderViewModel.ViewState) this.payload;
        RalneNorTracker trackerInstance = fragment.getTracker();
        Button button = fragment.orderNow;
        // The buy-now click is tracked with the button's current label before any action checks,
        // so it is recorded even when no addon dialog opens.
        trackerInstance.trackBuyNowClick(button.getText().toString());

        // The state is cast to Content; the dialog opens only when the action, its data and a
        // discount addon are all non-null.
        Action action = ((RalneNorOrderViewModel.ViewState.Content) orderState).data.getOrderButton().getAction();
        if (action != null) {
          Action.Data data = action.getData();
          if (data != null) {
            DiscountAddon discountAddon = data.getDiscountAddon();
            if (discountAddon != null) {
              Context requireContext = fragment.requireContext();
              DiscountAddonItem discountAddonItem = new DiscountAddonItem(requireContext, discountAddon, fragment.getViewModel(), fragment.getTracker());
              discountAddonItem.show();
              fragment.discountAddonDialog = discountAddonItem;
            }
          }
        }
        return;
      }
    }
  }
}
