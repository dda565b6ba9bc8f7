package com.zendesk.service;

/**
 * Stand-in for the Zendesk SDK's result callback: a provider calls exactly one of the two.
 */
public abstract class ZendeskCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
