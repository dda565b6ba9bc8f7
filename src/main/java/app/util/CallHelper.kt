package app.util

import app.navigation3.BaseComponent

/** Clean-up of quilt pages as they come from the API. */
object CallHelper {

    /** The components Gson could read; an unknown component type leaves a null, which is dropped. A missing list is empty. */
    @JvmStatic
    fun sanitize(components: List<BaseComponent?>?): List<BaseComponent> = components?.filterNotNull() ?: emptyList()
}
