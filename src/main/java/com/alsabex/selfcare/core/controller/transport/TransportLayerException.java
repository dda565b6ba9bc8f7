package com.alsabex.selfcare.core.controller.transport;

import model.BaseModel;

import java.util.List;

/**
 * Exception class that is passed to the callers of APIs. Through these exceptions APIs can decide
 * what kind of error message to display or code we need to run based on different fields.
 *
 */
public class TransportLayerException extends Exception {

    public static final int defaultCode = 0;

    private final int httpCode;

    /**
     * Error code to be used to identify exception per-content provider basis easily.
     */
    private final int errorCode;

    /**
     * Error title to be used to display errors on the UI/logging per-content provider basis easily.
     */
    private final String errorTitle;

    /**
     * Error message to be used to display errors on the UI/logging per-content provider basis easily.
     */
    private final String errorMessage;

    /**
     * Error details to be used to display errors on the UI/logging per-content provider basis easily.
     */
    private final String errorDetails;
    /**
     * url as string for the image to be displayed in error.
     */
    private final String errorImg;
    private final BaseModel.ErrorData errorData;
    private final long blockUntil;

    /**
     * Declared ahead of its field; it returns the value passed as updateForbiddenCountdown.
     */
    public long getUpdateForbiddenCountdown() {
        return updateForbiddenCountdown;
    }

    private final long updateForbiddenCountdown;

    private final List<BaseModel.DeepLinkButton> actionsData;

    /**
     * Creates a transport layer exception with default values.
     *
     * @param errorCode The error code to be used.
     */
    public TransportLayerException(int errorCode) {
        // Defaults: httpCode is defaultCode (0), title, message, details and image are empty,
        // countdown and blockUntil are zero, and errorData and actionsData are null.
        this(errorCode, defaultCode, "", "", "", 0L, "", 0L, null, null);
    }

    /**
     * Creates a safe throwable exception.
     *
     * @param errorCode  code of the error.
     * @param errorTitle title of the error to possibly show on UI
     * @param errorMessage message of the error to possibly show on UI
     */
    public TransportLayerException(int errorCode, String errorTitle, String errorMessage) {
        // Same defaults as the one-argument form, but keeps the given title and message.
        this(errorCode, defaultCode, errorTitle, errorMessage, "", 0L, "", 0L, null, null);
    }

    /**
     * Parameter order differs from field order: errorCode comes before httpCode, and
     * updateForbiddenCountdown before errorImg. errorMessage, errorDetails and errorImg are all
     * Strings, so a swap still compiles.
     */
    public TransportLayerException(int errorCode, int httpCode, String errorTitle,
                                   String errorMessage, String errorDetails,
                                   long updateForbiddenCountdown, String errorImg, long blockUntil,
                                   BaseModel.ErrorData errorData, List<BaseModel.DeepLinkButton> actionsData) {
        // The message is errorMessage followed by errorDetails in parentheses. For example, "Not
        // found" and "id 7" give "Not found (id 7)". The parentheses appear even when the details
        // are empty.
        super(errorMessage + " (" + errorDetails + ")");

        this.httpCode = httpCode;
        this.errorCode = errorCode;
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
        this.errorDetails = errorDetails;
        this.errorImg = errorImg;
        this.errorData = errorData;
        this.blockUntil = blockUntil;
        this.updateForbiddenCountdown = updateForbiddenCountdown;
        this.actionsData = actionsData;
    }

    public List<BaseModel.DeepLinkButton> getActionsData() {
        return actionsData;
    }

    public long getBlockUntil() {
        return blockUntil;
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
     * Getter for the error image.
     *
     * @return url as string for the error image.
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
     * Getter for the error title to return to the calling code.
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
}
