package com.alsabex.api.model.account;

/**
 * When a plan change or add-on takes effect.
 */
public enum EffectType {
    immediate,
    next_day,
    next_bill_cycle
}
