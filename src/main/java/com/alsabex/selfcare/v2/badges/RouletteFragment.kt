/*
 * Shows a prize wheel for a challenge reward and claims the reward when a spin ends. The fragment
 * arguments supply the benefits on the wheel and the one benefit the wheel must land on. The
 * primary button starts the spin. The wheel's stop listener asks ActionViewModel for the claim.
 * The state observer keeps the wheel turning while loading, fills in the result on success, and
 * re-arms the claim on error. `resultShown` links that success to `onActivityResult`, which closes
 * the screen and reports `RESULT_OK` to the target fragment.
 */
package com.alsabex.selfcare.v2.badges

import app.analytics.actions.ActionTracker
import analytics.clevertap.QuestsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import com.alsabex.api.model.common.Action
import com.alsabex.commonui.views.RouletteView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import app.loyalty2.ActionViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import benefits.Benefit

class RouletteFragment : MVVMBaseFragment() {
    override fun getInitialMessage(): String
        = "RouletteFragment"
    override fun getScreenTag(): String
        = "RouletteFragment"
    private lateinit var vRoulette: RouletteView
    private lateinit var titleView: TextView
    private lateinit var descView: TextView
    lateinit var btnPrimary: Button
    private lateinit var btnBragOnIG: Button
    private lateinit var resultGroup: Group
    /**
     * Must be present in the arguments. Its position in `benefits` decides which wheel slice the
     * spin stops on.
     */
    @JvmField var selectedBenefit: Benefit? = null
    private lateinit var benefits: List<Benefit>
    lateinit var challengeId: String
    lateinit var challengeTitle: String
    var action: Action? = null
    var actionTracker: ActionTracker? = null
    /**
     * Becomes true only on a successful claim. Until then, `onActivityResult` ignores results.
     */
    private var resultShown: Boolean = false
    /**
     * Blocks a second claim while one is pending. It is cleared only by an error state.
     */
    private var claimRequested: Boolean = false
    val challengeHelper: QuestsTracker by inject()
    private val viewModel: ActionViewModel by viewModel()
    override fun getViewModel(): com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel<*> = viewModel

    /**
     * Reacts only to the request code checked below with `RESULT_OK`, and only after a result is
     * on screen. It then pops this fragment and passes `RESULT_OK` with no data to the target
     * fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 57005) {
            if (resultCode == Activity.RESULT_OK) {
                if (resultShown) {
                    fragmentManager?.popBackStack()
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the tracker null when the host is not an `ActionTracker`, so the
        // brag button then does nothing.
        actionTracker = context as? ActionTracker
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_roulette, container, false)
        // Returns the view produced by `createContentView` for the inflated layout, not the raw
        // inflated layout.
        createContentView(inflater, view, container, false, viewModel).apply {
            return this
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so the fragment holds no reference to the host after detach.
        actionTracker = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A clickable root consumes touches on empty areas, so they do not reach views underneath.
        view.isClickable = true
        vRoulette = view.findViewById(R.id.vRoulette)
        titleView = view.findViewById(R.id.tvTitle)
        descView = view.findViewById(R.id.tvDesc)
        btnPrimary = view.findViewById(R.id.btnPrimary)
        btnBragOnIG = view.findViewById(R.id.btnBragOnIG)
        resultGroup = view.findViewById(R.id.grpResult)


        // This only spins the wheel. The claim waits for the stop listener below.
        btnPrimary.setOnClickListener {
            vRoulette.startRotate()
        }

        // The prize is claimed (ClickDispatcher 5) only when this callback fires, once the spin
        // stops. The result arrives through the state observer.
        vRoulette.pieRotateListener = {
            if (!claimRequested) {
                // Set before dispatching, so a later stop of the wheel cannot claim twice.
                claimRequested = true
                viewModel.onAction(ActionViewModel.Action2.RetryAction)
                app.click.ClickDispatcher(this, 5).onClick(btnPrimary)
            }
        }
        btnBragOnIG.setOnClickListener {
            actionTracker?.brag2Ig(action)
        }
        // Each of the four arguments is required. A missing one throws `IllegalArgumentException`
        // here, after the listeners are already attached.
        challengeId = requireArguments().getString(ARG_CHALLENGE_ID)
            ?: throw IllegalArgumentException("ChallengeId must not be null")
        challengeTitle = requireArguments().getString(ARG_CHALLENGE_TITLE)
            ?: throw IllegalArgumentException("ChallengeTitle must not be null")
        selectedBenefit = requireArguments().getParcelable(ARG_BENEFIT)
            ?: throw IllegalArgumentException("Benefit must not be null")
        benefits = requireArguments().getParcelableArrayList(ARG_BENEFITS)
            ?: throw IllegalArgumentException("Benefits must not be null")

        // Matches by `equals`. With benefits [A, B, C] and B selected, the index is 1. A benefit
        // not in the list gives -1 and throws.
        val selectedIndex = benefits.indexOf(selectedBenefit!!)
        if (selectedIndex == -1) {
            throw IllegalArgumentException("Target benefit not found")
        }
        vRoulette.setData(benefits.map {
            RouletteView.RouletteItem(
                label = it.localizedTitle
            )
        }.toMutableList())
        vRoulette.setPredeterminedNumber(selectedIndex)
        // Tracked on every view creation, including recreation of the view.
        challengeHelper.trackNonDirectRewardPopup(challengeTitle)

        viewModel.state.observe(viewLifecycleOwner, Observer {
            it.onHandleState {
                onLoading {
                    // Restarts the spin while the claim is loading, so the wheel keeps turning
                    // until a result arrives.
                    vRoulette.startRotate()
                }
                onSuccess { action ->
                    this@RouletteFragment.action = action
                    // Lets `onActivityResult` close this screen from now on.
                    resultShown = true
                    titleView.text = action.getLocalizedTitle(requireContext())
                    descView.text = action.getMetadata<BaseBadgeMetadata>()?.description
                    // The brag button is shown only for actions that report they can be bragged
                    // about.
                    btnBragOnIG.visibility = if (action.canBragOnIG()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    resultGroup.visibility = View.VISIBLE
                }
                onError {
                    // Re-arms the stop listener, so the next spin can try the claim again.
                    claimRequested = false
                }
            }
        })
    }

    override fun getToolbarTitle(): String = getString(R.string.title_spin_n_win)

    companion object {
        const val ARG_CHALLENGE_ID: String = "x-challenge-id"
        const val ARG_CHALLENGE_TITLE: String = "x-challenge-title"
        const val ARG_BENEFIT: String = "x-benefit"

        const val ARG_BENEFITS: String = "x-benefit-list"
        const val DEFAULT_INDEX: Int = 0
        const val CLASS_INIT = 0
    }
}
