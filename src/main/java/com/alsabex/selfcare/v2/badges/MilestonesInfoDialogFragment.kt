/*
 * Shows an info popup with a message and an image taken from the fragment arguments. It records
 * the description popup when the view is created and records the "got it" click once the dialog is
 * dismissed.
 */
package com.alsabex.selfcare.v2.badges

import analytics.clevertap.QuestsTracker
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alsabex.selfcare.tw.R
import dialogs.BaseDialogFragment
import app.image.ImageLoader
import org.koin.android.ext.android.inject

class MilestonesInfoDialogFragment :
    BaseDialogFragment() {

    private val viewModel by inject<QuestsTracker>()

    override val layoutId: Int
        get() = R.layout.dialog_sphere_image

    private lateinit var challengeTitle: String

    override fun onViewCreated(view: View) {
        // Read from "x_title", with an underscore unlike the other keys, and empty if absent. Both
        // tracking calls use it.
        challengeTitle = arguments?.getString("x_title") ?: ""
        val messageView = view.findViewById<TextView>(R.id.tvMessage)
        messageView.text = arguments?.getCharSequence("x-msg")

        val ivContent = view.findViewById<ImageView>(R.id.ivContent)
        // -1 means no bundled image resource
        arguments?.getInt("x-img")
            ?.takeIf { it != -1 }
            ?.let {
                ImageLoader.with(this)
                    .load(it)
                    .into(ivContent)
            }

        // A non-empty "x-img-url" starts a second load into the same view, after any resource load
        // above.
        arguments?.getString("x-img-url")
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                ImageLoader.with(this)
                    .asDrawable()
                    .load(it)
                    .into(ivContent)
            }

        viewModel.trackDescPopup(challengeTitle)
    }

    override fun onDismissed() {
        super.onDismissed()
        viewModel.trackGotItClick(challengeTitle)
    }
}
