package com.alsabex.api.model.account;

import java.io.Serializable;

/**
 * The user's email address with its verification status; canEdit and visible say whether the
 * profile screen may change and show it.
 */
public class EmailModel implements Serializable {

    public boolean canEdit;

    public boolean visible;

    public String value;

    public EmailVerification status;

    /**
     * Where the address came from, as the backend names it.
     */
    public String source;

    public EmailModel(boolean canEdit, boolean visible, String value, EmailVerification status, String source) {
        this.canEdit = canEdit;
        this.visible = visible;
        this.value = value;
        this.status = status;
        this.source = source;
    }
}
