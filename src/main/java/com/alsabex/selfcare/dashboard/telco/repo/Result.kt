/*
 * Wraps a network outcome and derives its status once, at construction.
 */
package com.alsabex.selfcare.dashboard.telco.repo

import retrofit2.Response

data class Result<T : Any> constructor(var data: T?, var response: Response<*>?, var throwable: Throwable?) {

    var status: Status = Status.FAILURE

    /**
     * Later checks win: a throwable gives ERROR, otherwise a response gives FAILURE even when data
     * is present, otherwise data gives SUCCESS.
     */
    init {
        if (data != null) {
            status = Status.SUCCESS
        }
        if (response != null) {
            status = Status.FAILURE
        }
        if (throwable != null) {
            status = Status.ERROR
        }
    }

    enum class Status {
        SUCCESS, FAILURE, ERROR, LOADING
    }
}
