/*
 * Shows an offer to upgrade or downgrade the base plan, fills it from the plan details the
 * presenter returns, and sends the user's confirmation on to the next screen. onCreateView reads
 * the "PLAN_NAME" and "UPGRADE" arguments. onViewCreated binds the views, constructs
 * PlanUpgradePresenterImpl and asks the presenter to load the plan. The listener callbacks
 * onPlanStatus, onPlanSelected and onError all write to views bound in onViewCreated, so they must
 * not run before it. The success dialog targets this fragment with request code 100, and
 * onActivityResult then either resets stored preferences or follows a deep link carried by the
 * result intent.
 */
package com.alsabex.selfcare.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.CustomDialog
import com.alsabex.selfcare.ui.dialog.DialogHelper
import com.google.gson.Gson
import dialogs.CustomDialogFragment
import app.callbacks5.PlanContainerListener
import app.callbacks5.PlanUpgradePresenter
import app.callbacks5.PlanUpgradePresenterImpl
import app.map.FragmentFactory
import app.mapper.SingleRequestHelper
import payment.CheckSettings
import app.payment.prefs.PreferenceStore as PaymentPrefsDialog
import app.planupgrade2.PlanUpgradeDetails
import app.planupgrade2.PlanUpgradeError
import app.planupgrade2.PlanUpgradeResult
import app.insurance.data.CredentialsPreferences
import app.insurance.data.UserPreferences
import text.ToStringBuilder
import app.util2.DashboardUtils
import analytics.AnalyticsTrackerImpl
import app.deeplink.DeepLinkCallback
import features.FeatureChecks
import logging.AppLog
import listener.DebouncingOnClickListener
import org.koin.android.ext.android.inject
import retrofit2.HttpException
import ui.lifecycle.BaseLifecycleFragment

/**
 * A [Fragment] subclass that asks a user to upgrade or downgrade their base plan.
 */
class BasePlanUpgradeFragment : BaseLifecycleFragment<PlanUpgradePresenter>(), PlanContainerListener {
  /**
   * Bound in onViewCreated; because they are lateinit, any access before that throws.
   */
  private lateinit var bannerImg: ImageView
  private lateinit var upgradeTitle: TextView
  private lateinit var upgradeDesc: TextView
  private lateinit var buttonUpgrade: TextView

  /**
   * Ribbon that sets the current plan beside the offered one; it is made visible only when the
   * details carry a ribbon.
   */
  private lateinit var ribbonHolderView: View
  private lateinit var beforeTitle: TextView
  private lateinit var beforeDesc: TextView
  private lateinit var beforeAmt: TextView
  private lateinit var beforePeriod: TextView

  private lateinit var afterTitle: TextView
  private lateinit var afterDesc: TextView
  private lateinit var afterAmt: TextView
  private lateinit var afterPeriod: TextView

  /**
   * Hidden on error and on a successful selection.
   */
  lateinit var progressView: View
  private lateinit var upgradeLabel: TextView

  /**
   * The host activity when it implements FragmentFactory, otherwise null, in which case every
   * navigation call through it is skipped.
   */
  private var uiController: FragmentFactory? = null
  /**
   * Empty when "PLAN_NAME" is missing; that emptiness chooses the branch taken in
   * onActivityResult.
   */
  lateinit var planNameType: String
  /**
   * True by default; it picks the toolbar title, the progress label, the loadPlan flag and the
   * value in the confirm payload.
   */
  @JvmField var upgrade = true
  private val upgradeService: SingleRequestHelper by inject()

  override fun getToolbarTitle(): String {
    return if (upgrade) getString(R.string.title_upgrade_base_plan) else getString(R.string.title_downgrade_base_plan)
  }

  override fun getInitialMessage(): String {
    return "Base plan upgrade"
  }

  override fun getScreenTag(): String {
    return "BasePlanUpgradeFrag"
  }

  /**
   * Every error hides the progress view and is logged, but a dialog appears only for an HTTP error
   * with a non-empty error body; other errors show nothing.
   */
  override fun onError(e: Throwable) {
    progressView.visibility = View.GONE

    AppLog.logger.error(e)

    if (e is HttpException) {
      var errorBodyMessage: String? = null
      val response = e.response()
      if (response != null && response.errorBody() != null)
        errorBodyMessage = response.errorBody()!!.string()

      if (errorBodyMessage.isNullOrEmpty()) return

      // If the parsed body has no error object, the dialog's title and message are both null; a
      // missing title falls back to the message.
      val errorBody = Gson().fromJson(errorBodyMessage, PlanUpgradeError::class.java)
      CustomDialog.Builder().apply {
        cancelable = true
        title = errorBody.error?.title ?: errorBody.error?.message
        message = errorBody.error?.message
        positiveText = getString(R.string.ok)
      }.show(context)
    }
  }

  override fun onPlanStatus(data: PlanUpgradeDetails) {
    val model = data.model

    Glide.with(bannerImg).load(model.bannerImageUrl).into(bannerImg)
    upgradeTitle.text = ToStringBuilder.toStyledText(model.title)
    upgradeDesc.text = ToStringBuilder.toStyledText(model.subTitle)
    buttonUpgrade.text = model.buttonTitle

    // The ribbon is optional; when it is absent, the ribbon views are left exactly as they were.
    data.ribbon?.also { ribbon ->
      ribbonHolderView.visibility = View.VISIBLE

      ribbon.before.also { plan ->
        beforeTitle.text = plan.title
        beforeDesc.text = plan.description
        beforeAmt.text = formatGigabyte(plan.allowance.amount)
        beforePeriod.text = plan.allowance.period
      }

      ribbon.after.also { promo ->
        afterTitle.text = promo.title
        afterDesc.text = promo.description
        afterAmt.text = formatGigabyte(promo.allowance.amount)
        afterPeriod.text = promo.allowance.period
      }
    }
  }

  /**
   * The amount is divided by 1,000,000 before formatting, so 2,500,000 is passed to
   * fmt_string_gigabyte as 2.5.
   */
  fun formatGigabyte(kb: Double): String {
    return getString(R.string.fmt_string_gigabyte, kb / 1_000_000.00)
  }

  override fun onPlanSelected(result: PlanUpgradeResult) {
    progressView.visibility = View.GONE
    // Falls back to the title_upgrade_success string when the result carries no title.
    val title = getString(R.string.title_upgrade_success).let { fallback -> result.title ?: fallback }
    // The dialog is shown only while the fragment is added and has a fragment manager; otherwise
    // the result is dropped, although the progress view is already hidden.
    fragmentManager?.takeIf { isAdded }?.let { manager ->
      val msg = result.message
      // Both values come from the primary button: its label becomes the button text and its action
      // is stored under "x-btn1-act".
      val (positive, negative) = result.buttons?.primary?.label to result.buttons?.primary?.action
      CustomDialogFragment().also {
        it.arguments = Bundle().also { bundle ->
          bundle.putString("x-title", title)
          bundle.putString("x-msg", msg)
          bundle.putString("x-btn1", positive)
          bundle.putString("x-btn1-act", negative)
          bundle.putBoolean("x-cancellable", false)
        }
        // Request code 100 is the value onActivityResult checks for; the dialog is also marked as
        // not cancellable.
        it.setTargetFragment(this@BasePlanUpgradeFragment, 100)
      }.show(manager, "CustomDialogFragment")
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Only an OK result for request 100 is handled; every other result is ignored apart from the
    // super call.
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

      // Looked up by the same tag used in onPlanSelected to show it.
      val df = fragmentManager?.findFragmentByTag("CustomDialogFragment") as DialogFragment?
      df?.dismiss()

      // A non-empty plan name takes the registration path; an empty one follows the intent's
      // action as a deep link.
      if (!planNameType.isEmpty()) {
        // When the activity or fragment is no longer alive, nothing in this branch runs.
        if (DashboardUtils.isActivityAndFragmentAlive(activity, this)) {

          CredentialsPreferences.getInstance().apply {
            setRegistrationComplete(planNameType)
            setFlag("first_register", true)
          }.also {
            UserPreferences.getInstance().setFlag("is_plan_upgraded", true)
          }

          AnalyticsTrackerImpl(this@BasePlanUpgradeFragment.appContext).apply {
            setFlag("show_customize", true)
            setFlag("show_bills", true)
          }.also { tracker ->
            val pp = PaymentPrefsDialog.getInstance()

            // Keep the permission request dates across the reset
            val lastDateCompleted = pp.getPreferences().getInt("can_show_permission_request_last_date", 0)
            val dateShown = pp.getPreferences().getInt("can_show_permission_request_date_shown", 0)
            // Both values are read before the clear and written back after it; a key that was
            // absent comes back stored as 0.
            pp.clear()
            pp.putInt("can_show_permission_request_last_date",
                    lastDateCompleted)
            pp.putInt("can_show_permission_request_date_shown",
                    dateShown)

            uiController?.createFragmentForTab(1001, true)

            // Runs after the preferences reset and the tab request, so cached data is dropped
            // last.
            AmApplication.getInstance().getComponent().getRepository().getStore().getCache().invalidate()
          }
        }
      } else if (data != null) {
        // The intent's action is passed as both arguments of handleDeeplink.
        data.action?.also { dest ->
          uiController?.also { fac ->
            fac.handleDeeplink(dest, dest)
          }
        }
      }
      // Logged for every OK result, even when the intent or its action is null.
      AppLog.logger.debug(data?.action)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The safe cast leaves the field null instead of throwing when the host is not a
    // FragmentFactory.
    uiController = context as? FragmentFactory
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    planNameType = arguments?.getString("PLAN_NAME") ?: ""
    // getBoolean defaults to true, so a missing key still means upgrade.
    upgrade = arguments?.getBoolean("UPGRADE", true) ?: true
    return inflater.inflate(R.layout.fragment_base_plan_upgrade, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    bannerImg = view.findViewById(R.id.iv_upgrade_banner_img)
    upgradeTitle = view.findViewById(R.id.tv_upgrade_title)
    upgradeDesc = view.findViewById(R.id.tv_upgrade_detail)
    buttonUpgrade = view.findViewById<TextView>(R.id.btn_upgrade).apply {
      setOnClickListener(object : DebouncingOnClickListener() {
        override fun onDebouncedClick(v: View?) {
          // Without a stored card, the click asks the host for a different screen and shows no
          // confirmation dialog.
          val hasCard = UserPreferences.getInstance().hasCreditCard()
          if (hasCard) {
            val settings = CheckSettings(AmApplication.getAppContext())
            val bypass1 = settings.checkBypass1.isChecked
            val bypass2 = settings.checkBypass2.isChecked
            val configured = settings.isConfigured()
            // If bypass1 is checked or the settings are not configured, the third dialog is shown;
            // otherwise the first or second dialog is shown only when bypass2 is checked.
            if (!bypass1 && configured) {
              if (bypass2) {
                // The first dialog needs both the sendLog option and supported features; failing
                // either gives the second.
                if (settings.sendLog.isChecked && FeatureChecks.isSupported()) {
                  DialogHelper.showFirst(confirmAction)
                } else {
                  DialogHelper.showSecond(confirmAction)
                }
              }
            } else {
              DialogHelper.showThird(confirmAction)
            }
          } else {
            (activity as FragmentFactory).createFragment(2004, false, null)
          }
        }
      })
    }

    ribbonHolderView = view.findViewById(R.id.tv_plan_upgrade_ribbon_layout)

    beforeTitle = view.findViewById(R.id.tv_before_upgr_title)
    beforeDesc = view.findViewById(R.id.tv_before_upgr_desc)
    beforeAmt = view.findViewById(R.id.tv_before_upgr_amt)
    beforePeriod = view.findViewById(R.id.tv_before_upgr_period)

    afterTitle = view.findViewById(R.id.tv_aft_upgr_title)
    afterDesc = view.findViewById(R.id.tv_aft_upgr_desc)
    afterAmt = view.findViewById(R.id.tv_aft_upgr_amt)
    afterPeriod = view.findViewById(R.id.tv_aft_upgr_period)

    progressView = view.findViewById(R.id.upgrade_progress)
    upgradeLabel = view.findViewById(R.id.upgrade_label)

    // The fragment itself is passed as the first argument, together with the user preferences and
    // the injected request helper.
    PlanUpgradePresenterImpl(this,
            UserPreferences.getInstance(),
            upgradeService)

    // The two branches differ only in the loadPlan flag and the label text.
    if (upgrade) {
      presenter.loadPlan(planNameType, true)
      upgradeLabel.text = getString(R.string.upgrading)
    } else {
      presenter.loadPlan(planNameType, false)
      upgradeLabel.text = getString(R.string.downgrading)
    }
  }

  /**
   * Handed to every confirmation dialog; it reads upgrade and planNameType when it runs, so it
   * sees the values set in onCreateView.
   */
  private val confirmAction = Runnable {
    val payload = UpgradeTermsPayload(upgrade, planNameType)
    uiController?.createFragment(Types.FRAGMENT_REVIEW_UPGRADE_PLAN, true, payload)
  }

  companion object {
    /** Flow type of a plan upgrade with no special flow. */
    const val FLAG_NONE = 0

    /**
     * The bundle may be null; the fragment then falls back to an empty plan name and upgrade mode.
     */
    fun newInstance(bundle: Bundle?): BasePlanUpgradeFragment {
      val fragment = BasePlanUpgradeFragment()
      fragment.arguments = bundle
      return fragment
    }
  }
}
