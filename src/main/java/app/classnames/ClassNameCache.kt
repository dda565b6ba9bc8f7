package app.classnames

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Thread-safe cache of Java class names keyed by [KClass], so that [Class.getName] is only
 * looked up once per class.
 */
@JvmField
val classNameCache: MutableMap<KClass<*>, String> = ConcurrentHashMap()

/**
 * cachedClassName returns the Java class name of this [KClass], computing and caching it on
 * first use.
 */
val KClass<*>.cachedClassName: String
    get() {
        // The check and the put are not one atomic step, so two threads may both compute the name,
        // but both store the same string.
        var name = classNameCache[this]
        if (name == null) {
            name = this.java.name
            classNameCache[this] = name
        }
        return name
    }
