package com.alsabex.api.model.account;

import java.io.Serializable;

/**
 * Whether the account's screens are restricted behind a dialog, and that dialog's contents.
 */
public class AccountAccessibilityModel implements Serializable {

    public boolean dialogRestrict;

    public AccountAccessibilityDetails dialogDetails;

    public AccountAccessibilityModel(boolean dialogRestrict, AccountAccessibilityDetails dialogDetails) {
        this.dialogRestrict = dialogRestrict;
        this.dialogDetails = dialogDetails;
    }
}
