/*
 * Shares the ncl_discover_share_text string, followed by " - " and a link built from the store
 * prefix and package-name resources, through a chooser limited to a list of target packages. It
 * runs only while the owner fragment's activity exists and is not finishing. Inside with(owner),
 * this is the owner fragment, which is what ReferralShareListener receives.
 */
package com.alsabex.selfcare.noncircles.ui.fragment

import android.os.Build
import android.provider.Telephony
import android.text.TextUtils
import com.alsabex.selfcare.tw.R
import app.dashboard5.ReferralShareListener
import app.share.ShareHelper

class OtherItemsShareAction(val owner: NCLDiscoverSettingsFragment) : () -> Unit {

    override fun invoke() {
        with(owner){
            val shareText = resources.getString(R.string.ncl_discover_share_text) + " - " + resources.getString(R.string.play_store_web_prefix) + resources.getString(R.string.app_package_name)

            val activity = owner.activity
            if (activity != null && !activity.isFinishing) {
                val shareHelper = ShareHelper(activity)
                val packages = ArrayList<String>()
                packages.add("com.whatsapp")
                packages.add("com.twitter.android")
                val applicationContext = activity.applicationContext
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // The Sony E6683 gets its SMS app package set explicitly
                val isSonyDevice = !TextUtils.isEmpty(manufacturer) &&
                        manufacturer.contains("Sony") &&
                        !TextUtils.isEmpty(model) &&
                        model.equals("E6683", ignoreCase = true)
                // Only a manufacturer containing "Sony" with model E6683, in any case, gets the
                // fixed package. Every other device asks the system for its default SMS app.
                val smsPackage = if (isSonyDevice) {
                    "com.sonyericsson.conversations"
                } else {
                    Telephony.Sms.getDefaultSmsPackage(applicationContext)
                }
                // getDefaultSmsPackage returns null when no default SMS app is set; then no SMS
                // target is added and the two fixed packages remain.
                if (smsPackage != null) {
                    packages.add(smsPackage)
                }

                shareHelper.share(packages, ReferralShareListener(activity, this, shareText), shareHelper.context.getString(R.string.share_chooser_text))
            }
        }
    }

}
