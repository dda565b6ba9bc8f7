package app.flags2

/**
 * Combine entries with bitwise or; for example sg and jp give 0x11.
 */
object CountryCodes {


    /**
     * Bit flag for each country code; every value is a distinct power of two.
     */
    @JvmField
    val countryBitFlags = mapOf(
        "sg" to 1,
        "tw" to 2,
        "au" to 4,
        "id" to 8,
        "jp" to 0x10
    )
}
