package com.alsabex.api.model.account;

import java.io.Serializable;

/**
 * The payment card on file: its last four digits, scheme and bank; canEdit and visible say
 * whether the profile screen may change and show it.
 */
public class CreditCardInfo implements Serializable {

    public String lastFourDigits;

    public CreditCardType cardType;

    public boolean visible;

    public boolean canEdit;

    public String bankName;

    public CreditCardInfo(String lastFourDigits, CreditCardType cardType, boolean visible, boolean canEdit, String bankName) {
        this.lastFourDigits = lastFourDigits;
        this.cardType = cardType;
        this.visible = visible;
        this.canEdit = canEdit;
        this.bankName = bankName;
    }
}
