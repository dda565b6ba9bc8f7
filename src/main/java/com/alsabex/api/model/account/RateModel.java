package com.alsabex.api.model.account;

/**
 * One rate: what it is for, its price and the unit it is charged per (e.g. "minute", "sms", "MB").
 */
public class RateModel {

    public final String title;

    public final PriceModel price;

    public final String unit;

    public RateModel(String title, PriceModel price, String unit) {
        this.title = title;
        this.price = price;
        this.unit = unit;
    }
}
