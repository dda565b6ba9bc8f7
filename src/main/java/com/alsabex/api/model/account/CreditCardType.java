package com.alsabex.api.model.account;

/**
 * Card scheme of the user's payment card; NONE means no card is on file.
 */
public enum CreditCardType {
    NONE,
    VISA,
    MASTERCARD,
    AMERICAN_EXPRESS
}
