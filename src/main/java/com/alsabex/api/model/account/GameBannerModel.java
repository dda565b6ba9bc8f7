package com.alsabex.api.model.account;

import java.io.Serializable;

/**
 * The game banner of the profile: its image, the deep link it opens and its full-screen image.
 */
public class GameBannerModel implements Serializable {

    public String imageUrl;

    public String deeplink;

    public String fullscreenImageUrl;

    public GameBannerModel(String imageUrl, String deeplink, String fullscreenImageUrl) {
        this.imageUrl = imageUrl;
        this.deeplink = deeplink;
        this.fullscreenImageUrl = fullscreenImageUrl;
    }
}
