package com.alsabex.selfcare.dashboard.telco.repo.pojo.response;

import com.alsabex.api.model.account.GeneralAddonModel;
import com.google.gson.annotations.SerializedName;

/**
 * Promotion details: the discounted add-on on offer, null when there is none.
 */
public class DiscountAddonResponse {

    @SerializedName("addon")
    private GeneralAddonModel addon;

    public GeneralAddonModel getAddon() {
        return addon;
    }
}
