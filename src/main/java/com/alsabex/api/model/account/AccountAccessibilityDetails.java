package com.alsabex.api.model.account;

import java.io.Serializable;

/**
 * Contents of the account restriction dialog: image, texts, button and the deep link it opens.
 */
public class AccountAccessibilityDetails implements Serializable {

    public String image;

    public String title;

    public String subtitle;

    public String button;

    public String deeplink;

    public AccountAccessibilityDetails(String image, String title, String subtitle, String button, String deeplink) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.button = button;
        this.deeplink = deeplink;
    }
}
