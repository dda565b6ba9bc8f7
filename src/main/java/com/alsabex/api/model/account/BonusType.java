package com.alsabex.api.model.account;

/**
 * Kind of a data bonus; the names are the backend's product types.
 */
public enum BonusType {
    birthday,
    referral,
    loyalty,
    promo,
    promo_national_day,
    promo_zalora,
    promo_grab,
    promo_grab_rewards,
    promo_nrod,
    promo_lazada,
    promo_contract_buster,
    promo_gumtree,
    promo_uber_driver,
    promo_new_year,
    surprise,
    selfcare_install,
    gentwo_install,
    portin,
    other
}
