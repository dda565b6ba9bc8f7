package com.alsabex.api.model.account;

/**
 * Kind of a feed item.
 */
public enum FeedType {
    event
}
