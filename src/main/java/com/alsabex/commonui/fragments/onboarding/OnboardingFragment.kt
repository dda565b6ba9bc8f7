/*
 * Shows a full-width dialog that pages through onboarding slides in a ViewPager2 and reacts to the
 * slide actions the adapter sends back through handleAction. The slide lists and the hide-on-skip
 * flag are read from the arguments in onViewCreated, so that must run before any action arrives.
 * Skip either dismisses the dialog or swaps the adapter's items for the skip slides and remembers
 * the page, and Restore brings the original slides back at that page. Finish dismisses the dialog,
 * notifies the callback found in onAttach, and ends the tracking started when the view was
 * created.
 */
package com.alsabex.commonui.fragments.onboarding

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.alsabex.selfcare.tw.R
import app.ui.click.BaseDialogFragment
import org.koin.android.ext.android.inject
import slidemodels.OnboardingSlide
import slides.SkipClickListener
import slides.SlideAdapter
import slides.SlideDataObserver
import slides.SlidePageChangeListener
import tracking.OnboardingTracker

class OnboardingFragment : BaseDialogFragment() {
    var callback: OnboardingCallback? = null
    lateinit var slides: List<OnboardingSlide>
    lateinit var onSkip: List<OnboardingSlide>
    var hideOnSkip: Boolean = false

    lateinit var vpContent: ViewPager2
    lateinit var skipButton: TextView

    private val dependency by inject<OnboardingTracker>()
    private var savedPosition = 0

    private val adapter: SlideAdapter = SlideAdapter(::handleAction)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The target fragment is checked before the parent fragment, and the first one that
        // implements OnboardingCallback is used.
        callback = targetFragment as? OnboardingCallback
            ?: (parentFragment as? OnboardingCallback)

        // Without a fragment callback the host activity is expected to implement it
        if (callback == null) {
            activity?.let { callback = it as OnboardingCallback }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Wrapping the context in the tutorial theme makes every view inflated below use that
        // style without changing the host's theme.
        val context = ContextThemeWrapper(inflater.context, R.style.VwaveApp_AppTutorial)
        val inflaterWithStyle = inflater.cloneInContext(context)
        return inflaterWithStyle.inflate(R.layout.fragment_onboarding, container, false)
    }

    override fun onStart() {
        super.onStart()

        dialog?.run {
            // The window takes the full screen width and full height.
            val width = this@OnboardingFragment.context!!.resources.displayMetrics.widthPixels
            window?.apply {
                setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
                // A transparent window background keeps the dialog's default frame from showing
                // around the inflated layout.
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vpContent = view.findViewById(R.id.vpContent)
        skipButton = view.findViewById(R.id.tvSkip)

        skipButton.setOnClickListener(SkipClickListener(this, 0))

        val onPageChangeCallback = SlidePageChangeListener(this)
        vpContent.registerOnPageChangeCallback(onPageChangeCallback)

        adapter.registerAdapterDataObserver(SlideDataObserver(this, view, onPageChangeCallback))

        val args = arguments
        // Without "x-items" the fragment cannot show anything, so it fails here instead of showing
        // an empty pager.
        slides = args?.getParcelableArrayList<OnboardingSlide>("x-items")
            ?: throw IllegalStateException("x-items are required")
        // Missing "x-skip" gives an empty list, so a Skip without hideOnSkip leaves the pager with
        // no items.
        onSkip = args?.getParcelableArrayList<OnboardingSlide>("x-skip") ?: emptyList()
        hideOnSkip = args?.getBoolean("x-hide-onskip", false) ?: false

        adapter.submit(slides)

        dependency.start()

        vpContent.adapter = adapter
    }


    fun handleAction(event: Any?) {
        when (event) {
            is OnboardingSlide.Action.Skip -> {
                if (hideOnSkip) {
                    dialog?.dismiss()
                } else {
                    // The current page is stored before the items are replaced so that Restore can
                    // return to it.
                    savedPosition = vpContent.currentItem
                    adapter.items.clear()
                    adapter.items.addAll(onSkip)
                    adapter.skipMode = true
                    adapter.notifyDataSetChanged()
                }
            }
            is OnboardingSlide.Action.Restore -> {
                adapter.submit(slides)
                // Passing false jumps straight to the saved page without a scroll animation.
                vpContent.setCurrentItem(savedPosition, false)
            }

            is OnboardingSlide.Action.Finish -> {
                dialog?.dismiss()
                // When hideOnSkip is set, Finish only dismisses the dialog and ends tracking; the
                // host is not told.
                if (hideOnSkip.not()) {
                    callback?.onFinished()
                }
                dependency.finish()
            }

            else -> Unit
        }
    }

    interface OnboardingCallback {
        fun onFinished()
    }

    companion object {
        /** Class-init marker read by the Java click dispatcher. */
        const val ZERO_INDEX = 0
    }
}
