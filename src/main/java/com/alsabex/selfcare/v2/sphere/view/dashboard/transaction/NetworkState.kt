package com.alsabex.selfcare.v2.sphere.view.dashboard.transaction

/**
 * The loading state of the transaction list's pages; a failed load carries its message.
 */
data class NetworkState(val status: Status, val message: String? = null) {

    enum class Status {
        RUNNING,
        SUCCESS,
        FAILED
    }

    companion object {
        @JvmField
        val LOADED = NetworkState(Status.SUCCESS)
    }
}
