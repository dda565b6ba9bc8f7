package com.alsabex.selfcare.core.controller.internal;

import model.BaseModel;

import java.util.List;

/**
 * Exception class that is passed to the callers of APIs. Through these exceptions APIs can decide
 * what kind of error message to display or code we need to run based on different fields.
 *
 */
public class InternalLayerException extends Exception {

    public static final int defaultCode = 0;

    /**
     * Set from the constructor's statusCode argument.
     */
    private final int httpCode;

    /**
     * Error code to be used to identify exception per-content provider basis easily.
     */
    private final int errorCode;

    /**
     * Error title to used to display errors on the UI/logging per-content provider basis easily.
     */
    private final String errorTitle;

    /**
     * Error message to be used to display errors on the UI/logging per-content provider basis easily.
     */
    private final String errorMessage;

    /**
     * url as string for to for Error image to be used to display errors on the UI/logging per-content provider base easily.
     */
    private final String errorImg;

    private final long blockUntil;

    private List<BaseModel.DeepLinkButton> actionsData;

    /**
     * Creates and instantiate, the error code, error title and error message are used to give
     * different kind of errors based on the content provider of the transport layer calls.
     *
     * @param errorCode              code identifying the error
     */
    public InternalLayerException(int errorCode, String errorTitle, String errorMessage,
                                  String errorImg,long blockUntil, int statusCode, List<BaseModel.DeepLinkButton> actionsData) {
        // The Throwable message carries only the code and message. For example, errorCode 42 with
        // "Timeout" gives "code=42, message=Timeout", and a null message shows as "null".
        super("code=" + errorCode + ", message=" + errorMessage);
        this.errorCode = errorCode;
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
        this.errorImg = errorImg;
        this.blockUntil = blockUntil;
        this.httpCode = statusCode;
        // The list is stored by reference, so later changes to the caller's list show through
        // getActionsData.
        this.actionsData = actionsData;
    }

    public List<BaseModel.DeepLinkButton> getActionsData() {
        return actionsData;
    }

    /**
     * Getter for the error code.
     *
     * @return error code.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Getter for the error image to display on the Ui if images to be displays in errors
     *
     * @return Returns {String} error image to be displays in the error
     */
    public String getErrorImg() {
        return errorImg;
    }

    /**
     * Getter for the error message to return to the calling code.
     *
     * @return error message.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Getter for the error title.
     *
     * @return error title.
     */
    public String getErrorTitle() {
        return errorTitle;
    }

    /**
     * Getter for the status code.
     *
     * @return http error code.
     */
    public int getHttpCode() {
        return httpCode;
    }

    /**
     * Replaces the default class-name-plus-message form. It lists every field except actionsData,
     * with strings in single quotes and null printed as "null".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("InternalLayerException{");
        sb.append("httpCode=").append(httpCode);
        sb.append(", errorCode=").append(errorCode);
        sb.append(", errorTitle='").append(errorTitle).append('\'');
        sb.append(", errorMessage='").append(errorMessage).append('\'');
        sb.append(", errorImg='").append(errorImg).append('\'');
        sb.append(", blockUntil=").append(blockUntil);
        sb.append('}');
        return sb.toString();
    }
}
