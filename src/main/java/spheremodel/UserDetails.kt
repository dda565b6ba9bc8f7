package spheremodel

/**
 * A Sphere order's holder details. When the order loads, an empty [primaryValue] is filled from
 * [fallbackValue] and [extraValue] is cleared before the screen shows them.
 */
class UserDetails {
    var primaryValue: String? = null
    var fallbackValue: String? = null
    var extraValue: String? = null
}
