/*
 * Declares one user-checked Boolean flag for the voucher tab.
 */
package app.flags

import app.flags2.FeatureFlag

interface VoucherTabFlags {
  @FeatureFlag(checkUser = true, key = "voucher_tab")
  fun isVoucherTabEnabled(): Boolean
}
