package com.alsabex.selfcare.ui.dialog

import android.content.Context

/**
 * The dialog that blocks account changes while the account is restricted (suspended).
 */
object BlockingDialog {

    @JvmStatic
    fun isActive(): Boolean = DialogHelper.isRestricted()

    @JvmStatic
    fun show(context: Context) = DialogHelper.showRestrictedDialog(context)
}
