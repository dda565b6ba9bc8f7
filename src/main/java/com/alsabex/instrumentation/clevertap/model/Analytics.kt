/*
 * Holds an event name and its string data for Gson under the keys evtName and evtData, and prints
 * both on one line.
 */
package com.alsabex.instrumentation.clevertap.model

import com.google.gson.annotations.SerializedName

class Analytics : java.io.Serializable {
    @SerializedName("evtName")
    lateinit var eventName: String

    @SerializedName("evtData")
    lateinit var data: Map<String, String>

    /**
     * Throws if either lateinit field is unset; for example it prints evtName = open, data
     * =[a:1,b:2].
     */
    override fun toString(): String =
        "evtName = $eventName, " +
                data.entries
                    .joinToString(
                        prefix = "data =[",
                        separator = ",",
                        postfix = "]",
                        transform = { "${it.key}:${it.value}" }
                    )
}
