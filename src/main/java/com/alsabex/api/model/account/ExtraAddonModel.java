package com.alsabex.api.model.account;

import java.io.Serializable;

/**
 * An add-on bought on top of the plan: its id, price and the volume it adds.
 */
public class ExtraAddonModel implements Serializable {

    private final String id;

    private final PriceModel price;

    private final double volume;

    public ExtraAddonModel(String id, PriceModel price, double volume) {
        this.id = id;
        this.price = price;
        this.volume = volume;
    }

    public String getId() {
        return id;
    }

    public PriceModel getPrice() {
        return price;
    }

    public double getVolume() {
        return volume;
    }
}
