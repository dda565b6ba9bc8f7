package com.alsabex.api.model.account;

import com.google.gson.annotations.SerializedName;

/**
 * A message popup returned after a request: title, message, the button label and the deep link
 * the button opens (none means the button only closes the popup).
 */
public class PopupModel {

    @SerializedName("title")
    public String title;

    @SerializedName("message")
    public String message;

    @SerializedName("button_title")
    public String buttonTitle;

    @SerializedName("deeplink")
    public String deeplink;

    /**
     * Id of the product the popup is about; set by the app, not the backend.
     */
    public String productId;

    public PopupModel(String title, String message, String buttonTitle, String deeplink) {
        this.title = title;
        this.message = message;
        this.buttonTitle = buttonTitle;
        this.deeplink = deeplink;
    }

    public PopupModel(String title, String message, String buttonTitle, String deeplink, String productId) {
        this(title, message, buttonTitle, deeplink);
        this.productId = productId;
    }
}
