package com.alsabex.selfcare.ui.customization;

import android.content.Context;
import android.text.TextUtils;

import com.alsabex.api.model.account.GeneralAddonModel;
import com.alsabex.api.model.account.SubscribeAction;
import com.alsabex.selfcare.data.model.CustomizeDataModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;

import addon.AddonListItem;
import app.callbacks5.CustomizePlanFragment;
import app.payment.actions.SubscribeAddonAction;
import cards.CardAdapter;
import cards.CardContainer;
import cards.CardListView;
import ed.PlanCardItem;

/**
 * Holds the customize-plan screen's cards: the PLAN card shows the user's plan and its edit icon,
 * and one row per data option of the plan; tapping an option asks to turn it on or off.
 */
public class CustomizeCardContainer extends CardContainer {

    /** Receives what the customize cards report to their screen. */
    public interface Listener {
    }

    public enum CardIds {
        PLAN;
    }

    public CustomizeDataModel model;
    public final CustomizePlanFragment fragment;
    public final Listener listener;
    /** The tab the screen opens on; its options rows are listed on the base tab (0). */
    public final int tab;

    public CustomizeCardContainer(Context context, CustomizeDataModel model, CustomizePlanFragment fragment, Listener listener, int tab) {
        super(context);
        this.model = model;
        this.fragment = fragment;
        this.listener = listener;
        this.tab = tab;
    }

    @Override
    public void attachTo(CardListView list) {
        super.attachTo(list);
        list.setAdapter(new CardAdapter(context));
    }

    @Override
    public void addCards() {
        if (!hasCard(CardIds.PLAN)) {
            addCard(CardIds.PLAN.ordinal(), new PlanCardItem(context, model), true);
        }
        // The option rows follow the plan card, rebuilt from the current model.
        removeCards(CardIds.PLAN.ordinal() + 1);
        if (tab == 0 && model != null && model.dataOptions != null && model.dataOptions.addons != null) {
            for (GeneralAddonModel addon : model.dataOptions.addons) {
                addCard(CardIds.PLAN.ordinal() + 1, new AddonListItem(context, null, addon, null, this::onOptionClick, null), false);
            }
        }
        notifyList();
    }

    /** Asks to confirm turning the tapped option off when it is on, else on, then sends the change. */
    void onOptionClick(GeneralAddonModel addon) {
        CommonActionDialog.ActionDialogBuilder builder = new CommonActionDialog.ActionDialogBuilder();
        builder.id = addon.getName();
        builder.title = addon.getName();
        builder.message = TextUtils.isEmpty(addon.getDescription())
                ? context.getString(R.string.sub_addon_description, addon.getName()) : addon.getDescription();
        builder.buttonText = context.getString(addon.active ? R.string.plus_unsubscribe : R.string.confirm);
        builder.action = new SubscribeAddonAction(addon.active ? SubscribeAction.unsubscribe : SubscribeAction.subscribe, addon.getId());
        builder.listener = fragment;
        builder.show(context);
    }

    /** Shows {@code newModel} on the cards, adding any card it now calls for. */
    public void update(CustomizeDataModel newModel) {
        this.model = newModel;
        addCards();
        updateData(newModel);
    }

    /** Redraws the cards with the current model. */
    public void refresh() {
        updateData(model);
    }
}
