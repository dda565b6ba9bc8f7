package com.alsabex.api.model.account;

/**
 * Kind of a boost add-on: data, calls, or a combo of both.
 */
public enum AddonType {
    data,
    calls,
    combo
}
