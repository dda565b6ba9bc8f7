package com.alsabex.api.model.circleszero;

import java.io.Serializable;

/**
 * The Circles Zero upgrade banner of the profile: whether it shows, its texts and deep link.
 */
public class CirclesZeroModel implements Serializable {

    public boolean bannerAvailable;

    public String bannerTitle;

    public String bannerSubtitle;

    public String bannerButton;

    public String bannerDeeplink;

    public CirclesZeroModel(boolean bannerAvailable, String bannerTitle, String bannerSubtitle, String bannerButton, String bannerDeeplink) {
        this.bannerAvailable = bannerAvailable;
        this.bannerTitle = bannerTitle;
        this.bannerSubtitle = bannerSubtitle;
        this.bannerButton = bannerButton;
        this.bannerDeeplink = bannerDeeplink;
    }
}
