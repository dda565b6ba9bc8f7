package com.alsabex.selfcare.ui.customization;

import android.content.Context;

import com.alsabex.selfcare.data.model.CustomizeDataModel;

import app.callbacks5.CustomizePlanFragment;
import cards.CardContainer;
import ed.PlanCardItem;

/**
 * Holds the customize-plan screen's cards; the PLAN card shows the user's plan and its edit icon.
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

    public CustomizeCardContainer(Context context, CustomizeDataModel model, CustomizePlanFragment fragment, Listener listener) {
        super(context);
        this.model = model;
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void addCards() {
        if (!hasCard(CardIds.PLAN)) {
            addCard(CardIds.PLAN.ordinal(), new PlanCardItem(context, model), true);
        }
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
