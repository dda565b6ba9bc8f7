package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.sphere.service.model.Card;
import com.alsabex.selfcare.v2.sphere.service.model.Dashboard;
import com.alsabex.selfcare.v2.sphere.widget.CardActionView;
import com.alsabex.selfcare.v2.sphere.widget.PickupCenterPromptView;
import com.alsabex.selfcare.v2.sphere.widget.SphereCardView;

/**
 * Views and variables of the card dashboard layout (fragment_sphere_dashboard): the card, its
 * balance and rate, the top-up button, the card actions, the redelivery notice and the transactions
 * bottom sheet. SphereCardBinding fills the views; setCard also shows the card.
 */
public abstract class SphereCardBaseBinding extends ViewDataBinding {
    public final CardActionView activateAction;
    public final CardActionView cvvAction;
    public final CardActionView cardSettingsAction;
    public final CardActionView detailsLinkBtn;
    public final Button expandImage2;
    public final View physicalCardContainer;
    public final Barrier barrierRate;
    public final CardView bottomSheet;
    public final Button expandImage;
    public final LinearLayout cardNotice;
    public final LinearLayout optionsContainer;
    public final Group rateGroup;
    public final Space topUpSpace;
    public final TextView transactionsTitle;
    public final TextView tvDynamicCurrency;
    public final TextView cardRight;
    public final SphereCardView cardView;
    public final TextView cardBottom;
    public final View view;
    /** The pickup-centre prompt (view_pickup_center_prompt, id pickupCenterPrompt) in the layout. */
    public final PickupCenterPromptView pickupCenterPrompt;

    protected SphereCardBaseBinding(Object bindingComponent, View root, int localFieldCount,
            CardActionView activateAction, CardActionView cvvAction,
            CardActionView cardSettingsAction, CardActionView detailsLinkBtn, Button expandImage2,
            View physicalCardContainer, Barrier barrierRate, CardView bottomSheet,
            Button expandImage, LinearLayout cardNotice, LinearLayout optionsContainer,
            Group rateGroup, Space topUpSpace, TextView transactionsTitle,
            TextView tvDynamicCurrency, TextView cardRight, SphereCardView cardView,
            TextView cardBottom, View view) {
        super(bindingComponent, root, localFieldCount);
        this.activateAction = activateAction;
        this.cvvAction = cvvAction;
        this.cardSettingsAction = cardSettingsAction;
        this.detailsLinkBtn = detailsLinkBtn;
        this.expandImage2 = expandImage2;
        this.physicalCardContainer = physicalCardContainer;
        this.barrierRate = barrierRate;
        this.bottomSheet = bottomSheet;
        this.expandImage = expandImage;
        this.cardNotice = cardNotice;
        this.optionsContainer = optionsContainer;
        this.rateGroup = rateGroup;
        this.topUpSpace = topUpSpace;
        this.transactionsTitle = transactionsTitle;
        this.tvDynamicCurrency = tvDynamicCurrency;
        this.cardRight = cardRight;
        this.cardView = cardView;
        this.cardBottom = cardBottom;
        this.view = view;
        this.pickupCenterPrompt = root.findViewById(R.id.pickupCenterPrompt);
    }

    /** The account dashboard the screen shows; kept for the bindings that read it. */
    protected Dashboard mDashboard;
    /** The card shown on the card view. */
    protected Card mCard;

    public Dashboard getDashboard() {
        return mDashboard;
    }

    public void setDashboard(Dashboard dashboard) {
        this.mDashboard = dashboard;
    }

    public Card getCard() {
        return mCard;
    }

    public void setCard(Card card) {
        this.mCard = card;
        cardView.setCard(card);
    }

    public static SphereCardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sphere_dashboard, root, attachToRoot);
    }

    /** The notice shown when the card order could not be fulfilled. */
    public View getFailureView() {
        return getRoot().findViewById(R.id.failure_view);
    }

    /** The main card action, usable once the card order is fulfilled: activating the physical card. */
    public TextView getActionButton() {
        return activateAction;
    }

    /** The second card action, usable while the account is active: managing the account. */
    public TextView getSecondaryButton() {
        return cardSettingsAction;
    }

    /** The account balance. */
    public TextView getBalanceText() {
        return getRoot().findViewById(R.id.tvBalance);
    }

    /** The exchange rate of the account's currency. */
    public TextView getForexRateText() {
        return getRoot().findViewById(R.id.tvApproxRate);
    }

    /** The balance converted at the exchange rate. */
    public TextView getFormattedBalanceText() {
        return getRoot().findViewById(R.id.formatted_balance_text);
    }
}
