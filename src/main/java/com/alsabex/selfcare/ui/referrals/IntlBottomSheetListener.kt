/*
 * Handles the share target picked in the referral sheet. It first reports the referral for the
 * contact in the background. Next it checks that the target's app is installed, then builds and
 * starts a share intent for that target, and on that path ends by showing a rating dialog. The
 * activity, refer text and image inputs come from the ShareCallback, and both dependencies come
 * from Koin through the delegated ComponentCallbacks. Each step reads callback.activity again, so
 * a null activity stops the flow right after the background report.
 */
package com.alsabex.selfcare.ui.referrals

import android.content.ActivityNotFoundException
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Telephony
import android.text.TextUtils
import referral2.ReferralApi
import com.bumptech.glide.Glide
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.delight.DelightDialogHelper
import contacts.ContactViewable
import app.dashboard5.ErrorDialogs
import share.ChuckerIntents
import io.reactivex.internal.operators.single.SingleObserveOn
import app.marker.ReferMarker
import org.koin.android.ext.android.inject
import app.insurance.data.UserPreferences
import app.referral.ui.ReferralSheetBinder
import app.referral.ui.ShareCallback
import share.ShareImageTarget
import app.util.AppUtils

/**
 * Handles the share target picked in the referral sheet.
 * Component callbacks are forwarded to the given injector.
 */
internal class IntlBottomSheetListener(
    injector: ComponentCallbacks,
    private val callback: ShareCallback
) : ReferralSheetBinder.ShareDialogListener, ComponentCallbacks by injector {
    /**
     * Resolved through Koin on its first .value, which happens only when the rating dialog is
     * built at the end of onSocialItemSelected.
     */
    private val delightDialogLazy: Lazy<UserPreferences> = inject()
    /**
     * Resolved on first use, which happens only when the contact has a non-empty id.
     */
    private val referralApiLazy: Lazy<ReferralApi> = inject()

    /**
     * Runs wholly on the caller's thread; only the referral report moves to the IO scheduler.
     */
    override fun onSocialItemSelected(item: SocialItem, contact: ContactViewable) {
        // Falls back to an empty label when no activity is attached, so the report below still
        // goes out.
        var name = callback.activity?.getString(item.nameResId) ?: ""
        if (!TextUtils.isEmpty(contact.id)) {
            // Fire-and-forget: the request runs on IO and is observed on the main thread. Its
            // success and error handlers are empty, so the share flow neither waits for it nor
            // depends on its result.
            SingleObserveOn(
                referralApiLazy.value.referFriend(ReferMarker(contact.id, name)).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            ).subscribe({ }, { })
        }

        // Checked after the report, so a contact with an id is still reported when no activity is
        // left to share from.
        if (callback.activity == null) return

        // if the selected item has package name, we can check if it's installed before opening share
        if (!TextUtils.isEmpty(item.packageName)) {
            // getPackageInfo throws NameNotFoundException for an absent package, and a null
            // activity or packageManager also counts as not installed. SMS and OTHER have an empty
            // packageName and skip this check.
            var isInstalled = callback.activity?.packageManager?.run {
                try {
                    getPackageInfo(item.packageName, 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            } ?: false

            // A missing app ends the flow here, so neither the share intent nor the rating dialog
            // is shown.
            if (!isInstalled) {
                ErrorDialogs.dialogFromResources(
                    callback.activity,
                    R.string.referal_code_platform_not_installed,
                    R.string.referal_code_platform_not_installed_txt
                ).show()
                return
            }
        }

        when (item) {
            SocialItem.OTHER -> {
                // A generic text share with no fixed target package.
                val textToShare = callback.referText()
                ChuckerIntents.shareText(callback.activity, textToShare, null)
            }

            SocialItem.SMS -> {
                val context = callback.activity
                val phone = contact.phoneNumber
                val message = callback.referText()
                // Strips spaces and plus signs, e.g. "+1 555 0100" becomes "15550100".
                val changedPhoneNumber = phone.replace(" ", "").replace("+", "")

                if (context != null) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, message)
                    // The stripped number travels as an "address" extra; what the receiving app
                    // does with it is up to that app.
                    intent.putExtra("address", changedPhoneNumber)
                    val appContext: Context = context.applicationContext

                    val manufacturer = Build.MANUFACTURER
                    val model = Build.MODEL
                    // True only for one device model whose manufacturer string contains the
                    // checked name. That device is sent to a fixed messaging package instead of
                    // the default SMS app.
                    val isSonyE6683 = !TextUtils.isEmpty(manufacturer)
                            && manufacturer.contains("Sony")
                            && !TextUtils.isEmpty(model)
                            && model.equals("E6683", ignoreCase = true)

                    val packageName = if (isSonyE6683) {
                        "com.sonyericsson.conversations"
                    } else {
                        // May return null, and setPackage(null) then leaves the intent
                        // unrestricted to one package.
                        Telephony.Sms.getDefaultSmsPackage(appContext)
                    }
                    intent.setPackage(packageName)
                    // Resolving first keeps startActivity from throwing ActivityNotFoundException,
                    // which this branch does not catch. When nothing resolves, it shows a toast
                    // instead.
                    if (context.packageManager != null && intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    } else {
                        AppUtils.toast(context, R.string.referal_code_platform_not_installed)
                    }
                }
            }

            SocialItem.FACEBOOK -> {
                val context = callback.activity
                val textToShare = callback.referText()
                if (context != null) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    // The package is set before createChooser, so the chooser offers only that
                    // app's targets. There is no catch here, so the installed check above is what
                    // stands before startActivity.
                    intent.setPackage("com.facebook.katana")
                    intent.putExtra(Intent.EXTRA_TEXT, textToShare)
                    context.startActivity(
                        Intent.createChooser(
                            intent,
                            context.getString(R.string.referal_code_send_to)
                        )
                    )
                }
            }

            SocialItem.TWITTER -> {
                val context = callback.activity
                val textToShare = callback.referText()
                if (context != null) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    // Same pattern as FACEBOOK, with a different target package.
                    intent.setPackage("com.twitter.android")
                    intent.putExtra(Intent.EXTRA_TEXT, textToShare)
                    context.startActivity(
                        Intent.createChooser(
                            intent,
                            context.getString(R.string.referal_code_send_to)
                        )
                    )
                }
            }

            SocialItem.IG -> {
                // All image inputs are read before the activity is checked. A null colour falls
                // back to white, "FFFFFF".
                val bgColorHex = callback.backgroundColor()
                var ratio = callback.ratio()
                var url = callback.imageUrl()
                var text = callback.caption()
                callback.activity?.let { activity ->
                    val bgColor = bgColorHex ?: "FFFFFF"
                    // Loads the trimmed URL as a bitmap sized to 1080 by 1900 pixels. The bitmap
                    // reaches ShareImageTarget asynchronously, so the rating dialog below can
                    // appear before the image is ready.
                    val requestBuilder = Glide.with(activity).asBitmap().load(url?.trim()).override(1080, 1900)
                    requestBuilder.into(
                        ShareImageTarget(ratio, bgColor, text, activity),
                    )
                }
            }

            SocialItem.WHATS_APP -> {
                val context = callback.activity
                val phoneNumber = contact.phoneNumber
                val referText = callback.referText()

                if (context != null) {
                    val changedPhoneNumber = phoneNumber.replace(" ", "").replace("+", "")

                    try {
                        // Created as ACTION_MAIN and then switched, so the intent actually sent is
                        // ACTION_SEND.
                        val sendIntent = Intent(Intent.ACTION_MAIN)
                        sendIntent.action = Intent.ACTION_SEND
                        sendIntent.type = "text/plain"
                        sendIntent.putExtra(Intent.EXTRA_TEXT, referText)
                        sendIntent.putExtra("jid", "$changedPhoneNumber@s.whatsapp.net")
                        //phone number without "+" prefix
                        sendIntent.setPackage("com.whatsapp")

                        // An absent app surfaces here as ActivityNotFoundException and turns into
                        // a short toast rather than a crash.
                        context.startActivity(sendIntent)
                    } catch (e: ActivityNotFoundException) {
                        AppUtils
                            .showShortToast(context, R.string.referal_code_platform_not_installed)
                    }
                }
            }

            SocialItem.LINE -> {
                val context = callback.activity
                val phoneNumber = contact.phoneNumber
                val referText = callback.referText()

                if (context != null) {
                    try {
                        val sendIntent = Intent(Intent.ACTION_MAIN)
                        sendIntent.action = Intent.ACTION_SEND
                        sendIntent.type = "text/plain"
                        sendIntent.putExtra(Intent.EXTRA_TEXT, referText)
                        // Only the text is passed; unlike WHATS_APP, no contact extra is added.
                        sendIntent.setPackage("jp.naver.line.android")
                        context.startActivity(sendIntent)
                    } catch (e: ActivityNotFoundException) {
                        AppUtils
                            .showShortToast(context, R.string.referal_code_platform_not_installed)
                    }
                }
            }

            SocialItem.TELEGRAM -> {
                val context = callback.activity
                val textToShare = callback.referText()
                if (context != null) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    // Same chooser pattern as FACEBOOK and TWITTER.
                    intent.setPackage("org.telegram.messenger")
                    intent.putExtra(Intent.EXTRA_TEXT, textToShare)
                    context.startActivity(
                        Intent.createChooser(
                            intent,
                            context.getString(R.string.referal_code_send_to)
                        )
                    )
                }
            }
        }

        // Reached after every branch that did not return early, including IG while its image is
        // still loading. A null activity or fragment manager skips the dialog.
        callback.activity?.supportFragmentManager?.run {
            DelightDialogHelper(delightDialogLazy.value)
                .showRatingDialog(this, callback.referText(), false, false)
        }
    }
}
