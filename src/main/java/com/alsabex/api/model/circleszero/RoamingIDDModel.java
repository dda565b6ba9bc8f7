package com.alsabex.api.model.circleszero;

import java.io.Serializable;

/**
 * The roaming and IDD banner of the profile: whether it shows, its texts and deep link.
 */
public class RoamingIDDModel implements Serializable {

    public boolean available;

    public String title;

    public String subtitle;

    public String button;

    public String deeplink;

    public RoamingIDDModel(boolean available, String title, String subtitle, String button, String deeplink) {
        this.available = available;
        this.title = title;
        this.subtitle = subtitle;
        this.button = button;
        this.deeplink = deeplink;
    }
}
