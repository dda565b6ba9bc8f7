package com.alsabex.selfcare.help

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment

import databinding.LayoutChatHelpBinding
import app.instrumentation.Instrumentation
import app.map.FragmentFactory
import preferences.AppPreferences
import app.insurance.data.UserPreferences
import app.analytics.actions.ActionTracker
import app.dashboard.observers.FragmentUpdateObserver

import org.koin.android.ext.android.inject

class ChatHelpFragment : BaseFragment() {

    var callbacks: FragmentFactory? = null
    private var navigationListener: ActionTracker? = null

    lateinit var binding: LayoutChatHelpBinding

    val viewModel: ChatHelpViewModel by inject()
    private val userPreferences: UserPreferences by inject()

    /** The injected preferences, as Java dialog listeners read them. */
    @JvmField val repositoryLazy: Lazy<UserPreferences> = lazy { userPreferences }
    private val appPreferences: AppPreferences by inject()

    /** The secure preferences (the user's first name), as the Java observers read them. */
    @JvmField val helperLazy: Lazy<app.insurance.data.SecurePrefs> = inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is kept only if it implements these interfaces; otherwise the fields stay null.
        if (context is FragmentFactory) {
            callbacks = context
        }
        if (context is ActionTracker) {
            navigationListener = context
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = LayoutChatHelpBinding.inflate(
                inflater,
                container,
                false
        )

        val application = context!!.applicationContext

        // The fragment is already created when this runs, so the view model receives ON_CREATE at
        // once and fills its LiveData before the observers in onViewCreated attach; LiveData keeps
        // the values for them.
        lifecycle.addObserver(viewModel)

        Instrumentation.track("5763069c-09ed-418b-8b2d-e0b38cb772d0",
                ViewIdentifierType.uuid,
                null,
                UserAction.viewLoaded,
                null)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // Observers are tied to the view lifecycle, so they are removed with the view and
            // attached again when the view is recreated.
            sectionsLiveData.observe(viewLifecycleOwner, Observer {
                // With exactly one department, the whole screen is hidden through
                // visibilityLiveData before the list is bound.
                if (it.size == 1) visibilityLiveData.value = View.GONE
                binding.departments = it
                // Binds immediately instead of on the next frame, so the list matches the latest
                // emission.
                binding.executePendingBindings()
            })

            // The root view is shown only for View.VISIBLE; any other value, including the initial
            // GONE, hides it.
            visibilityLiveData.observe(viewLifecycleOwner, Observer { view?.isVisible = (it == View.VISIBLE) })

            titleLiveData.observe(viewLifecycleOwner, Observer {
                toolbarHelper.setTitles(it, null, null)
            })

            itemsLiveData.observe(viewLifecycleOwner, Observer {
                binding.items = it
                binding.executePendingBindings()
            })

            // FragmentUpdateObserver case 2: 2056 asks whether to resume the last chat, whose
            // Continue opens it with lastChatBundle; any other id opens its screen with that bundle.
            // The id is taken as it arrives, so a recreated view does not open its screen again.
            navigationLiveData.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    navigationLiveData.value = null
                    FragmentUpdateObserver(this@ChatHelpFragment, 2).onChanged(it)
                }
            })
        }
    }

    /**
     * This is the title that is set for the toolbar.
     */
    override fun getToolbarTitle(): String = getString(R.string.support_chat_title)

    override fun getScreenTag(): String = "ChatHelpFragment"

    override fun getInitialMessage(): String {
        return "Chat Help"
    }


    companion object {
        /** Class-init marker read by Java dialog listeners. */
        const val INITIAL_STATE = 0
    }
}
