/*
 * Builds and shows the purchase confirmation for one boost add-on. It stops the polling timer and
 * stores the add-on on the list dialog for purchaseRunnable. Unless purchases are restricted, it
 * fills a CommonActionDialog builder with price, terms, texts, promo data and payment actions.
 * Confirming runs the list dialog's purchaseRunnable, and the CirclesZero flag and the add-on type
 * decide the title and whether card payment is offered.
 */
package com.alsabex.selfcare.ui.dialog.boost;

import android.content.Context;

import com.alsabex.api.model.account.AddonType;
import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;

import app.dashboard5.FileShareUtils;
import app.dashboard5.PriceFormatter;
import app.insurance.data.CredentialsPreferences;
import app.insurance.data.UserPreferences;
import app.payment.actions.BoostCardPurchaseAction;
import app.payment.actions.BoostRewardsPurchaseAction;
import app.payment.actions.CreditCardUpdateAction;

public class BoostPurchaseRunnable implements Runnable {
    public final BoostAddonModel addon;
    public final BoostPurchaseDialog.SelectionHandler dialogRef;

    public BoostPurchaseRunnable(BoostPurchaseDialog.SelectionHandler dialogRef, BoostAddonModel addon) {
        this.dialogRef = dialogRef;
        this.addon = addon;
    }

    @Override
    public void run() {
        Context context = AmApplication.getAppContext();

        // The timer is stopped on every run, including when the restricted dialog is shown or the
        // add-on is null.
        AmApplication.getInstance().getComponents().getNetwork().getPollingTimer().stop();

        dialogRef.owner.selectedAddon = addon;

        Runnable purchaseAction = dialogRef.owner.purchaseRunnable;

        // Restricted users get only the restricted dialog, and a null add-on shows nothing.
        if (DialogHelper.isRestricted()) {
            DialogHelper.showRestrictedDialog(context);

        } else if (addon != null) {
            String tnc_message = PriceFormatter.formatTerms(addon.getTerms(), false, false, true);

            String type = addon.getId();

            String periodSuffix = addon.isMonthly() ? context.getString(R.string.monthly_postfix) : "";
            String amount = PriceFormatter.format(addon.getPrice(), true);

            String currentCreditCardAmount;

            // A non-empty free boost list makes the offer free: the footer becomes the free
            // disclaimer, the price becomes the free text and the suffix is cleared.
            if (!FileShareUtils.isEmpty(addon.freeBoostList)) {
                tnc_message = context.getString(R.string.free_boost_purchase_disclaimer);
                amount = context.getString(R.string.free);
                periodSuffix = "";
            }

            String formattedPrice = PriceFormatter.formatData(addon.getVolume(), addon.getUnit());
            // Unlimited add-ons are described by their description and others by formatted volume
            // and unit. This text feeds the payment actions and the titles.
            currentCreditCardAmount = addon.isUnlimited() ? addon.getDescription() : formattedPrice;

            CommonActionDialog.ActionDialogBuilder builder = new CommonActionDialog.ActionDialogBuilder();


            boolean circlesZeroUser = CredentialsPreferences.getInstance().isCirclesZero();
            // The card action gets the first free boost entry, or "" when there is none, and a
            // flag telling whether the offer is free.
            builder.action = new BoostCardPurchaseAction(
                    type,
                    !FileShareUtils.isEmpty(addon.freeBoostList) ? addon.freeBoostList.get(0) : "",
                    addon.getTerms(),
                    !FileShareUtils.isEmpty(addon.freeBoostList),
                    currentCreditCardAmount
            );

            builder.rewardsAction = new BoostRewardsPurchaseAction(
                    type,
                    currentCreditCardAmount
            );

            builder.buttonText = context.getString(R.string.boost_dialog_button_title);
            builder.buttonBackground = R.drawable.selector_button_blue;
            builder.buttonTextColor = R.color.circlesPrimary;

            builder.pricePostfix = periodSuffix;
            builder.footer = tnc_message;
            builder.priceText = amount;
            builder.note = null;

            // The promo image defaults to "" when nothing is stored, and the promo link is shown
            // only when the stored link is non-empty.
            builder.promoImageUrl = UserPreferences.getInstance().getPreferences().getString("promo_purchase_image_url", "");
            builder.imageUrl = addon.getImageUrl();
            builder.promoLink = UserPreferences.getInstance().getPromoLink();
            builder.promoLinkText = UserPreferences.getInstance().getPromoLinkText();
            builder.showClose = false;
            builder.showPromoLink = !UserPreferences.getInstance().getPromoLink().isEmpty();

            builder.details = addon.getDetails();


            // Users without the CirclesZero flag, and every unlimited add-on, get the generic
            // boost title. The subtitle is the volume text when the volume is positive, otherwise
            // the add-on title.
            if (!circlesZeroUser || addon.isUnlimited()) {
                builder.title = context.getString(R.string.boost_dialog_title);
                builder.subtitle = addon.getVolume() > 0 ? currentCreditCardAmount : addon.getTitle();
                builder.confirmAction = purchaseAction;

            } else {
                builder.cardPaymentEnabled = true;

                String title;
                // Limited add-ons for CirclesZero users also allow card payment and get a card
                // update action. Their title is the combo title, the add-on's own title for calls
                // ("" when null), or otherwise the volume text followed by the boost title string.
                if (addon.getType() == AddonType.combo) {
                    title = context.getString(R.string.combo_talktime_sms_dialog_title);
                } else {
                    if (addon.getType() == AddonType.calls) {
                        title = addon.getTitle() != null ? addon.getTitle() : "";
                    } else {
                        title = currentCreditCardAmount + " " + context.getString(R.string.boost_dialog_title);
                    }
                }

                builder.title = title;
                builder.confirmAction = purchaseAction;
                builder.cardUpdateAction = new CreditCardUpdateAction(
                        type,
                        addon.getVolume()
                );
                builder.details = addon.getDetails();
            }

            if (addon.isUnlimited()) {
                builder.details = addon.getDetails();
            }

            // Shown with the application context, not an activity.
            builder.show(context);
        }
    }
}
