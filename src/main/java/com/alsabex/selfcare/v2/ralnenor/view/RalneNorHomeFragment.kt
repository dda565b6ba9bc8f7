package com.alsabex.selfcare.v2.ralnenor.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.listeners2.ViewStateObserver
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager
import com.alsabex.selfcare.ui.fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen #60000: secondary-SIM home; hosts the details dashboard in content_container or, when the
 * details can't load, hands over to the deeplinked screen (ViewStateObserver case 10).
 */
class RalneNorHomeFragment : BaseFragment() {

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun newInstance(args: Bundle?) = RalneNorHomeFragment().apply { arguments = args }
    }

    private val ralneNorViewModel: RalneNorViewModel by viewModel()
    lateinit var deeplinkContainer: DeeplinkManager.DeeplinkContainer

    fun getViewModel() = ralneNorViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        deeplinkContainer = context as DeeplinkManager.DeeplinkContainer
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ralne_nor_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ralneNorViewModel.state.observe(viewLifecycleOwner, ViewStateObserver(this, 10))
        ralneNorViewModel.load()
    }

    /** Reloads when a popup flow marked the details stale. */
    override fun onResume() {
        super.onResume()
        if (ralneNorViewModel.refreshRequired) {
            ralneNorViewModel.refreshRequired = false
            ralneNorViewModel.load()
        }
    }

    override fun getScreenTag(): String = "RalneNorHomeFragment"

    override fun getInitialMessage(): String = screenTag
}
