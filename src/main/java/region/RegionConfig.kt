package region

/**
 * The market a build of the app serves, by its country code.
 */
class RegionConfig(val countryCode: String) {

    fun isSingapore(): Boolean = countryCode.equals("sg", ignoreCase = true)

    companion object {
        /** This build serves "tw", the country the rest of the code compares against. */
        fun current(): RegionConfig = RegionConfig("tw")
    }
}
