/*
 * Handles a tap on a variant row. It marks the tapped position as the adapter's selection, rebinds
 * the list, tells the holder's listener which variant was chosen, and records a click event with
 * the variant's price under the adapter's guid.
 */
package app.shop;

import android.view.View;

import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.google.gson.JsonObject;

import app.instrumentation.Instrumentation;

import app.shop.models.EntertainerResponse;

public final class OfferClickListener implements View.OnClickListener {
    public final VariantsAdapter adapter;
    public final VariantsAdapter.VariantViewHolder holder;
    public final EntertainerResponse.VariantsItem option;

    public OfferClickListener(VariantsAdapter variantsAdapter, VariantsAdapter.VariantViewHolder variantViewHolder, EntertainerResponse.VariantsItem variantsItem) {
        this.adapter = variantsAdapter;
        this.holder = variantViewHolder;
        this.option = variantsItem;
    }

    @Override
    public final void onClick(View view) {
        VariantsAdapter variantsAdapter = this.adapter;
        VariantsAdapter.VariantViewHolder variantViewHolder = this.holder;
        EntertainerResponse.VariantsItem variantsItem = this.option;
        // The position is read at click time, not stored at bind time, so it matches the row's
        // current place in the list.
        variantsAdapter.selectedPosition = variantViewHolder.getAdapterPosition();
        view.setSelected(true);
        // The whole list is rebound, not only the old and new selected rows.
        variantsAdapter.notifyDataSetChanged();
        variantViewHolder.listener.onVariantSelected(variantsItem);
        // The listener is told even about a null variant, but tracking needs a variant for its
        // price.
        if (variantsItem != null) {
            String guid = variantsAdapter.guid;
            ViewIdentifierType viewIdentifierType = ViewIdentifierType.uuid;
            UserAction userAction = UserAction.click;
            JsonObject properties = new JsonObject();
            properties.addProperty("price", variantsItem.getPrice());
            Instrumentation.trackAction(guid, viewIdentifierType, null, userAction, null, properties);
        }
    }
}
