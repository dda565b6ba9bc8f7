package com.alsabex.selfcare.v2.sphere.view.base.exception

/**
 * Signals that an order is still in progress, so the status request is repeated.
 */
class RetryException : Exception()
