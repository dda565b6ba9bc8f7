package config

/** Says which user types (by their key) a feature accepts, rejects, supports or includes. */
interface ConfigSource {
    fun acceptsKey(sId: String): Boolean
    fun rejectsKey(sId: String): Boolean
    fun supportsKey(eId: String): Boolean
    fun includesKey(eId: String): Boolean
}
