package com.alsabex.selfcare.ui.fragment

import android.os.Bundle

/**
 * Arguments of the upgrade review screen, under the keys BasePlanUpgradeFragment reads: whether
 * it is an upgrade, and the plan name type.
 */
fun UpgradeTermsPayload(upgrade: Boolean, planNameType: String): Bundle = Bundle().apply {
    putBoolean("UPGRADE", upgrade)
    putString("PLAN_NAME", planNameType)
}
