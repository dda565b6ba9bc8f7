package network;

import com.alsabex.api.model.account.PopupModel;
import com.google.gson.annotations.SerializedName;

/**
 * A purchase reply: its status codes (0 means it went through) and the popup to show the user.
 */
public final class ApiResponse {
    @SerializedName("code")
    public int code;

    @SerializedName("resultCode")
    public int resultCode;

    @SerializedName("data")
    public PopupModel data;

    @SerializedName("popup")
    public PopupModel popupModel;
}
