/*
 * Maps the plan-upgrade result JSON through Gson: a title, a message and an optional Action2 whose
 * Params hold a deep link and a button title. The aliases buttons, primary, label, action and
 * deepLink let a dialog read the same fields under other names. Equality, hashing and toString
 * cover every mapped field at each level.
 */
package app.planupgrade2

import com.google.gson.annotations.SerializedName

class PlanUpgradeResult {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("message")
    val message: String? = null

    /**
     * This action holds the whole Action2; Params.action further down is a separate String? that
     * returns the deep link.
     */
    @SerializedName("action")
    val action: PlanUpgradeResult.Action2? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanUpgradeResult) return false

        if (title != other.title) return false
        if (message != other.message) return false
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return """PlanUpgradeResult(title=$title, message=$message, action=$action)"""
    }

    class Action2 {
        /**
         * type is lateinit and private: nothing exposes it, and equals, hashCode and toString
         * throw until Gson sets it.
         */
        @SerializedName("type")
        private lateinit var type: String

        @SerializedName("params")
        val params: Params? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Action2) return false

            if (type != other.type) return false
            if (params != other.params) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + (params?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Labelled Action rather than Action2.
            return """Action(type=$type, params=$params)"""
        }

        class Params {
            @SerializedName("deeplink")
            val deeplink: String? = null

            /**
             * title is lateinit, so label and the equality, hashing and toString of Params throw
             * while it is unset; deeplink may be null and then hashes as 0.
             */
            @SerializedName("title")
            lateinit var title: String
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Params) return false

                if (deeplink != other.deeplink) return false
                if (title != other.title) return false

                return true
            }

            override fun hashCode(): Int {
                var result = deeplink?.hashCode() ?: 0
                result = 31 * result + title.hashCode()
                return result
            }

            override fun toString(): String {
                return """Params(deeplink=$deeplink, title=$title)"""
            }

            /** The dialog button reads its label and its deep-link action here. */
            val label: String get() = title
            /**
             * action and deepLink both return deeplink, so the two names always agree.
             */
            val action: String? get() = deeplink
            val deepLink: String? get() = deeplink
        }

        /** The dialog reads the params as its primary button. */
        val primary: Params? get() = params
    }

    /** The success dialog reads the action as its buttons. */
    val buttons: Action2? get() = action
}
