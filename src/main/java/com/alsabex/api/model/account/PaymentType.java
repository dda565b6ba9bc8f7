package com.alsabex.api.model.account;

/**
 * How a purchase is paid: charged now, or postponed to the next bill.
 */
public enum PaymentType {
    immediate,
    postponed
}
