/*
 * Drives a bottom sheet of share targets for a poll result. setBottomSheet binds a view and its
 * BottomSheetBehavior, which starts hidden. showSheet expands the sheet, and a row click hides it
 * again and reports the chosen target to the optional listener. The behavior is created inside a
 * posted runnable, so it stays null until that runnable runs. showSheet posts to the same view, so
 * it queues behind that setup.
 */
package com.alsabex.selfcare.ui.bonus.pollgame

import android.content.Context
import android.net.Uri
import android.view.View
import com.alsabex.selfcare.discover.polls.model.Poll
import com.alsabex.selfcare.tw.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import timber.log.Timber

class PollGameResultShareSheetManager(private val shareListener: ((ShareSocialItem) -> Unit)? = null) {

    private var bottomSheet: View? = null
    @JvmField var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    data class Payload(
        val poll: Poll,
        val imgUri: Uri,
        val shareText: String
    )

    private var payload: Payload? = null

    /** The sheet's view (null before [setBottomSheet]), as the bonus screen posts to it. */
    val sheetView: View? get() = bottomSheet

    fun setBottomSheet(bottomSheet: View, payload: Payload?) {
        // The payload is replaced on every call, even when the same view is passed again.
        this.payload = payload

        // Rebinding only for a different view means one sheet gets one behavior and one initial
        // hide.
        if(bottomSheet != this@PollGameResultShareSheetManager.bottomSheet) {
            this@PollGameResultShareSheetManager.bottomSheet = bottomSheet
            bottomSheet.post {
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        } else {
            Timber.i("Bottom sheet was initialized already")
        }
    }

    fun showSheet() {
        bottomSheet?.post {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /** A share row was clicked: hides the sheet and passes the target to the share listener. */
    fun onShareItemClick(item: ShareSocialItem) {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        shareListener?.invoke(item)
    }

    /**
     * setBottomSheet must have run first; otherwise the !! throws a NullPointerException.
     */
    fun getContext() : Context {
        return bottomSheet!!.context
    }

    /**
     * Each target pairs an icon and a label resource with a package name and a name.
     */
    enum class ShareSocialItem(
        private val id: Int,
        val imgId: Int,
        val nameResId: Int,
        val packageName: String? = "",
        val instrumentName: String
    ) {

        INSTAGRAM(
            0,
            R.drawable.ic_share_instagram_stories,
            R.string.referral_code_share_instagram_stories,
            "com.instagram.android",
            "Instagram"
        ),
        WHATS_APP(
            1,
            R.drawable.ic_share_whatsapp,
            R.string.referral_code_share_whatsapp,
            "com.whatsapp",
            "WhatsApp"
        ),
        TELEGRAM(
            2,
            R.drawable.ic_share_telegram,
            R.string.referral_code_share_telegram,
            "org.telegram.messenger",
            "Telegram"
        ),
        /**
         * OTHER passes no package name, so it takes the default.
         */
        OTHER(3, R.drawable.ic_share_others, R.string.referral_code_share_other, instrumentName = "Other")
    }
}
