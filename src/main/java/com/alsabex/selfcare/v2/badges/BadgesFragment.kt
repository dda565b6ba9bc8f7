/*
 * Runs a badges screen that binds its views once, fills a LoyaltyAdapter list and loads fresh data
 * through BadgesViewModel, then draws every emitted Result through the static renderState. Loaded
 * widgets fill the header, banner, ribbon, title, disclaimer, list and sticky bottom bar; a loaded
 * challenge opens a reward dialog; a failure opens the base exception dialog. Adapter callbacks
 * route taps to claimReward and showDetailPopup, which open dialogs or the host-built fragment
 * 30004. Most of these target this fragment with request code 12345, and a RESULT_OK reply closes
 * the dialog tagged "SphereDialogFragment", refreshes the data and calls the host's onRetry.
 */
package com.alsabex.selfcare.v2.badges

import app.analytics.actions.ActionTracker
import analytics.clevertap.QuestsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.noncircles.ui.velrivel.model.component.LoyaltyProgress
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import com.alsabex.selfcare.v2.quilt.widgets.QuiltBottomStickyView
import com.newrelic.agent.android.instrumentation.Instrumented
import quilt.TextBadgeComponent as DisclaimerComponent
import quilt.GridComponent
import quilt.ImageComponent
import quilt.TextComponent
import app.dispatch2.DashboardErrorDialog
import androidx.core.text.toSpanned
import app.image.ImageLoader
import logging.AppLog
import app.loyalty2.BadgesStickyListener
import app.loyalty2.BadgesViewModel
import app.loyalty2.ListItemModel
import app.loyalty2.LoyaltyAdapter
import app.loyalty2.LoyaltyProgressData
import app.loyalty2.QuiltActionItem
import app.map.FragmentFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import reward.DirectReward
import reward.VariableReward
import tiles.TileDataModel
import tiles.TileHeaderModel
import tiles.TileStateModel
import tiles.TileStickyModel
import app.util.AppUtils
import app.util3.AppUtils as ViewUtils

@Instrumented
class BadgesFragment : MVVMBaseFragment() {

    /**
     * These views are assigned in onViewCreated before the data observer is registered, so
     * renderState can use them once data arrives.
     */
    lateinit var badgeBanner: ImageView
    lateinit var badgeRibbon: TextView
    lateinit var badgeTitle: TextView
    lateinit var sectionTitle: TextView
    lateinit var dataRecycler: RecyclerView
    lateinit var disclaimer: TextView
    lateinit var stickyBottom: QuiltBottomStickyView
    /**
     * Holds the list rows; a TileStateModel widget replaces its items wholesale.
     */
    lateinit var adapter: LoyaltyAdapter
    var dialogHost: FragmentFactory? = null
    var callback: DashboardErrorDialog.DashboardErrorListener? = null

    private val viewModel: BadgesViewModel by viewModel()
    override fun getViewModel(): com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel<*> = viewModel

    /**
     * Injected tracker used for the page-load and reward-button events; it is also handed to the
     * adapter.
     */
    val claimsRepository: QuestsTracker by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts are unchecked, so the host context must implement FragmentFactory and
        // DashboardErrorListener, or onAttach throws ClassCastException.
        dialogHost = context as FragmentFactory
        callback = context as DashboardErrorDialog.DashboardErrorListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_badges, container, false)

        // The inflated layout is passed to createContentView together with the view model, and
        // whatever that returns is the fragment's root view.
        return createContentView(inflater, view, container, false, viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set on every view creation, ahead of the Refresh intent below.
        viewModel.isFirstLoad.value = true

        badgeBanner = view.findViewById<ImageView>(R.id.ivBadgeBanner)
        badgeRibbon = view.findViewById<TextView>(R.id.tvBadgeRibbon)
        badgeTitle = view.findViewById<TextView>(R.id.tvBadgeTitle)
        val badgeContainer = view.findViewById<View>(R.id.llBadges)
        sectionTitle = view.findViewById<TextView>(R.id.rvTitle)
        dataRecycler = view.findViewById<RecyclerView>(R.id.rvData)
        disclaimer = view.findViewById<TextView>(R.id.tvDisclaimer)
        stickyBottom = view.findViewById<QuiltBottomStickyView>(R.id.stickyBottom)

        // Stops the list from sending nested-scroll events to a parent.
        dataRecycler.setNestedScrollingEnabled(false)
        dataRecycler.setLayoutManager(LinearLayoutManager(requireContext()))
        ViewUtils.addPaddingDecoration(dataRecycler, 8f, 8f, 8f, 0f)
        // The first argument is a factory lambda, so each call gets an ImageLoader bound to the
        // current activity; the method references give the adapter its claim and detail callbacks.
        adapter = LoyaltyAdapter({ ImageLoader.with(requireActivity()) },
                ::claimReward,
                ::showDetailPopup,
                claimsRepository)
        dataRecycler.setAdapter(adapter)

        /**
         * Refresh the view model
         */
        viewModel.handleIntent(BadgesViewModel.Intent.Refresh)
        // Tracked each time the view is created, not only on first launch.
        claimsRepository.trackQuestsPageLoad()

        // Observed on the view lifecycle, so updates stop when the view is destroyed and resume
        // with the new view.
        viewModel.data.observe(viewLifecycleOwner, Observer { state -> renderState(this, state) })
    }

    /**
     * Handles the claim button by reward type. A DirectReward is tracked as true and passed to the
     * view model as BenefitClick with the benefit id. A VariableReward is tracked as false with a
     * fixed label, and fragment 30004 is opened with the challenge data and targeted at request
     * 12345. Any other reward type, or a null dialogHost, does nothing.
     */
    private fun claimReward(progress: LoyaltyProgress.Data, position: Int) {
        val reward = progress.reward
        if (reward is DirectReward) {
            claimsRepository.trackRewardButton(true, progress.title, reward.benefit.name)
            viewModel.handleIntent(BadgesViewModel.Intent.BenefitClick(progress, reward.benefit.id))
        } else if (reward is VariableReward) {
            claimsRepository.trackRewardButton(false, progress.title, "Spin & Win")
            val args = Bundle()
            args.putString("x-challenge-id", progress.challengeId)
            args.putString("x-challenge-title", progress.title)
            args.putParcelable("x-benefit", reward.allocatedBenefit)
            // The cast requires the benefits list to be an ArrayList at run time; otherwise it
            // throws.
            args.putParcelableArrayList("x-benefit-list", reward.benefits as ArrayList<out Parcelable>)

            // 30004 opens the spin-the-wheel screen
            dialogHost?.createFragment(30004, false, args)?.setTargetFragment(this@BadgesFragment, 12345)
        }
    }

    /**
     * Opens an info dialog for two kinds of tapped item and ignores every other type.
     */
    private fun showDetailPopup(data: Any, position: Int) {
        if (data is LoyaltyProgress.Data) {
            val model = LoyaltyProgressData()
            model.progress = data
            // The "got it" label goes to exactly one button. With a popupButton it fills subtitle
            // and is sent as x_neg_btn; without one it fills title and is sent as x_pos_btn.
            if (data.popupButton != null) {
                model.subtitle = getString(R.string.lbl_got_it)
            } else {
                model.title = getString(R.string.lbl_got_it)
            }

            val dialog = QuestInfoDialogFragment()
            val args = Bundle()
            args.putString("x_title", model.progress?.title)
            args.putString("x_pos_btn", model.title)
            args.putString("x_neg_btn", model.subtitle)
            args.putParcelable("x-rwd-data", model.progress)
            dialog.arguments = args
            // Targeting request 12345 lets a RESULT_OK from this dialog trigger the refresh in
            // onActivityResult.
            dialog.setTargetFragment(this@BadgesFragment, 12345)
            // This tag must match the one onActivityResult looks up to dismiss the dialog.
            AppUtils.showDialogIfAdded(this@BadgesFragment, dialog, "SphereDialogFragment")
        } else if (data is GridComponent.GridItem) {
            val model = ListItemModel()
            model.heading = data.title
            model.label = data.subtitle
            model.positiveButton = getString(R.string.btn_got_it)
            model.tag = data.imageUrl

            // No target fragment is set here, so this dialog's results never reach
            // onActivityResult.
            val dialog = MilestonesInfoDialogFragment()
            val args = Bundle()
            args.putString("x_title", model.heading)
            args.putString("x_pos_btn", model.positiveButton)
            args.putString("x_neg_btn", model.negativeButton)
            args.putString("x-img-url", model.tag)
            args.putCharSequence("x-msg", model.label)
            args.putInt("x-img", model.image)
            // Extras are merged last, so any key they share with the values above replaces them.
            args.putAll(model.extras)
            dialog.arguments = args
            AppUtils.showDialogIfAdded(this@BadgesFragment, dialog, "SphereDialogFragment")
        }
    }

    override fun getToolbarTitle(): String {
        return requireContext().getString(R.string.lbl_title_my_badges)
    }

    override fun getScreenTag(): String {
        return "BadgesFragment"
    }

    override fun getInitialMessage(): String {
        return "BadgesFragment"
    }

    /**
     * Only request 12345 is handled here. RESULT_OK dismisses the tagged dialog, reloads the data
     * and asks the host to retry. Other result codes for 12345 are dropped without calling super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 12345) {
            if (resultCode == Activity.RESULT_OK) {
                AppLog.d("Refreshing claims list and dashboard")

                // Looks up the dialog by tag instead of by reference, so the dialog currently
                // showing under that tag is the one dismissed.
                val sphereDialogFragment = requireFragmentManager().findFragmentByTag(
                        "SphereDialogFragment"
                )
                if (sphereDialogFragment != null) {
                    (sphereDialogFragment as DialogFragment).dismiss()
                }

                viewModel.handleIntent(BadgesViewModel.Intent.Refresh)

                // Lets the host retry its own load after a reward was claimed.
                callback?.onRetry()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun renderState(fragment: BadgesFragment, state: BadgesViewModel.Result) {
            if (state is BadgesViewModel.Result.WidgetsLoaded) {
                for (widget in state.widgets) {
                    if (widget is TileHeaderModel) {
                        val header = widget.header
                        // Only the main title is set; the other two slots are passed as null.
                        fragment.toolbarHelper.setTitles(header.title, null, null)
                    } else if (widget is TileDataModel) {
                        val list = widget.items
                        // A null or empty component list leaves the banner, ribbon, title and
                        // disclaimer as they were.
                        if (!list.isNullOrEmpty()) {
                            for (component in list) {
                                if (component is ImageComponent) {
                                    val image = component.data

                                    // Loaded through the fragment, so the request follows the
                                    // fragment's lifecycle; a null image passes a null URL.
                                    ImageLoader.with(fragment)
                                            .load(image?.imageUrl)
                                            .into(fragment.badgeBanner)
                                } else if (component is TextComponent) {
                                    val ribbon = component.data.subtitle
                                    val title = component.data.title

                                    fragment.badgeRibbon.text = ribbon
                                    // A null ribbon or title hides its view instead of showing
                                    // empty text.
                                    fragment.badgeRibbon.visibility = (if (ribbon == null) View.GONE else View.VISIBLE)
                                    fragment.badgeTitle.text = title
                                    fragment.badgeTitle.visibility = (if (title == null) View.GONE else View.VISIBLE)
                                } else if (component is DisclaimerComponent) {
                                    val text = component.data.text?.toSpanned()

                                    fragment.disclaimer.text = text
                                    // A null disclaimer text hides the view.
                                    fragment.disclaimer.visibility = (if (text == null) View.GONE else View.VISIBLE)
                                }
                            }
                        }
                    } else if (widget is TileStateModel) {
                        fragment.sectionTitle.text = widget.header.title

                        with(fragment.adapter) {
                            // Null items become an empty list, so the adapter is cleared, not left
                            // with stale rows.
                            val data = widget.items ?: emptyList()

                            items.clear()
                            items.addAll(data)

                            // Rebinds the whole list because the items were replaced wholesale.
                            notifyDataSetChanged()
                        }
                    } else if (widget is TileStickyModel) {
                        val list = widget.items
                        // A null list leaves the sticky bar with whatever it was last bound to.
                        if (list != null) {
                            // The safe cast passes null when the activity is not an ActionTracker.
                            fragment.stickyBottom.bind(list, (fragment.activity as? ActionTracker))
                            fragment.stickyBottom.setInstrumentation(BadgesStickyListener(fragment))
                        }
                    }
                }
            } else if (state is BadgesViewModel.Result.ChallengeLoaded) {
                val challenge = state.challenge
                // Without detail, renderState returns early and no dialog is shown.
                val dialogState = state.detail ?: return
                // The share button label is set only when the benefit has an action.
                val shareTxt = if (dialogState.benefit.action != null) fragment.getString(R.string.btn_share_the_joy) else null
                val specialTitleTxt = dialogState.benefit.message
                val titleTxt = SpannableStringBuilder()
                        .append(fragment.getString(R.string.msg_enjoy_your))
                        .append(specialTitleTxt)

                // The footer is kept apart from the bold message by a blank line.
                val footer = dialogState.benefit.footer
                if (footer != null) {
                    titleTxt.append("\n\n")
                    titleTxt.append(footer)
                }

                // indexOf starts searching at the end of the msg_enjoy_your prefix, so the bold
                // lands on the appended message. For a prefix of length 11 and a
                // message of length 9, the span covers 11 to 20. The message was just appended, so
                // the index is never -1.
                val index = titleTxt.indexOf(specialTitleTxt, fragment.getString(R.string.msg_enjoy_your).length)
                titleTxt.setSpan(
                        StyleSpan(Typeface.BOLD),
                        index, index + specialTitleTxt.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // Fields are reused as carriers: subtitle holds the image URL and url holds the
                // challenge title, which are sent as x-img-url and x-challenge-title.
                val model = QuiltActionItem().apply {
                    heading = fragment.getString(R.string.title_yay)
                    title = titleTxt
                    positiveButton = fragment.getString(R.string.btn_awesome)
                    shareButton = shareTxt
                    subtitle = dialogState.benefit.imageUrl
                    action = dialogState.benefit.action
                    url = challenge.title
                }

                val dialog = DirectRewardDialogFragment()
                val args = Bundle()
                args.putString("x_title", model.heading)
                args.putString("x_pos_btn", model.positiveButton)
                // negativeButton is not set here, so the item's default value is sent.
                args.putString("x_neg_btn", model.negativeButton)
                args.putString("x_share_btn", model.shareButton)
                args.putString("x-img-url", model.subtitle)
                args.putCharSequence("x-msg", model.title)
                args.putInt("x-img", model.image)
                args.putSerializable("x-action", model.action)
                args.putString("x-challenge-title", model.url)
                args.putAll(model.extras)
                dialog.arguments = args
                dialog.setTargetFragment(fragment, 12345)
                // The dialog cannot be dismissed with back or an outside tap, so it closes only
                // through its own buttons.
                dialog.isCancelable = false

                AppUtils.showDialogIfAdded(fragment, dialog, "SphereDialogFragment")
            } else if (state is BadgesViewModel.Result.LoadFailed) {
                val error = state.error
                // The error is shown through the base fragment's exception dialog.
                fragment.showExceptionDialog(error)
            }
        }
    }
}
