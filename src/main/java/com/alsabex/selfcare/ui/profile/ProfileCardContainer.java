/*
 * Builds and keeps the set of cards on the profile screen from a ProfileDataModel. updateData and
 * refresh store the model and run addCards, which adds, keeps or removes each card at its CardIds
 * position; the model is then passed to the base container. Each card's presence depends on the
 * data or on remote-config flags. The personal, insurance, buy-device and address cards are only
 * created when missing, while the settings and logout cards are rebuilt on every pass. The
 * callbacks given to the constructor are handed on to the cards that need them.
 */
package com.alsabex.selfcare.ui.profile;

import android.content.Context;

import com.alsabex.api.model.account.AddressModel;
import com.alsabex.api.model.account.UserProfileModel;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.data.model.ProfileDataModel;
import com.alsabex.selfcare.noncircles.ui.insurance.card.InsuranceDetailsCardView;
import com.alsabex.selfcare.ui.fragment.ProfileFragment;

import app.profile2.ProfileEditCallbacks;
import cards.CardContainer;
import app.flags.InsuranceFlags;
import app.flags.ProfileFlags;
import app.flags.RemoteConfigProxyFactory;
import insurance3.InsuranceDetails;
import app.profile.AddressDetailsItem;
import settings.LogoutCard;
import app.profile.ProfileSettingsCard;

public class ProfileCardContainer extends CardContainer {
    public ProfileEditCallbacks buyDeviceController;
    /**
     * Assigned from outside. While it is null, each pass removes the insurance card.
     */
    public InsuranceDetails.InsuranceData insurance;
    public PortNumberItem.FragmentLauncher launcher;
    public ProfileFragment.ProfileFragmentFactory navigator;
    public ProfileFragment.ProfileRefreshCallback refreshCallback;
    /**
     * Null until the first updateData, and addCards does nothing while it is null.
     */
    public ProfileDataModel requestInfo;
    public CardActionListener xfmListener;

    public interface CardActionListener {
        /** Opens the web page at this address. */
        void openUrl(String url);

        /** Opens the screen with this id, on the back stack when the flag is set. */
        void selectMenu(int id, boolean addToBackStack);
    }

    /**
     * Each card's ordering equals its declared position, 0 to 6, and is the position handed to
     * addCard, so the info card comes first and logout last.
     */
    public enum CardIds implements CardContainer.CardId {
        INFO(0),
        EMAIL(1),
        INSURANCE(2),
        BUY_DEVICE(3),
        ADDRESS(4),
        SETTINGS(5),
        LOGOUT(6);
        
        private final int ordering;

        CardIds(int order) {
            this.ordering = order;
        }

        @Override
        public int getOrdering() {
            return this.ordering;
        }
    }

    public ProfileCardContainer(Context context, ProfileEditCallbacks controller, ProfileDataModel requestInfo, ProfileFragment.ProfileFragmentFactory navigator, PortNumberItem.FragmentLauncher launcher, ProfileFragment.ProfileRefreshCallback callback, CardActionListener actionListener) {
        super(context);
        this.buyDeviceController = controller;
        // the model is not kept here; cards are built once data is set
        this.requestInfo = null;
        this.navigator = navigator;
        this.launcher = launcher;
        this.refreshCallback = callback;
        this.xfmListener = actionListener;
    }

    @Override
    public void addCards() {
        ProfileDataModel dataModel = this.requestInfo;
        // With no model there are no cards at all, not even settings and logout.
        if (dataModel == null) {
            return;
        }
        boolean isPersonalCardData = dataModel.userProfileModel != null;
        if (isPersonalCardData) {
            CardIds ids = CardIds.INFO;
            // A personal card that is already present is kept, not rebuilt with the new model
            // here.
            if (!hasCard(ids)) {
                // ordinal() and getOrdering() both give 0 for INFO.
                addCard(ids.ordinal(), new PersonalDetailsCard(this.context, this.requestInfo, this.navigator, this.launcher, this.xfmListener), false);
            }
        } else {
            // Removed when the model has no profile, because the card's adapter needs one.
            removeCard(CardIds.INFO);
        }
        InsuranceDetails.InsuranceData insuranceData = this.insurance;
        // The flag is read on every pass, so switching it off removes an existing card on the next
        // pass.
        InsuranceFlags insuranceFlags = RemoteConfigProxyFactory.createProxy(InsuranceFlags.class);
        if (insuranceData != null && insuranceFlags.isInsuranceEnabled()) {
            if (!hasCard(CardIds.INSURANCE)) {
                addCard(CardIds.INSURANCE.getOrdering(), new InsuranceDetailsCardView(this.context, this.insurance, this.refreshCallback), true);
            }
        } else {
            removeCard(CardIds.INSURANCE);
        }
        ProfileFlags proxy = RemoteConfigProxyFactory.createProxy(ProfileFlags.class);
        // Depends only on the flag, not on the model.
        if (proxy.isProfileBuyDeviceCardEnabled()) {
            if (!hasCard(CardIds.BUY_DEVICE)) {
                addCard(CardIds.BUY_DEVICE.getOrdering(), new BuyDeviceCardView(this.context, this.buyDeviceController, this.xfmListener), true);
            }
        } else {
            removeCard(CardIds.BUY_DEVICE);
        }
        UserProfileModel userProfileModel = this.requestInfo.userProfileModel;
        AddressModel address;
        boolean adddressCardData = false;
        // Needs a profile, a non-null address and the address's visible flag. The assignment
        // inside the condition only runs once the profile is known to be non-null.
        if (userProfileModel != null && (address = userProfileModel.getAddress()) != null && address.visible) {
            adddressCardData = true;
        }
        if (adddressCardData) {
            if (!hasCard(CardIds.ADDRESS)) {
                a_addAddress();
            }
        } else {
            removeCard(CardIds.ADDRESS);
        }
        // settings and logout are recreated on every update
        if (hasCard(CardIds.SETTINGS)) {
            removeCard(CardIds.SETTINGS);
        }
        // So settings and logout are always present after any pass that has a model.
        addCard(CardIds.SETTINGS.getOrdering(), new ProfileSettingsCard(this.context, this.xfmListener), true);
        if (hasCard(CardIds.LOGOUT)) {
            removeCard(CardIds.LOGOUT);
        }
        addCard(CardIds.LOGOUT.getOrdering(), new LogoutCard(this.context, this.xfmListener), true);
    }

    @Override
    public void updateData(BaseDataModel model) {
        // Stored before addCards, which reads it; any model that is not a ProfileDataModel fails
        // the cast. Cards are adjusted before the base update, so new cards are already in place
        // when it runs.
        this.requestInfo = (ProfileDataModel) model;
        addCards();
        super.updateData(model);
    }

    public void refresh() {
        // Runs the card pass again with the stored model; with none stored, addCards returns at
        // once and null is passed on.
        ProfileDataModel dataModel = this.requestInfo;
        this.requestInfo = dataModel;
        addCards();
        super.updateData(dataModel);
    }

    /** Adds the billing address card at its place in the list. */
    public void a_addAddress() {
        // Reads the stored requestInfo, so call it only after a model has been set.
        addCard(CardIds.ADDRESS.getOrdering(), new AddressDetailsItem(this.context, this.requestInfo, this.navigator), true);
    }
}
