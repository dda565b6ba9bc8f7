package com.alsabex.selfcare.dashboard.telco.repo.pojo.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One banner of the dashboard's game banner list: the image it shows. A tap hands the whole item
 * to the list's click listener.
 */
public class BannerItem implements Serializable {

    @SerializedName("image_url")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
