package com.alsabex.api.model.account;

/**
 * Verification state of the user's email; the names are the backend's status values.
 */
public enum EmailVerification {
    none,
    verification_pending,
    verification_done,
    verification_failed
}
