/*
 * Shows the unlimited data rollover screen. onViewCreated binds the views, attaches the banner
 * pager and the rollover list, and hands the clicks and the view model's LiveData to shared
 * dispatcher classes, each given a kind number. It then starts fetchRollover and registers a back
 * stack listener that fetches again when this page returns to the top after being covered;
 * onDestroyView removes that listener. Dialogs go through the companion's openDialog, and
 * handleShareText copies the share caption and can open a share chooser.
 */
package com.alsabex.selfcare.sweetner.circlesinfinite.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.dispatch2.FragmentDataObserver
import app.listeners.ViewClickHandler
import app.listeners3.ViewClickListener
import app.listeners4.DualObserver
import app.listeners4.FragmentObserver
import app.listeners4.RefreshListener
import app.listeners4.SwitchingObserver
import app.map.FragmentFactory
import app.observer.ActionClickListener
import app.observer.FlowClickListener
import app.rollover2.BannerPagerAdapter
import app.rollover2.RolloverDataAdapter
import com.alsabex.api.model.account.PopupModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import dialog.SphereDialogFragment
import app.util.AppUtils.Companion.showDialogIfAdded as showDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import rollover2.UnlimitedDataRollOverViewModel

/**
 * The unlimited data rollover screen: header, banners, the rolled-over data list and the
 * subscribe / unsubscribe / share actions, all from [UnlimitedDataRollOverViewModel.rolloverData].
 * The observers and click handlers are the app's shared dispatchers (FragmentObserver kind 1...).
 */
class UnlimitedRollOverFragment : BaseFragment() {
    /**
     * Obtained through Koin's viewModel delegate.
     */
    val viewModel by viewModel<UnlimitedDataRollOverViewModel>()
    /**
     * Created with no data; the observers fill it.
     */
    val rolloverAdapter = RolloverDataAdapter(null)
    @JvmField val bannerPagerAdapter = BannerPagerAdapter()
    /**
     * Set in onAttach only when the host implements FragmentFactory, and null otherwise.
     */
    @JvmField var fragmentFactory: FragmentFactory? = null
    /** The subscribe dialog last shown (set by FlowClickListener). */
    @JvmField var rolloverDialog: android.app.Dialog? = null
    /**
     * These views are bound in onViewCreated; touching them before that throws.
     */
    lateinit var refreshView: SwipeRefreshLayout
    lateinit var headerTitle: TextView
    lateinit var headerSubTitle: TextView
    lateinit var headerDescription: TextView
    lateinit var tvListTitle: TextView
    lateinit var tvLearnMore: TextView
    lateinit var popupTextView: TextView
    lateinit var tvSubscribe: TextView
    lateinit var unsubscribe: TextView
    lateinit var tvShareToIG: TextView
    lateinit var tvFooter: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentFactory) fragmentFactory = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_unlimited_rollover, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshView = view.findViewById(R.id.refresh_layout)
        headerTitle = view.findViewById(R.id.header_title)
        headerSubTitle = view.findViewById(R.id.header_subtitle)
        headerDescription = view.findViewById(R.id.header_description)
        tvListTitle = view.findViewById(R.id.list_title)
        tvLearnMore = view.findViewById(R.id.learn_more)
        popupTextView = view.findViewById(R.id.popup_text)
        tvSubscribe = view.findViewById(R.id.subscribe)
        unsubscribe = view.findViewById(R.id.unsubscribe)
        tvShareToIG = view.findViewById(R.id.share_to_ig)
        tvFooter = view.findViewById(R.id.footer)
        // The pager and the list get adapters that already exist, so data observed later needs no
        // view lookup.
        view.findViewById<ViewPager2>(R.id.banners).adapter = bannerPagerAdapter
        view.findViewById<RecyclerView>(R.id.rollover_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rolloverAdapter
        }
        // The handlers get this fragment and a kind number that picks what they do.
        refreshView.setOnRefreshListener(RefreshListener(this))
        tvSubscribe.setOnClickListener(FlowClickListener(this, 3))
        unsubscribe.setOnClickListener(ViewClickHandler(this, 2))
        tvShareToIG.setOnClickListener(ActionClickListener(this, 3))
        view.findViewById<View>(R.id.feedback).setOnClickListener(ViewClickListener(this, 5))
        // Each observer is tied to viewLifecycleOwner, so it stops with the view.
        viewModel.rolloverData.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        viewModel.popup.observe(viewLifecycleOwner, FragmentDataObserver(this, 1))
        viewModel.errorMessage.observe(viewLifecycleOwner, SwitchingObserver(this, 0))
        // One observer for the loading state, given the root view.
        val loadingObserver = DualObserver(view, this, 0)
        // Maps the Boolean to a visibility: true shows, while false or null hides.
        viewModel.loading.observe(viewLifecycleOwner) { loadingObserver.onChanged(if (it == true) View.VISIBLE else View.GONE) }
        // The data is fetched again every time the view is created.
        viewModel.fetchRollover()
        // Added here and removed in onDestroyView, so each view keeps exactly one listener.
        parentFragmentManager.addOnBackStackChangedListener(reloadWhenBackOnTop)
    }

    /** Screens opened over this page (the turn-off form) may change the rollover: back on top, the page loads again. */
    private var covered = false
    /**
     * Example: when a form is pushed over this page, the top entry's name differs from tag, so
     * covered becomes true; popping back makes this page the top, which fetches once and resets
     * covered. An empty back stack also counts as covered.
     */
    private val reloadWhenBackOnTop = androidx.fragment.app.FragmentManager.OnBackStackChangedListener {
        val fm = parentFragmentManager
        // Compares the top entry's name with this fragment's tag; if this fragment is never added
        // to the back stack under its tag, onTop stays false and the page never reloads.
        val onTop = fm.backStackEntryCount > 0 && fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name == tag
        if (!onTop) covered = true
        else if (covered) {
            covered = false
            viewModel.fetchRollover()
        }
    }

    override fun onDestroyView() {
        // Removed before super so no callback runs once the view is gone.
        parentFragmentManager.removeOnBackStackChangedListener(reloadWhenBackOnTop)
        super.onDestroyView()
    }

    /** Puts the share caption on the clipboard, so it can be pasted with the shared image. */
    fun handleShareText(text: String?, showToast: Boolean, openChooser: Boolean) {
        // Does nothing when the fragment is detached.
        val context = context ?: return
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("share_text", text))
        // The toast shows the same text that was copied.
        if (showToast) Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        // The chooser has no title and shares the text as plain text.
        if (openChooser) startActivity(Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }

    override fun getScreenTag(): String = "UnlimitedRollOverFragment"
    override fun getInitialMessage(): String = "UnlimitedRollOver"

    companion object {
        const val DEFAULT_VALUE = 0
        const val NO_VALUE = 0

        @JvmStatic
        fun newInstance(bundle: Bundle?) = UnlimitedRollOverFragment().apply { arguments = bundle }

        /** The popup the rollover backend asks for (title, message and one button). */
        @JvmStatic
        fun showPopup(fragment: UnlimitedRollOverFragment, popup: PopupModel?) {
            // A null popup shows nothing.
            popup?.let { openDialog(fragment, it.title, it.message, it.buttonTitle) }
        }

        /** An error dialog; missing texts fall back to the generic error texts. */
        @JvmStatic
        fun showError(fragment: UnlimitedRollOverFragment, title: String?, message: String?, buttonText: String?) =
            openDialog(fragment, title ?: fragment.getString(R.string.oops),
                message ?: fragment.getString(R.string.dialog_error_message_unknown), buttonText)

        /**
         * A null button text falls back to close.
         */
        private fun openDialog(fragment: UnlimitedRollOverFragment, title: String?, message: String?, buttonText: String?) {
            val dialog = SphereDialogFragment()
            dialog.arguments = Bundle().apply {
                putString("x_title", title)
                putString("x_pos_btn", buttonText ?: fragment.getString(R.string.close))
                putString("x-msg", message)
            }
            // Each call shows a new dialog with the same tag.
            fragment.showDialog(dialog, "SphereDialogFragment")
        }
    }
}
