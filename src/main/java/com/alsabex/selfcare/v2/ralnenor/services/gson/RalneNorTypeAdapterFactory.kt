/*
 * Supplies Gson with the custom status adapter: create returns a new DetailsStateTypeAdapter when
 * the requested raw type is the details status, and null otherwise so Gson falls back to its other
 * factories.
 */
package com.alsabex.selfcare.v2.ralnenor.services.gson

import android.content.Context
import com.alsabex.selfcare.v2.ralnenor.services.model.RalneNorDetails
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class RalneNorTypeAdapterFactory(context: Context) : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        return when (type.rawType) {
            RalneNorDetails.Status::class.java   -> DetailsStateTypeAdapter() as TypeAdapter<T>
            else                                    -> null
        }
    }
}
