/*
 * Gson factory that deserializes the Reward type polymorphically, choosing the concrete class from
 * the JSON "type" field. Returning null for any other type lets Gson try its remaining factories.
 */
package com.alsabex.selfcare.v2.badges.model

import com.alsabex.selfcare.repo.network.RuntimeTypeAdapterFactory
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import reward.DirectReward
import reward.Reward
import reward.VariableReward

class RewardsSvcTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val cls: Class<*> = type.rawType
        var instance: TypeAdapter<T>? = null
        // The check matches Reward exactly, so a request for DirectReward or VariableReward itself
        // uses Gson's ordinary adapter. For example, a Reward whose JSON has "type" set to "SPIN"
        // becomes a VariableReward, and "DIRECT" becomes a DirectReward.
        if (cls == Reward::class.java) {
            val runtimeSubTypeAdapterFactory =
                RuntimeTypeAdapterFactory(Reward::class.java, "type")
            runtimeSubTypeAdapterFactory.registerSubtype(DirectReward::class.java, "DIRECT")
            runtimeSubTypeAdapterFactory.registerSubtype(VariableReward::class.java, "SPIN")
            instance = runtimeSubTypeAdapterFactory.create(gson, type) as TypeAdapter<T>?
        }
        return instance
    }
}
