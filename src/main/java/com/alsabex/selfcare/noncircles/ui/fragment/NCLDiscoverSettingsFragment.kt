/*
 * Builds the discover settings screen in code as a vertical list of two text rows, each of which
 * runs its action when tapped. The host activity is read as a FragmentFactory when the fragment is
 * attached.
 */
package com.alsabex.selfcare.noncircles.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks5.ForwardingFragment
import app.map.FragmentFactory
import com.alsabex.selfcare.tw.R

/**
 * The discover tab's settings list: a row that opens the liked posts and a row that shares the
 * app. fragment is the host activity when it can open screens.
 */
class NCLDiscoverSettingsFragment : ForwardingFragment() {

    var fragment: FragmentFactory? = null

    override fun getScreenTag() = "NCLDiscoverSettingsFragment"

    override fun getInitialMessage() = "Discover Settings"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host activity is not a FragmentFactory.
        fragment = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The qualified this is the fragment; inside apply, a plain this would be the
            // LinearLayout.
            addView(row(context, R.string.ncl_likedposts_header_text, ProfileItemAction(this@NCLDiscoverSettingsFragment)))
            addView(row(context, R.string.ncl_discover_share_text, OtherItemsShareAction(this@NCLDiscoverSettingsFragment)))
        }
    }

    /**
     * The row gets no layout params, so the vertical LinearLayout gives it full width and wrapped
     * height.
     */
    private fun row(context: Context, text: Int, action: () -> Unit) = TextView(context).apply {
        setText(text)
        setOnClickListener { action() }
    }

    companion object {
        /**
         * Takes no arguments, and the screen reads none.
         */
        @JvmStatic
        fun newInstance() = NCLDiscoverSettingsFragment()
    }
}
