package com.alsabex.selfcare.repo.network

import com.google.gson.annotations.SerializedName

/**
 * code is a non-null Int, while status and result may be absent and then read as null.
 */
data class BaseResponse<T>(
    @SerializedName("code")
    private val code: Int,
    @SerializedName("status")
    private val status : String?,
    @SerializedName("result")
    private val result: T?
) {

    fun getCode(): Int {
        return code
    }

    fun getResult(): T? {
        return result
    }

    /** [getResult] under the name the Java mappers call it by. */
    fun getData(): T? = result
}
