package com.alsabex.selfcare.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.flags.CirclesInfiniteOnboardingConfig
import app.flags.RemoteConfigProxyFactory
import app.image.ImageLoader
import com.alsabex.selfcare.tw.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The Circles Infinite (unlimited XP) intro: the onboarding image of circles_infinite_onboarding,
 * shown once per app run in place of the manage screen while that onboarding is enabled. Tapping
 * the image opens its link.
 */
class CirclesInfiniteDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val unlimited = config().unlimited()
        val image = ImageView(requireContext()).apply { adjustViewBounds = true }
        ImageLoader.with(this).load(unlimited.imageUrl()).into(image)
        unlimited.linkUrl()?.let { link ->
            image.setOnClickListener {
                dismiss()
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(requireContext().packageName))
            }
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setView(image)
            .setPositiveButton(R.string.close, null)
            .create()
    }

    companion object {
        const val TAG = "CirclesInfiniteDialog"

        /** Set once the intro was shown in this app run. */
        private var shown = false

        private fun config() = RemoteConfigProxyFactory.createProxy(CirclesInfiniteOnboardingConfig::class.java).config()

        /** True while the unlimited onboarding is enabled and the intro was not shown yet. */
        @JvmStatic
        fun shouldShow(): Boolean = !shown && config().unlimited().isEnabled()

        @JvmStatic
        fun show(activity: FragmentActivity) {
            shown = true
            CirclesInfiniteDialog().show(activity.supportFragmentManager, TAG)
        }
    }
}
