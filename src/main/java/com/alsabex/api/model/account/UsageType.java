package com.alsabex.api.model.account;

/**
 * Kind of usage a customize-plan list shows: the base data plan or the add-ons.
 */
public enum UsageType {
    data,
    addons
}
