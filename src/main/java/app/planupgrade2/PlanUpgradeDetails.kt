/*
 * Maps the plan-upgrade offer JSON through Gson: top-level strings, a nested PlanDetails with base
 * and boost Features plus a footer Meta, and a CustomerMeta that pairs an old and a new Bonus,
 * each carrying BonusData. toPlanUpgradeModel and its alias model flatten the top-level strings
 * and the plan's id and amount into PlanUpgradeModel and UpgradePlanDetailsModel. customerMeta
 * stays outside that model and is read through ribbon, before/after, description/allowance and
 * amount/period aliases. Several fields are lateinit, so reading them, including through equals,
 * hashCode or toString, throws until Gson has set them.
 */
package app.planupgrade2

import app.titleicon.TitleIcon
import com.alsabex.api.model.account.PlanUpgradeModel
import com.alsabex.api.model.account.UpgradePlanDetailsModel
import com.google.gson.annotations.SerializedName

class PlanUpgradeDetails {
    /**
     * The private fields here are read only by toPlanUpgradeModel, equals, hashCode and toString.
     */
    @SerializedName("banner_image_url")
    private var bannerImageUrl: String? = null

    /**
     * Nullable; it stays null when the plan_details key is absent.
     */
    @SerializedName("plan_details")
    val planDetails: PlanDetails? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("subtitle")
    private var subtitle: String? = null

    @SerializedName("button_title")
    private var buttonTitle: String? = null

    @SerializedName("no_card_error_header")
    private var noCardErrorHeader: String? = null

    @SerializedName("no_card_error_message")
    private var noCardErrorMessage: String? = null

    /**
     * customerMeta is not passed into PlanUpgradeModel; callers reach it through ribbon.
     */
    @SerializedName("customer_meta")
    val customerMeta: CustomerMeta? = null

    /**
     * The arguments are positional, so their order must match PlanUpgradeModel's constructor;
     * buttonTitle comes last among the strings, after the two no-card error fields. A null
     * planDetails gives null plan details in the model instead of failing.
     */
    fun toPlanUpgradeModel(): PlanUpgradeModel {
        return PlanUpgradeModel(
            bannerImageUrl,
            title,
            subtitle,
            noCardErrorHeader,
            noCardErrorMessage,
            buttonTitle,
            planDetails?.toUpgradePlanDetailsModel()
        )
    }

    /**
     * Compares all eight fields, customerMeta included, though toPlanUpgradeModel ignores
     * customerMeta, so two details that give the same model can still be unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanUpgradeDetails) return false

        if (bannerImageUrl != other.bannerImageUrl) return false
        if (planDetails != other.planDetails) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (buttonTitle != other.buttonTitle) return false
        if (noCardErrorHeader != other.noCardErrorHeader) return false
        if (noCardErrorMessage != other.noCardErrorMessage) return false
        if (customerMeta != other.customerMeta) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bannerImageUrl?.hashCode() ?: 0
        result = 31 * result + (planDetails?.hashCode() ?: 0)
        // Kotlin's nullable hashCode extension returns 0 for null, so these three lines behave
        // like the ?: 0 lines around them.
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + buttonTitle.hashCode()
        result = 31 * result + (noCardErrorHeader?.hashCode() ?: 0)
        result = 31 * result + (noCardErrorMessage?.hashCode() ?: 0)
        result = 31 * result + (customerMeta?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The labels buttonName and upgradeDetails stand for buttonTitle and customerMeta, so the
        // printed text does not match the field names.
        return """PlanUpgradeDetails(bannerImageUrl=$bannerImageUrl, planDetails=$planDetails, title=$title, subtitle=$subtitle, buttonName=$buttonTitle, noCardErrorHeader=$noCardErrorHeader, noCardErrorMessage=$noCardErrorMessage, upgradeDetails=$customerMeta)"""
    }

    /**
     * Holds the plan's id and amount, which go into the model, plus base and boost Features and a
     * Meta footer, which do not.
     */
    class PlanDetails {
        /**
         * lateinit id: toUpgradePlanDetailsModel, equals, hashCode and toString all throw
         * UninitializedPropertyAccessException if the JSON left it unset.
         */
        @SerializedName("id")
        private lateinit var id: String

        /**
         * amount keeps 0.0 when the JSON has no amount key.
         */
        @SerializedName("amount")
        private var amount = 0.0

        @SerializedName("base_plan")
        val basePlan: Features? = null

        @SerializedName("boost_options")
        val boostOptions: Features? = null

        @SerializedName("meta")
        val meta: Meta? = null

        /**
         * Maps only id and amount; basePlan, boostOptions and meta are dropped.
         */
        fun toUpgradePlanDetailsModel(): UpgradePlanDetailsModel {
            return UpgradePlanDetailsModel(
                id,
                amount
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlanDetails) return false

            if (id != other.id) return false
            if (!amount.equals(other.amount)) return false
            if (basePlan != other.basePlan) return false
            if (boostOptions != other.boostOptions) return false
            if (meta != other.meta) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + amount.hashCode()
            result = 31 * result + (basePlan?.hashCode() ?: 0)
            result = 31 * result + (boostOptions?.hashCode() ?: 0)
            result = 31 * result + (meta?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // basePlan prints under the label basePlanDetails.
            return """PlanDetails(id=$id, amount=$amount, basePlanDetails=$basePlan, boostOptions=$boostOptions, meta=$meta)"""
        }

        /**
         * A titled group of TitleIcon entries; title is lateinit and privately settable, and
         * features may be null.
         */
        class Features {
            @SerializedName("title")
            lateinit var title: String
                private set

            @SerializedName("features")
            val features: List<TitleIcon>? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Features) return false

                if (title != other.title) return false
                // features compares by List equality, element by element through TitleIcon's
                // equals.
                if (features != other.features) return false

                return true
            }

            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + (features?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return """Features(title=$title, features=$features)"""
            }
        }

        /**
         * Holds only the optional footer string; two Metas are equal when their footers are,
         * including when both are null.
         */
        class Meta {
            @SerializedName("footer")
            val footer: String? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Meta) return false

                if (footer != other.footer) return false

                return true
            }

            override fun hashCode(): Int {
                return footer?.hashCode() ?: 0
            }

            override fun toString(): String {
                return """Meta(footer=$footer)"""
            }
        }
    }

    /**
     * Both bonuses are lateinit, so equals, hashCode and toString on a CustomerMeta whose JSON
     * lacked either one throw.
     */
    class CustomerMeta {
        @SerializedName("bonus_old")
        lateinit var oldBonus: Bonus
            private set

        @SerializedName("bonus_new")
        lateinit var newBonus: Bonus
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomerMeta) return false

            if (oldBonus != other.oldBonus) return false
            if (newBonus != other.newBonus) return false

            return true
        }

        override fun hashCode(): Int {
            var result = oldBonus.hashCode()
            result = 31 * result + newBonus.hashCode()
            return result
        }

        override fun toString(): String {
            return """CustomerMeta(oldBonus=$oldBonus, newBonus=$newBonus)"""
        }

        /**
         * title and data are lateinit; subtitle is optional and hashes as 0 when null.
         */
        class Bonus {
            @SerializedName("title")
            lateinit var title: String
                private set

            @SerializedName("subtitle")
            val subtitle: String? = null

            @SerializedName("data")
            lateinit var data: BonusData
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Bonus) return false

                if (title != other.title) return false
                if (subtitle != other.subtitle) return false
                if (data != other.data) return false

                return true
            }

            override fun hashCode(): Int {
                var result = title.hashCode()
                result = 31 * result + (subtitle?.hashCode() ?: 0)
                result = 31 * result + data.hashCode()
                return result
            }

            override fun toString(): String {
                return """Bonus(title=$title, subtitle=$subtitle, data=$data)"""
            }

            /**
             * value defaults to 0.0 and unit stays private, so the amount and period aliases
             * expose only value and postfix.
             */
            class BonusData {
                @SerializedName("value")
                val value = 0.0

                @SerializedName("unit")
                private var unit: String? = null

                @SerializedName("postfix")
                lateinit var postfix: String
                    private set

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is BonusData) return false

                    if (!value.equals(other.value)) return false
                    if (unit != other.unit) return false
                    if (postfix != other.postfix) return false

                    return true
                }

                override fun hashCode(): Int {
                    var result = value.hashCode()
                    result = 31 * result + (unit?.hashCode() ?: 0)
                    result = 31 * result + postfix.hashCode()
                    return result
                }

                override fun toString(): String {
                    // Labelled Data rather than BonusData.
                    return """Data(value=$value, unit=$unit, postfix=$postfix)"""
                }

                /** The ribbon reads the allowance as amount (KB) and period. */
                val amount: Double get() = value
                /**
                 * period returns postfix itself, so it throws like postfix until Gson sets it.
                 */
                val period: String get() = postfix
            }

            /** The ribbon reads the subtitle as description and the data as allowance. */
            val description: String? get() = subtitle
            val allowance: BonusData get() = data
        }

        /** The ribbon shows the old bonus before the upgrade and the new one after. */
        val before: Bonus get() = oldBonus
        /**
         * before and after return the lateinit bonuses directly and throw like them when unset.
         */
        val after: Bonus get() = newBonus
    }

    /** The offer as the upgrade screen shows it. */
    val model: PlanUpgradeModel get() = toPlanUpgradeModel()

    /** The before/after bonus ribbon; null when the response has no customer meta. */
    val ribbon: CustomerMeta? get() = customerMeta
}
