package featureflags

import androidx.preference.PreferenceDataStore
import app.flags2.CountryCodes
import app.flags2.FeatureFlag
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Answers the calls on a proxy of a flags interface: each @FeatureFlag method returns the
 * flag's value from [store], or its defaultVal while none is stored; a flag whose countries leave
 * out this app's country (tw) is off.
 */
class CategoryInvocationHandler(
    private val store: PreferenceDataStore,
    private val name: String
) : InvocationHandler {

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        if (method.declaringClass == Any::class.java) {
            return when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                else -> name
            }
        }
        val flag = method.getAnnotation(FeatureFlag::class.java)
            ?: throw UnsupportedOperationException("$name.${method.name} lacks @FeatureFlag")
        val country = CountryCodes.countryBitFlags["tw"] ?: 0
        if (flag.countries != 0 && flag.countries and country == 0) return false
        return store.getBoolean(flag.key, flag.defaultVal)
    }
}
