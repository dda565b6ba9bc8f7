package com.alsabex.api.model.account;

import java.io.Serializable;

/**
 * Whether the account is in lockdown, with the title and message the app shows meanwhile.
 */
public class LockdownModel implements Serializable {

    private final boolean enabled;

    private final String title;

    private final String description;

    public LockdownModel(boolean enabled, String title, String description) {
        this.enabled = enabled;
        this.title = title;
        this.description = description;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
