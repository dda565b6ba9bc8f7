package com.alsabex.selfcare.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.feedback.TicketsViewModel
import app.map.FragmentFactory
import app.ui.click.ActionClickListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The help centre's host screen: its search bar (ActionClickListener kind 6) tells the view model
 * and opens the support search (screen 2053) through [navigator], the host activity.
 */
class HostFragment : BaseFragment() {

    val viewModel: TicketsViewModel by sharedViewModel()

    @JvmField
    var navigator: FragmentFactory? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigator = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            setHint(android.R.string.search_go)
            setOnClickListener(ActionClickListener(this@HostFragment, 6))
        }

    override fun getScreenTag(): String = TAG

    override fun getInitialMessage(): String = "Help Host"

    companion object {
        const val TAG = "HostFragment"
    }
}
