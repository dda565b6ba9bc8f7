/*
 * Shows a success message with no view model. onCreateView appends a title TextView and an OK
 * Button to the inflated layout and gives the button an ActionClickListener. closeScreen leaves
 * through the activity's back handling.
 */
package com.alsabex.selfcare.v2.sphere.view.dashboard.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.observer.ActionClickListener
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment

/**
 * Screen #12012: confirms the card was unlocked; its button closes the screen.
 */
class SphereUnlockCardSuccessFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = SphereUnlockCardSuccessFragment().apply { arguments = args }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is cast to ViewGroup so the views built below can be appended after its own
        // children.
        val root = inflater.inflate(R.layout.fragment_sphere_unlock_card_success, container, false) as ViewGroup
        val title = TextView(inflater.context)
        title.setText(R.string.sphere_unlock_pin_card_title)
        root.addView(title)
        val done = Button(inflater.context)
        done.setText(R.string.ok)
        done.setOnClickListener(ActionClickListener(this, 12))
        root.addView(done)
        return root
    }

    /** Back to the account screen. */
    fun closeScreen() {
        // requireActivity throws if the fragment is no longer attached. Otherwise this runs the
        // same back handling as the system back key.
        requireActivity().onBackPressed()
    }

    override fun getScreenTag(): String = "SphereUnlockCardSuccessFragment"

    override fun getInitialMessage(): String = screenTag
}
