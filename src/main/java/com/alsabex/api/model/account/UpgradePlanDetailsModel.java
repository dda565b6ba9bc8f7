package com.alsabex.api.model.account;

/**
 * The plan an upgrade moves to: its id and price amount.
 */
public class UpgradePlanDetailsModel {

    public final String id;

    public final double amount;

    public UpgradePlanDetailsModel(String id, double amount) {
        this.id = id;
        this.amount = amount;
    }
}
