/*
 * Updates CommonActionDialog's card section. It shows either the saved card or the add-card
 * button, writes the tail of the card number and sets the icon for the named card type.
 */
package com.alsabex.selfcare.ui.dialog.action;

import android.view.View;

import com.alsabex.api.model.account.CreditCardType;

import app.dashboard5.FileShareUtils;

public class CardDetailsUpdateRunnable implements Runnable {
    public final boolean masked;
    public final String cardNumber;
    public final String cardType;
    public final CommonActionDialog dialog;

    public CardDetailsUpdateRunnable(CommonActionDialog dialog, boolean masked, String cardNumber, String cardType) {
        this.dialog = dialog;
        this.masked = masked;
        this.cardNumber = cardNumber;
        this.cardType = cardType;
    }

    @Override
    public void run() {
        // When masked is true, the saved card container is shown and the add button hidden;
        // otherwise the reverse happens.
        if (masked) {
            dialog.views.addCardButton.setVisibility(View.GONE);
            dialog.views.savedCardContainer.setVisibility(View.VISIBLE);

        } else {
            dialog.views.savedCardContainer.setVisibility(View.GONE);
            dialog.views.addCardButton.setVisibility(View.VISIBLE);
        }

        // only the last 8 characters of the card number are shown
        if (cardNumber.length() > 8) {
            // Numbers of 8 or fewer characters leave the text unchanged. A 16-character number is
            // cut with substring(8), which keeps characters 9 to 16.
            dialog.views.cardNumberView.setText(cardNumber.substring(cardNumber.length() - 8));
        }

        CreditCardType type = null;
        try {
            // A name that is not a CreditCardType constant throws IllegalArgumentException, which
            // is printed and leaves the icon unchanged. cardType must be non-null, because valueOf
            // throws NullPointerException on null.
            type = CreditCardType.valueOf(cardType);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (type != null) {
            int imageResId = FileShareUtils.getCardIcon(type);
            dialog.views.cardTypeIcon.setImageResource(imageResId);
        }
    }
}
