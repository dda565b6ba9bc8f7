/*
 * Carries one add-on's data in public final fields, set once by a single constructor that assigns
 * each argument to its field in order. Most fields are read directly, and getters exist only for
 * id, name, description, price, active and monthly. The constructor takes 32 arguments, with long
 * runs of Strings and booleans, so a caller that swaps two of the same type still compiles. When
 * adding a field, keep the parameter order, the assignments and every caller in step.
 */
package com.alsabex.api.model.account;

import java.io.Serializable;
import java.util.Date;

/**
 * A general add-on of the plan, as the add-on lists show and subscribe it.
 */
public class GeneralAddonModel implements Serializable {

    /** The add-on's id, also the id subscribe requests send. */
    public final String id;

    public final String name;

    public final String description;

    public final PriceModel price;

    /** How long one purchase lasts, as text. */
    public final String validity;

    public final String imageUrl;

    public final String iconUrl;

    public final PaymentType paymentType;

    /** The volume it adds, in its unit. */
    public final int volume;

    /** Whether the user has it. */
    public final boolean active;

    /** Whether it is the add-on the user's plan has now. */
    public final boolean current;

    /**
     * Plain text, unlike the UnitType enum that the boost and usage models use for their units.
     */
    public final String unit;

    public final Date expiryDate;

    /** When subscribing takes effect. */
    public final EffectType subEffect;

    /** When unsubscribing takes effect. */
    public final EffectType unsubEffect;

    public final Date startDate;

    public final Date endDate;

    /** Whether it renews every month. */
    public final boolean monthly;

    public final boolean unlimited;

    public final String deeplink;

    public final boolean recommended;

    public final boolean popular;

    public final double discount;

    public final boolean free;

    public final boolean autoRenew;

    public final String tag;

    public final String badge;

    /**
     * A String here, unlike BoostAddonModel, whose terms are a PaymentType; how this add-on is
     * paid is held in paymentType instead.
     */
    public final String terms;

    public final String buttonTitle;

    public final String category;

    public final String subCategory;

    public final boolean hidden;

    public GeneralAddonModel(String id, String name, String description, PriceModel price, String validity, String imageUrl,
                             String iconUrl, PaymentType paymentType, int volume, boolean active, boolean current, String unit,
                             Date expiryDate, EffectType subEffect, EffectType unsubEffect, Date startDate, Date endDate, boolean
                             monthly, boolean unlimited, String deeplink, boolean recommended, boolean popular, double discount,
                             boolean free, boolean autoRenew, String tag, String badge, String terms, String buttonTitle, String
                             category, String subCategory, boolean hidden) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.price = price;
        this.validity = validity;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.paymentType = paymentType;
        // Stored as an int, unlike the double volume of ExtraAddonModel, so a fractional volume
        // cannot be held here.
        this.volume = volume;
        this.active = active;
        this.current = current;
        this.unit = unit;
        this.expiryDate = expiryDate;
        this.subEffect = subEffect;
        this.unsubEffect = unsubEffect;
        this.startDate = startDate;
        this.endDate = endDate;
        this.monthly = monthly;
        this.unlimited = unlimited;
        this.deeplink = deeplink;
        this.recommended = recommended;
        this.popular = popular;
        this.discount = discount;
        this.free = free;
        this.autoRenew = autoRenew;
        this.tag = tag;
        this.badge = badge;
        this.terms = terms;
        this.buttonTitle = buttonTitle;
        this.category = category;
        this.subCategory = subCategory;
        this.hidden = hidden;
    }

    /**
     * These getters return the same values as the public fields, so callers may use either.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public PriceModel getPrice() {
        return price;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isMonthly() {
        return monthly;
    }
}
