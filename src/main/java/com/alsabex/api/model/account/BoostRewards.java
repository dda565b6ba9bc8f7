package com.alsabex.api.model.account;

import java.io.Serializable;

/**
 * Whether the user may buy boosts as rewards, and the icon of the button that offers them.
 */
public class BoostRewards implements Serializable {

    public boolean purchaseAllowed;

    public String buttonIconUrl;

    public BoostRewards(boolean purchaseAllowed, String buttonIconUrl) {
        this.purchaseAllowed = purchaseAllowed;
        this.buttonIconUrl = buttonIconUrl;
    }
}
