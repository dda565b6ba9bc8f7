package roaming

/**
 * Text row under the options of a roaming setting, explaining the chosen amount.
 */
class RoamingFooterItem(val message: String)
