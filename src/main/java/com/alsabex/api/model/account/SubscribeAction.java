package com.alsabex.api.model.account;

/**
 * Action sent to subscribe to or unsubscribe from an add-on; the names are the backend's.
 */
public enum SubscribeAction {
    subscribe,
    unsubscribe
}
