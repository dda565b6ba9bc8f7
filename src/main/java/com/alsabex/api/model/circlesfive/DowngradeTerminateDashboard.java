package com.alsabex.api.model.circlesfive;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The dashboard shown to a blacklisted user, offering to reinstate or terminate the line.
 */
public class DowngradeTerminateDashboard {

    @SerializedName("summary")
    private Summary summary;

    public Summary getSummary() {
        return summary;
    }

    /**
     * The header, the message and the buttons (reinstate, then terminate).
     */
    public static class Summary {

        @SerializedName("header")
        private Header header;

        @SerializedName("message")
        private String message;

        @SerializedName("buttons")
        private List<Button> buttons;

        public Header getHeader() {
            return header;
        }

        public String getMessage() {
            return message;
        }

        public List<Button> getButtons() {
            return buttons;
        }
    }

    /** A header with its title. */
    public static class Header {

        @SerializedName("title")
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /** A button with its title. */
    public static class Button {

        @SerializedName("title")
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
