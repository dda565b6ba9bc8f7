package com.zendesk.service;

/**
 * Stand-in for the Zendesk SDK's error report handed to ZendeskCallback.onError.
 */
public class ErrorResponse {

    private final String reason;

    public ErrorResponse(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
