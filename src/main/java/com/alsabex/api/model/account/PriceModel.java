/*
 * Holds an amount that is either read from JSON by Gson under the keys named in SerializedName or
 * built by one of three chained constructors. Each constructor sets one more field and delegates
 * the rest to the shorter one. Fields a shorter constructor leaves out, taxAmount and yearlyPrice,
 * stay 0.0, so a 0 cannot tell a missing tax from no tax.
 */
package com.alsabex.api.model.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A money amount: the value with the currency symbol shown before it ("NT$") and the currency
 * code ("TWD"), plus the tax in it and, for plans, the yearly price.
 */
public class PriceModel implements Serializable {

    /**
     * The Java names differ from the JSON keys, so renaming a field keeps parsing working, but
     * changing a SerializedName value breaks it.
     */
    @SerializedName("symbol")
    private String currencySymbol;

    @SerializedName("value")
    private double value;

    @SerializedName("currency")
    private String currencyCode;

    @SerializedName("tax")
    private double taxAmount;

    @SerializedName("yearly_price")
    private double yearlyPrice;

    public PriceModel(String currencySymbol, double value, String currencyCode) {
        this.currencySymbol = currencySymbol;
        this.value = value;
        this.currencyCode = currencyCode;
    }

    public PriceModel(String currencySymbol, double value, String currencyCode, double taxAmount) {
        this(currencySymbol, value, currencyCode);
        this.taxAmount = taxAmount;
    }

    public PriceModel(String currencySymbol, double value, String currencyCode, double taxAmount, double yearlyPrice) {
        this(currencySymbol, value, currencyCode, taxAmount);
        this.yearlyPrice = yearlyPrice;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public double getValue() {
        return value;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getYearlyPrice() {
        return yearlyPrice;
    }
}
