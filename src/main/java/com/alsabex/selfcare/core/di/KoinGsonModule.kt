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
import com.google.gson.InstanceCreator
import com.google.gson.LongSerializationPolicy
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Excluder
import org.koin.dsl.module
import org.koin.core.qualifier.named
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.time.Instant
import java.util.Collections

val gsonModule = module(true) {

    single<ExclusionStrategy> { DefaultExclusionStrategy() }

    single<Gson> {

        // Assembles the Gson instance directly from the factories, the exclusion strategy and the settings
        var excluder = Excluder.w
        val longSerializationPolicy = LongSerializationPolicy.DEFAULT
        val fieldNamingPolicy = FieldNamingPolicy.IDENTITY
        val instanceCreators = HashMap<Type, InstanceCreator<*>>()
        val factories = ArrayList<TypeAdapterFactory>()
        val hierarchyFactories = ArrayList<TypeAdapterFactory>()
        val defaultFieldNamingStrategy = Gson.n
        val objectToNumberStrategy = Gson.o
        val numberToNumberStrategy = Gson.p

        // Order matters. allFactories holds these in reverse, so the later a factory is added
        // here, the earlier Gson asks it. WidgetComponentAdapter is tried first and
        // NullExcludingCollectionTypeAdapterFactory last.
        factories.add(NullExcludingCollectionTypeAdapterFactory())
        // These named factories must be registered with Koin, or resolving Gson fails.
        // "primitives" is declared below.
        factories.add(get<TypeAdapterFactory>(named("primitives")))
        factories.add(get<TypeAdapterFactory>(named("sph")))
        factories.add(get<TypeAdapterFactory>(named("SCDRY_SIM")))
        factories.add(DiscoverTypeAdaptorFactory())
        factories.add(RewardsSvcTypeAdapterFactory())
        factories.add(VelriVelApi)
        factories.add(WidgetComponentAdapter())

        // The same strategy goes into both the serialization and the deserialization lists.
        // Cloning and copying both lists keeps the shared Excluder.w unchanged.
        val strategies = arrayOf(get<ExclusionStrategy>())
        for (strategy in strategies) {
            val updatedExcluder = excluder.clone()
            val serializationStrategies = ArrayList(excluder.u)
            updatedExcluder.u = serializationStrategies
            serializationStrategies.add(strategy)
            val deserializationStrategies = ArrayList(excluder.v)
            updatedExcluder.v = deserializationStrategies
            deserializationStrategies.add(strategy)
            excluder = updatedExcluder
        }

        val allFactories = ArrayList<TypeAdapterFactory>(hierarchyFactories.size + factories.size + 3)
        allFactories.addAll(factories)
        Collections.reverse(allFactories)
        val reversedHierarchyFactories = ArrayList(hierarchyFactories)
        Collections.reverse(reversedHierarchyFactories)
        allFactories.addAll(reversedHierarchyFactories)
        val sqlTypesSupported = com.google.gson.internal.sql.SqlTypesSupport.a

        Gson(
            excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, true, true, true,
            longSerializationPolicy, null, 2, 2, factories, hierarchyFactories, allFactories,
            objectToNumberStrategy, numberToNumberStrategy
        )
    }

    // This is a factory, so each lookup builds a new instance. Returning null for other types lets
    // Gson fall through to the next factory. The match is on the exact raw type, so
    // GradientDrawable subclasses are not handled here.
    factory<TypeAdapterFactory>(named("primitives")) {
        object : TypeAdapterFactory {
            override fun <T> create(gson: Gson?, type: TypeToken<T>): TypeAdapter<T>? {
                val rawType = type.rawType
                return if (rawType == Instant::class.java) JavaInstantTypeAdapter() as TypeAdapter<T>
                else if (rawType == GradientDrawable::class.java) GradientDrawableTypeAdapter() as TypeAdapter<T>
                else null
            }
        }
    }

}
