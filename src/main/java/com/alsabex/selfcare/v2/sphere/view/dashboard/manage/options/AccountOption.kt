package com.alsabex.selfcare.v2.sphere.view.dashboard.manage.options

import android.os.Bundle

/** One row of the sphere manage-account list; [type] picks the row layout, [option] the action it stands for. */
abstract class AccountOption(val type: Type, val option: Option? = null) {

    enum class Type { CARD, ACTIONS, BASIC, SECTION, SWITCHED }

    enum class Option { LOCK_CARD, UNLOCK_CARD, LOST_CARD, CHANGE_CARD_PIN, CHANGE_ACCT_PIN, BIOMETRIC_ENABLED, TERMS_CONDITIONS }

    /** A row holder: shows its option and reports clicks as (option, extras, adapter position). */
    interface Holder {
        fun bind(item: AccountOption, onOptionClick: (Option, Bundle, Int) -> Unit)
    }

    companion object {
        /** Class-init marker Java dispatchers read for the card lock options. */
        const val INIT_MARKER = 0
    }
}
