/*
 * Holds one passport record whose fields map to JSON through Gson names: an id, a status, optional
 * metadata, three optional instants and up to three optional components (roaming, ATM, insurance).
 * The status gates the two date-text methods and the two day-count methods, which return an empty
 * string or -1 unless the status matches the field they read. getComponents stamps each present
 * component with its kind and returns them in a new list that shares the component objects with
 * the passport. createMock builds a sample for a given status through the private companion
 * setters and the public expiry setters. equals, hashCode and toString cover all ten fields.
 */
package com.alsabex.selfcare.v2.sphere.service.model

import datetime.formattedLocalDate
import datetime.toLocalDate
import com.google.gson.annotations.SerializedName
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/**
 * passportId, status and metadata are read-only properties, while the other six constructor
 * arguments are plain parameters copied into the mutable annotated fields below, so those fields
 * can be replaced after construction.
 */
class Passport(

    @SerializedName("id")
    private val passportId: String,

    @SerializedName("status")
    private val status: Status,

    @SerializedName("metadata")
    private val metadata: Metadata?,

    activeExpiryDate: Instant?,

    inactiveExpiryDate: Instant?,

    activationStartDate: Instant?,

    roaming: Roaming?,

    insurance: Insurance?,

    atm: Atm?

    ) {

    // These fields start out with the values passed to the constructor.
    @SerializedName("expires_in")
    private var activeExpiryDate: Instant? = activeExpiryDate

    /**
     * Read by getDaysToInactiveExpiry and returned by getInactiveExpiryDate; createMock sets it
     * for INACTIVE and ACTIVATING.
     */
    @SerializedName("activation_expires_in")
    private var inactiveExpiryDate: Instant? = inactiveExpiryDate

    /**
     * Has no setter, so it keeps the value it was built with; apart from equals, hashCode and
     * toString, only getActivationStartDateText reads it.
     */
    @SerializedName("activation_start_time")
    private var activationStartDate: Instant? = activationStartDate

    @SerializedName("roaming")
    private var roaming: Roaming? = roaming

    @SerializedName("insurance")
    private var insurance: Insurance? = insurance

    @SerializedName("atm")
    private var atm: Atm? = atm

    /**
     * roaming, insurance and atm have no public setters. After construction these private helpers
     * are the only writers of those fields in this class, and only Passport and its companion can call them.
     */
    companion object {

        /**
         * These getters pair with the setters below; createMock uses them to reach the components
         * it has just installed.
         */
        private fun getAtm(passport: Passport): Atm? {
            return passport.atm
        }

        private fun getInsurance(passport: Passport): Insurance? {
            return passport.insurance
        }

        private fun getRoaming(passport: Passport): Roaming? {
            return passport.roaming
        }

        private fun setAtm(
            passport: Passport,
            atm: Atm?
        ) {
            passport.atm = atm
        }

        private fun setInsurance(
            passport: Passport,
            insurance: Insurance?
        ) {
            passport.insurance = insurance
        }

        private fun setRoaming(
            passport: Passport,
            roaming: Roaming?
        ) {
            passport.roaming = roaming
        }

        /**
         * Starts from an instance with every optional field null, then inside apply installs fixed
         * roaming (1 of 2 gb), insurance and ATM (3 of 5 withdrawals) values before branching on
         * the status. The apply receiver is the new passport, so the unqualified
         * setActiveExpiryDate and setInactiveExpiryDate calls act on it.
         */
        fun createMock(status: Status): Passport {
            return Passport(
                passportId = "mock-id",
                status = status,
                metadata = Metadata(""),
                activeExpiryDate = null,
                inactiveExpiryDate = null,
                activationStartDate = null,
                roaming = null,
                insurance = null,
                atm = null
            ).apply {
                setRoaming(this, Roaming(
                    dataLeft = 1f,
                    dataAllowed = 2f,
                    dataUnit = "gb",
                    countries = null
                ))
                setInsurance(this, Insurance(
                    id = "mock-id",
                    links = Insurance.LinkMeta(
                        claimsUrl = "http://www.google.com",
                        policyDocUrl = "http://mail.google.com"
                    )
                ))
                setAtm(this, Atm(
                    withdrawalsLeft = 3,
                    withdrawalsAllowed = 5
                ))
                // ACTIVE gets an active expiry 7 days from now and all three components switched
                // on. INACTIVE and ACTIVATING get an inactive expiry 7 days out, and their
                // components keep the default inactive flag. Every other status keeps both expiry
                // dates null, so its text methods return empty strings and its day counts return
                // -1.
                when (status) {
                    Status.ACTIVE -> {
                        // Traced through getDaysToActiveExpiry on the same day, now plus 7 days
                        // lies 7 days and some hours after today's midnight, which toDays normally
                        // truncates to 7.
                        setActiveExpiryDate(
                            expiryDate = Instant.now().plus(
                                7,
                                ChronoUnit.DAYS
                            )
                        )
                        // These safe calls do not skip here, because all three components were set
                        // just above.
                        getRoaming(this)?.setActive(true)
                        getInsurance(this)?.setActive(true)
                        getAtm(this)?.setActive(true)
                    }
                    Status.ACTIVATING, Status.INACTIVE -> {
                        setInactiveExpiryDate(
                            expiryDate = Instant.now().plus(
                                7,
                                ChronoUnit.DAYS
                            )
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    fun getId(): String {
        return passportId
    }

    fun getStatus(): Status {
        return status
    }

    fun getMetadata(): Metadata? {
        return metadata
    }

    /**
     * activeExpiryDate has no getter; only getActiveExpiryDateText and getDaysToActiveExpiry read
     * it.
     */
    fun setActiveExpiryDate(expiryDate: Instant) {
        this.activeExpiryDate = expiryDate
    }

    fun getInactiveExpiryDate(): Instant? {
        return inactiveExpiryDate
    }

    fun setInactiveExpiryDate(expiryDate: Instant) {
        this.inactiveExpiryDate = expiryDate
    }

    fun getComponents(): List<PassportComponent> {
        val components = arrayListOf<PassportComponent>()
        roaming?.apply {
            type = PassportComponent.ComponentType.ROAMING
            components.add(this)
        }
        atm?.apply {
            this.type = PassportComponent.ComponentType.ATM
            components.add(this)
        }
        insurance?.apply {
            this.type = PassportComponent.ComponentType.INSURANCE
            components.add(this)
        }
        return components
    }

    fun getActiveExpiryDateText(): String {
        // The !! is needed because activeExpiryDate is a mutable property, which Kotlin will not
        // smart-cast after the null check. Any status other than ACTIVE gives an empty string,
        // even when a date is set.
        return if (status == Passport.Status.ACTIVE && activeExpiryDate != null) {
            activeExpiryDate!!.toLocalDate().formattedLocalDate("d MMM yyyy")
        } else {
            ""
        }
    }

    /**
     * Only PENDING shows a start date. The text is empty unless activationStartDate was set.
     */
    fun getActivationStartDateText(): String {
        return if (status == Passport.Status.PENDING && activationStartDate != null) {
            activationStartDate!!.toLocalDate().formattedLocalDate("d MMM yyyy")
        } else {
            ""
        }
    }

    /**
     * Measures from midnight at the start of today in the system time zone to the expiry instant,
     * and toDays truncates toward zero, so an expiry 2 days 10 hours after that midnight gives 2.
     * An expiry up to a day before that midnight gives 0, and one 24 to 48 hours before it gives
     * -1, the same value returned when the status is not ACTIVE or no date is set.
     */
    fun getDaysToActiveExpiry(): Int {
        return if (status == Status.ACTIVE && activeExpiryDate != null) {
            Duration.between(
                LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant(),
                activeExpiryDate!!
            ).toDays().toInt()
        } else {
            -1
        }
    }

    /**
     * Returns -1 unless the status is INACTIVE or ACTIVATING with an expiry set. Days are counted
     * the same way as in getDaysToActiveExpiry.
     */
    fun getDaysToInactiveExpiry(): Int {
        // This first branch is the negation of the case where the status is INACTIVE or ACTIVATING
        // and a date is set; the !! below relies on this check having ruled out null.
        return if ((status != Status.INACTIVE && status != Status.ACTIVATING) || inactiveExpiryDate == null) {
            -1
        } else {
            Duration.between(
                LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant(),
                inactiveExpiryDate!!
            ).toDays().toInt()
        }
    }

    /**
     * After the identity and type checks, compares every field in declaration order. The component
     * checks use the equals of Roaming, Insurance and Atm, which ignore the inherited active flag
     * and type, so two passports that differ only in which components are active are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Passport -> false
            passportId != other.passportId -> false
            status != other.status -> false
            metadata != other.metadata -> false
            activeExpiryDate != other.activeExpiryDate -> false
            inactiveExpiryDate != other.inactiveExpiryDate -> false
            activationStartDate != other.activationStartDate -> false
            roaming != other.roaming -> false
            insurance != other.insurance -> false
            atm != other.atm -> false
            else -> true
        }
    }

    /**
     * Combines the same ten fields as equals with the multiplier 31, and a null field contributes
     * 0, so equal passports hash alike.
     */
    override fun hashCode(): Int {
        var result = passportId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (activeExpiryDate?.hashCode() ?: 0)
        result = 31 * result + (inactiveExpiryDate?.hashCode() ?: 0)
        result = 31 * result + (activationStartDate?.hashCode() ?: 0)
        result = 31 * result + (roaming?.hashCode() ?: 0)
        result = 31 * result + (insurance?.hashCode() ?: 0)
        result = 31 * result + (atm?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Passport(id=$passportId, status=$status, metadata=$metadata, " +
            "activeExpiryDate=$activeExpiryDate, inactiveExpiryDate=$inactiveExpiryDate, " +
            "activationStartDate=$activationStartDate, roaming=$roaming, insurance=$insurance, atm=$atm)"
    }

    /**
     * Wraps one nullable alert message; two Metadata values are equal when their messages match,
     * including when both are null, and a null message hashes to 0.
     */
    class Metadata(

        @SerializedName("alert_message")
        private val alertMessage: String?

    ) {

        fun getAlertMessage(): String? {
            return alertMessage
        }

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is Metadata -> false
                alertMessage != other.alertMessage -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            return alertMessage?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Metadata(alertMsg=$alertMessage)"
        }
    }

    /**
     * Each constant carries a key string returned by getKey; the key of PENDING is
     * pending_activation, which differs from its name.
     */
    enum class Status(private val key: String) {
        ACTIVE("active"),
        INACTIVE("inactive"),
        ACTIVATING("activating"),
        PENDING("pending_activation"),
        FAILED("failed"),
        EXPIRED("expired"),
        TERMINATED("terminated"),
        UNKNOWN("unknown");

        fun getKey() = key
    }

    /**
     * Holds the data left and the data allowed as floats, in the unit named by dataUnit, plus an
     * optional countries string; the super call sets its type to ROAMING.
     */
    class Roaming(

        @SerializedName("data_left")
        private val dataLeft: Float,

        @SerializedName("data_allowed")
        private val dataAllowed: Float,

        @SerializedName("data_unit")
        private val dataUnit: String,

        countries: String?

    ) : PassportComponent(type = PassportComponent.ComponentType.ROAMING) {

        // Taken from the constructor, or set by deserialization.
        @SerializedName("countries")
        private val countries: String? = countries

        fun getCountries(): String? {
            return countries
        }

        fun getDataAllowed(): Float {
            return dataAllowed
        }

        fun getDataLeft(): Float {
            return dataLeft
        }

        fun getDataUnit(): String {
            return dataUnit
        }

        /**
         * The floats are compared by value. The inherited active flag and type are not compared,
         * so an active Roaming and an inactive Roaming with the same data are equal.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is Roaming -> false
                dataLeft != other.dataLeft -> false
                dataAllowed != other.dataAllowed -> false
                dataUnit != other.dataUnit -> false
                countries != other.countries -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            var result = dataLeft.hashCode()
            result = 31 * result + dataAllowed.hashCode()
            result = 31 * result + dataUnit.hashCode()
            result = 31 * result + (countries?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Roaming(dataLeft=$dataLeft, dataAllowed=$dataAllowed, unit=$dataUnit," +
                " countries=$countries)"
        }
    }

    /**
     * Holds an id, which has no getter, and a required LinkMeta; the super call sets its type to
     * INSURANCE.
     */
    class Insurance(

        @SerializedName("id")
        private val id: String,

        @SerializedName("links")
        private val links: LinkMeta

    ) : PassportComponent(type = PassportComponent.ComponentType.INSURANCE) {

        fun getLinks(): LinkMeta {
            return links
        }

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is Insurance -> false
                id != other.id -> false
                links != other.links -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + links.hashCode()
            return result
        }

        override fun toString(): String {
            return "Insurance(id=$id, link=$links)"
        }

        /**
         * Two required URL strings; equals and hashCode both use both of them.
         */
        class LinkMeta(

            @SerializedName("claims")
            private val claimsUrl: String,

            @SerializedName("policy_doc")
            private val policyDocUrl: String

        ) {
            fun getClaimsUrl(): String {
                return claimsUrl
            }

            fun getPolicyDocUrl(): String {
                return policyDocUrl
            }

            override fun equals(other: Any?): Boolean {
                return when {
                    this === other -> true
                    other !is LinkMeta -> false
                    claimsUrl != other.claimsUrl -> false
                    policyDocUrl != other.policyDocUrl -> false
                    else -> true
                }
            }

            override fun hashCode(): Int {
                var result = claimsUrl.hashCode()
                result = 31 * result + policyDocUrl.hashCode()
                return result
            }

            override fun toString(): String {
                return "LinkMeta(claimsUrl=$claimsUrl, policyDocUrl=$policyDocUrl)"
            }
        }
    }

    /**
     * Counts the withdrawals left against the withdrawals allowed; the super call sets its type to
     * ATM.
     */
    class Atm(

        @SerializedName("withdrawals_left")
        private val withdrawalsLeft: Int,

        @SerializedName("withdrawals_allowed")
        private val withdrawalsAllowed: Int

    ) : PassportComponent(type = PassportComponent.ComponentType.ATM) {

        fun getWithdrawalsLeft(): Int {
            return withdrawalsLeft
        }

        fun getWithdrawalsAllowed(): Int {
            return withdrawalsAllowed
        }

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is Atm -> false
                withdrawalsLeft != other.withdrawalsLeft -> false
                withdrawalsAllowed != other.withdrawalsAllowed -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            // Uses the ints directly, so the mock's Atm(3, 5) hashes to 3 * 31 + 5 = 98.
            var result = withdrawalsLeft
            result = 31 * result + withdrawalsAllowed
            return result
        }

        override fun toString(): String {
            return "ATM(withdrawLeft=$withdrawalsLeft, withdrawTotal=$withdrawalsAllowed)"
        }
    }
}
