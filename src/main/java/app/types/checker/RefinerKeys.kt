package app.types.checker

import descriptor.NamedKey

internal object RefinerKeys {
    /**
     * One shared key instance, named "KotlinTypeRefiner", used for refiner lookups.
     */
    val REFINER_KEY
        = NamedKey<TypeKey<Any>>("KotlinTypeRefiner")
}
