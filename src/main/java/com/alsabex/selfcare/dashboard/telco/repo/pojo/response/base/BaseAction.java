/*
 * Gson reads a dashboard card's action into these classes. The "type" string names what to do, and
 * the "data" object holds one nested block per kind: a deep link url, a popup, a detail popup or
 * an Instagram share. A reader checks getType and then takes the matching getter from ActionData;
 * a block the JSON leaves out stays null. Fields are private and have no setters, so Gson's
 * reflection is the only thing that fills them. BaseAction implements Serializable, so every type
 * it holds must as well, which each nested class here does.
 */
package com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An action attached to a dashboard card: its type ("popup", "overlay_screen", "deeplink",
 * "webview", "share_on_ig") and the data block that type reads.
 */
public class BaseAction implements Serializable {

    /**
     * One of the type strings listed above, kept as read; nothing here checks it against that
     * list.
     */
    @SerializedName("type")
    private String type;

    /**
     * Null when the JSON has no "data" key.
     */
    @SerializedName("data")
    private ActionData actionData;

    public String getType() {
        return type;
    }

    public ActionData getActionData() {
        return actionData;
    }

    /** The payload of a card action; only the block for the action's type is set. */
    public static class ActionData implements Serializable {

        @SerializedName("deeplink")
        private DeepLinkInfo deepLinkInfo;

        @SerializedName("popup")
        private PopupInfo popupInfo;

        /**
         * Shares the PopupInfo shape with the popup block but comes from its own key.
         */
        @SerializedName("detail_popup")
        private PopupInfo detailPopupInfo;

        @SerializedName("share_on_ig")
        private ShareOnIG shareOnIG;

        public DeepLinkInfo getDeepLinkInfo() {
            return deepLinkInfo;
        }

        public PopupInfo getPopupInfo() {
            return popupInfo;
        }

        public PopupInfo getDetailPopupInfo() {
            return detailPopupInfo;
        }

        public ShareOnIG getShareOnIG() {
            return shareOnIG;
        }
    }

    /** An in-app link to open. */
    public static class DeepLinkInfo implements Serializable {

        /**
         * The JSON key is url; the getter names it deep link.
         */
        @SerializedName("url")
        private String deepLink;

        public String getDeepLink() {
            return deepLink;
        }
    }

    /** An image to share to Instagram, in the given format. */
    public static class ShareOnIG implements Serializable {

        @SerializedName("image_url")
        private String imageUrl;

        /**
         * Left as the raw string the backend sends; nothing here parses it.
         */
        @SerializedName("format")
        private String format;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getFormat() {
            return format;
        }
    }

    /** A popup button; travels inside a parcel through Java serialization. */
    public static class Button implements Serializable {

        @SerializedName("title")
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /** The popup shown for a card, with the fields the card's popup action carries. */
    public static class PopupInfo implements Serializable {

        @SerializedName("id")
        private String id;

        @SerializedName("title")
        private String title;

        @SerializedName("subtitle")
        private String subtitle;

        @SerializedName("description")
        private String description;

        @SerializedName("price")
        private String price;

        @SerializedName("image_url")
        private String imageUrl;

        /**
         * The popup_ texts sit beside title, subtitle and description, so the card and its popup
         * can show different wording.
         */
        @SerializedName("popup_description")
        private String popupDescription;

        @SerializedName("popup_subtitle")
        private String popupSubtitle;

        @SerializedName("popup_title")
        private String popupTitle;

        /**
         * Must stay Serializable, or serializing a PopupInfo that holds one throws
         * NotSerializableException.
         */
        @SerializedName("button")
        private Button button;

        @SerializedName("type")
        private String type;

        /**
         * Boxed, so a missing key gives null; unboxing that into a boolean throws
         * NullPointerException.
         */
        @SerializedName("enabled")
        private Boolean enabled;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPopupDescription() {
            return popupDescription;
        }

        public String getPopupSubtitle() {
            return popupSubtitle;
        }

        public String getPopupTitle() {
            return popupTitle;
        }

        public Button getButton() {
            return button;
        }

        public String getType() {
            return type;
        }

        public Boolean getEnabled() {
            return enabled;
        }
    }
}
