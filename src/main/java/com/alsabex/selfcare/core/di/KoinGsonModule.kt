/*
 * Supplies the app's single Gson through Koin: the singleton gathers a shared exclusion strategy
 * and a list of type adapter factories, some resolved by qualifier, and registers them on a
 * lenient GsonBuilder. The "primitives" qualifier is bound here as a factory, so each resolution
 * builds a new anonymous adapter factory; the "sph" and "SCDRY_SIM" qualifiers must also resolve
 * when Gson is created, otherwise get throws.
 */
package com.alsabex.selfcare.core.di

import android.graphics.drawable.GradientDrawable
import com.alsabex.api.adapter.WidgetComponentAdapter
import com.alsabex.api.gson.DefaultExclusionStrategy
import com.alsabex.api.gson.NullExcludingCollectionTypeAdapterFactory
import com.alsabex.selfcare.core.gson.GradientDrawableTypeAdapter
import com.alsabex.selfcare.core.gson.JavaInstantTypeAdapter
import com.alsabex.selfcare.discover.gson.DiscoverTypeAdaptorFactory
import com.alsabex.selfcare.noncircles.ui.velrivel.api.VelriVelApi
import com.alsabex.selfcare.v2.badges.model.RewardsSvcTypeAdapterFactory
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.LongSerializationPolicy
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import org.koin.dsl.module
import org.koin.core.qualifier.named
import com.google.gson.reflect.TypeToken
import java.time.Instant

/**
 * The true argument asks Koin to create these singles at start, so Gson is assembled eagerly and a
 * failed lookup shows up at launch.
 */
val gsonModule = module(true) {

    single<ExclusionStrategy> { DefaultExclusionStrategy() }

    single<Gson> {

        // Assembles the Gson instance from the factories, the exclusion strategy and the settings
        val longSerializationPolicy = LongSerializationPolicy.DEFAULT
        val fieldNamingPolicy = FieldNamingPolicy.IDENTITY
        val factories = ArrayList<TypeAdapterFactory>()

        // Order matters. GsonBuilder asks them in reverse, so the later a factory is added
        // here, the earlier Gson asks it. WidgetComponentAdapter is tried first and
        // NullExcludingCollectionTypeAdapterFactory last.
        factories.add(NullExcludingCollectionTypeAdapterFactory())
        factories.add(get<TypeAdapterFactory>(named("primitives")))
        factories.add(get<TypeAdapterFactory>(named("sph")))
        factories.add(get<TypeAdapterFactory>(named("SCDRY_SIM")))
        factories.add(DiscoverTypeAdaptorFactory())
        factories.add(RewardsSvcTypeAdapterFactory())
        factories.add(VelriVelApi)
        factories.add(WidgetComponentAdapter())

        // The same strategy goes into both the serialization and the deserialization lists.
        val strategies = arrayOf(get<ExclusionStrategy>())
        // Lenient mode lets the reader accept loose JSON such as unquoted names, and special
        // floats let NaN and Infinity be written instead of throwing.
        val builder = GsonBuilder()
            .setExclusionStrategies(*strategies)
            .setFieldNamingPolicy(fieldNamingPolicy)
            .setLongSerializationPolicy(longSerializationPolicy)
            .setLenient()
            .serializeSpecialFloatingPointValues()
        factories.forEach { builder.registerTypeAdapterFactory(it) }
        builder.create()
    }

    factory<TypeAdapterFactory>(named("primitives")) {
        object : TypeAdapterFactory {
            override fun <T> create(gson: Gson?, type: TypeToken<T>): TypeAdapter<T>? {
                // Matches the exact raw class and returns null otherwise, which tells Gson to try
                // the next factory; a field typed Instant gets JavaInstantTypeAdapter, while a
                // GradientDrawable subclass does not match.
                val rawType = type.rawType
                return if (rawType == Instant::class.java) JavaInstantTypeAdapter() as TypeAdapter<T>
                else if (rawType == GradientDrawable::class.java) GradientDrawableTypeAdapter() as TypeAdapter<T>
                else null
            }
        }
    }

}
