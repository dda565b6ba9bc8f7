/*
 * Builds a full-screen, swipeable introduction with one page per entry in the title resource
 * array, and gates the get-started flow on the phone-state permission. onCreate reads parallel
 * resource arrays and packs each page's values into a Bundle under the companion keys. It wraps
 * each Bundle in an IntroPageFragment together with a start action, then links the pager, its
 * controller and the dots indicator. ensurePhonePermission runs once during onCreate and again
 * inside each page's action; it shows a rationale dialog when the permission is missing and, on
 * Android 13 and later, also requests notification permission. Denials reported to
 * onRequestPermissionsResult or onActivityResult bring up showPermissionDialog, whose buttons use
 * SettingsOpenListener and SplashExitListener.
 */
package com.alsabex.selfcare.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.AutoSizeableTextView
import androidx.core.widget.TextViewCompat
import cards.CardClickListener
import app.ui.click.ClickDispatcher
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.widget.HorizontalPager
import com.alsabex.selfcare.ui.widget.PagerController
import com.alsabex.selfcare.ui.widget.ServerOptionView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.dashboard5.ErrorDialogs
import featureflags.FeatureFlags.FeatureFlagsProvider
import intro.StartClickListener
import logging.AppLog
import app.observer.PermissionClickListener
import pages.PageFragment
import app.splash.NoOpRunnable
import app.splash.SettingsOpenListener
import app.splash.SplashExitListener
import app.splash.SplashPageChangeListener
import app.splash.SplashPermissionListener
import app.instrumentation.Instrumentation
import app.util2.DashboardUtils

class SplashAnimationActivity : BaseFragmentActivity() {

    /**
     * Nullable because views are only looked up in onCreate; every later use goes through ?.
     * except the dots indicator setup.
     */
    private var pager: HorizontalPager? = null
    /**
     * Linked both ways with pager in onCreate: the controller gets the pager, and the pager gets
     * the controller.
     */
    var pagerController: PagerController? = null
    private var dotsIndicator: DotsIndicator? = null
    /**
     * Shown only when the pager holds more than one page.
     */
    var swipeMoreText: TextView? = null
    private var buyMobilePlanButton: Button? = null
    private var loginButton: Button? = null
    private var termsText: TextView? = null

    private val tag = SplashAnimationActivity::class.java.simpleName

    /**
     * Compared against requestCode in onActivityResult.
     */
    @JvmField val readPhoneStateRequestCode = 1013
    /**
     * Used both to request POST_NOTIFICATIONS and to route that result in
     * onRequestPermissionsResult.
     */
    private val notificationRequestCode = 999


    /**
     * Returns true when phone-state permission is not needed or already granted. For example, with
     * the flag on and the permission missing, it shows the dialog and returns false. The
     * notification request below never changes the returned value.
     */
    private fun ensurePhonePermission(): Boolean {
        var isPermissionGranted = true
        // All three must hold: API 23 or later, the feature flag asks for the telephony
        // permission, and the permission is not yet granted. If the flag returns false, the method
        // returns true without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && FeatureFlagsProvider.create().shouldAskTelephonyPermission()
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            AppLog.tag(tag).log("Reading phone number permission has not been granted, requesting now!! ")

            // A dialog needs a live activity window, so nothing is shown once the activity is
            // finishing.
            if (!DashboardUtils.isActivityFinished(this)) {

                val dialogBuilder = MaterialAlertDialogBuilder(
                    this
                )
                // Cancelling the dialog makes no request; the method has already decided to return
                // false.
                dialogBuilder.setCancelable(true)
                dialogBuilder.setMessage(R.string.read_phone_state_text)
                dialogBuilder.setPositiveButton(
                    android.R.string.yes,
                    SplashPermissionListener(this, 0)
                )

                dialogBuilder.setNegativeButton(
                    android.R.string.no,
                    PermissionClickListener(this, 1)
                )
                dialogBuilder.create().show()
            }

            // False even when the dialog was skipped because the activity was finished.
            isPermissionGranted = false
        }

        // Runs independently of the phone branch, so on API 33 and later it requests again on
        // every call while notifications are disabled. areNotificationsEnabled also reflects the
        // user turning notifications off in settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationManagerCompat = NotificationManagerCompat.from(this)
            val hasPermission = notificationManagerCompat.areNotificationsEnabled()

            if (!hasPermission && !DashboardUtils.isActivityFinished(this)) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    notificationRequestCode
                )
            }
        }

        return isPermissionGranted
    }

    /**
     * A resTitle of 0 or less means no title; both callers pass 0.
     */
    private fun showPermissionDialog(
        activity: Activity,
        resTitle: Int,
        resMessage: Int,
        resPositive: Int,
        resNegative: Int
    ) {
        val builder = MaterialAlertDialogBuilder(
            activity
        )

        builder.setCancelable(true)

        if (resTitle > 0) {
            builder.setTitle(resTitle)
        }

        builder.setMessage(resMessage)

        // The positive listener receives both the given activity and this activity.
        builder.setPositiveButton(
            resPositive,
            SettingsOpenListener(activity,this)
        )
        builder.setNegativeButton(
            resNegative,
            SplashExitListener(
                activity
            )
        )
        builder.create().show()
    }


    /**
     * Only reacts to readPhoneStateRequestCode. It re-checks the permission against the
     * application context and shows the disabled dialog again if the permission is still missing.
     * super is always called afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == readPhoneStateRequestCode && ContextCompat.checkSelfPermission(
                AmApplication.getAppContext(),
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showPermissionDialog(
                this,
                0,
                R.string.read_phone_state_disabled,
                android.R.string.yes,
                android.R.string.no
            )
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature and fullscreen flags are set before super.onCreate and
        // setContentView, because a window feature must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_animation)

        // A logout_user extra shows the invalid-user dialog with a no-op callback; building the
        // pages still continues behind it.
        val isLogOut = intent.getBooleanExtra("logout_user", false)
        if (isLogOut) {
            ErrorDialogs.userInvalidDialog(this, NoOpRunnable.INSTANCE).show()
        }
        pager = findViewById(R.id.horizontal_viewpager)
        pagerController = findViewById(R.id.horizontal_pager_controller)
        dotsIndicator = findViewById(R.id.dots_indicator)
        swipeMoreText = findViewById(R.id.swipe_more_text)
        buyMobilePlanButton = findViewById(R.id.bBuyMobilePlan)
        loginButton = findViewById(R.id.bLogin)
        termsText = findViewById(R.id.tVTermsCondition)

        // The obtained TypedArrays stay open through the page loop and are recycled after it.
        val intro_images_bg: TypedArray =
            resources.obtainTypedArray(R.array.getstarted_images_bg)
        val intro_images: TypedArray = resources.obtainTypedArray(R.array.getstarted_images)
        val intro_titles = resources.getStringArray(R.array.getstarted_titles)
        val intro_subtitles = resources.getStringArray(R.array.getstarted_subtitles)
        val intro_subtitles2 = resources.getStringArray(R.array.getstarted_subtitles2)
        val intro_icon_array: TypedArray = resources.obtainTypedArray(R.array.getstarted_icon)
        val intro_coloredTitles = resources.getStringArray(R.array.getstarted_subtitles1_colored)

        val defaultBgId = -1
        val defaultDrawableId = 0

        // The page count comes from the titles. The other arrays are read at the same position, so
        // they must be at least as long, except the colored-title and icon arrays, which may be
        // empty.
        val gsImageResIt = intro_titles.indices.iterator()
        val lastIndex = intro_titles.size - 1

        for (position in gsImageResIt) {
            pager?.run {

                // A missing background or image entry yields -1.
                val drawableId = intro_images_bg.getResourceId(position, defaultBgId)
                val introImageId = intro_images.getResourceId(position, defaultBgId)
                val titleId = intro_titles[position]
                val subTitle1Id = intro_subtitles[position]
                val subTitle2Id = intro_subtitles2[position]
                // An empty colored array gives "" for every page; a non-empty one needs an entry
                // per page.
                val coloredTitle = if (intro_coloredTitles.isEmpty()) "" else intro_coloredTitles[position]
                // An empty icon array gives 0 for every page instead of reading position.
                val iconId =
                    if (intro_icon_array.length() == 0) defaultDrawableId else intro_icon_array.getResourceId(
                        position,
                        defaultDrawableId
                    )
                // Only the last page gets the footer: with 4 titles, lastIndex is 3, so only
                // position 3 is true.
                val showFooter = position == lastIndex
                // Re-checks the permission. Only when it returns true does the action track the
                // click, build the registration intent, start it and finish, so the splash leaves
                // the back stack. When it returns false, nothing else happens and the action must
                // run again after granting.
                val action: () -> Unit = {

                    if (ensurePhonePermission()) {

                        Instrumentation.track(
                            "b2dd800a-b496-45b1-afd6-ca18aa42fca3",
                            ViewIdentifierType.uuid,
                            null,
                            UserAction.click,
                            arrayOf("7c9e6a1d-5f36-491c-a091-670e1eed656c").asList()
                        )
                        ClevertapUtils.trackEvent(R.string.ct_events_get_started_click)

                        val intent = Intent()
                        DashboardUtils.setRegistrationComponent(intent, this@SplashAnimationActivity)
                        // Starts a copy of the intent that DashboardUtils filled in.
                        startActivity(Intent(intent))
                        finish()
                    }
                }

                val args = Bundle().apply {
                    putInt(SPLASH_INTRO_BACKGROUND_KEY, drawableId)
                    putInt(SPLASH_INTRO_IMAGE_KEY, introImageId)
                    putString(SPLASH_INTRO_TITLE_KEY, titleId)
                    putString(SPLASH_INTRO_SUBTITLE_KEY, subTitle1Id)
                    putString(SPLASH_INTRO_SUBTITLE2_KEY, subTitle2Id)
                    putString(SPLASH_COLORED_SUBTITLE_KEY, coloredTitle)
                    putInt(ICON_KEY, iconId)
                    putBoolean(IS_SHOW_FOOTER_KEY, showFooter)
                }

                // Inside pager.run, this is the pager, so the activity is passed with a label.
                addPage(IntroPageFragment(this@SplashAnimationActivity, args, action))
            }
        }

        // Links the controller to the pager and styles its dots; the radius and spacing values are
        // passed through unconverted.
        pagerController?.run {

            setPager(pager)

            setSelectedDotColor(ContextCompat.getColor(this@SplashAnimationActivity, R.color.white))
            setUnSelectedDotColor(ContextCompat.getColor(this@SplashAnimationActivity, R.color.white_translucent))

            setDotRadius(6)
            setDotSpacing(10)

        }

        // Completes the two-way link, starts on the first page, and lets SplashPageChangeListener
        // react to page changes with the activity.
        pager?.run {
            setPagerController(pagerController)
            setCurrentItem(0)
            setOnPageChangeListener(SplashPageChangeListener(this@SplashAnimationActivity))
        }

        // Recycled only after every getResourceId call in the loop; string arrays need no
        // recycling.
        intro_images_bg.recycle()
        intro_images.recycle()
        intro_icon_array.recycle()

        // First check at startup; its result is ignored because each page action checks again.
        ensurePhonePermission()

        // A null pager counts as 0 pages, so the hint is hidden; it also stays hidden with exactly
        // one page.
        swipeMoreText?.visibility = if ((pager?.pageCount() ?: 0) > 1)
            View.VISIBLE
        else
            View.GONE

        // The !! throws if the layout has no horizontal_viewpager.
        dotsIndicator?.setViewPager(pager!!)


        buyMobilePlanButton?.setOnClickListener(app.dispatch2.ClickListener(this, 4))
        loginButton?.setOnClickListener(CardClickListener(this))
        // Makes links inside the terms text respond to taps.
        termsText?.movementMethod = LinkMovementMethod.getInstance()

        (findViewById<View>(R.id.sovOptions) as ServerOptionView)
    }

    /**
     * Routes results by request code: 0 for phone state, notificationRequestCode for
     * notifications, and anything else to super.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        AppLog.tag(tag).log("onRequestPermissionsResult")

        if (requestCode == 0) {

            AppLog.tag(tag).log("Received dashboardResponse for Phone State permission request.")

            // zero results, means cancelled away

            val permissionWasGranted =
                grantResults.isNotEmpty() && grantResults.all {
                    it == PackageManager.PERMISSION_GRANTED
                }

            // all() is true on an empty array, hence the isNotEmpty check. For example, [GRANTED,
            // DENIED] gives false and the dialog appears.
            if (!permissionWasGranted) {
                // user disabled permission, bring up the dialog again
                AppLog.tag(tag).log("Read Phone State permission was NOT granted.")

                showPermissionDialog(
                    this,
                    0,
                    R.string.read_phone_state_disabled,
                    android.R.string.yes,
                    android.R.string.no
                )
            }
        } else if (requestCode == notificationRequestCode) {
            // Same all-granted test as above, but a denial is only logged; no dialog is shown and
            // the start flow is unaffected.
            val permissionWasGranted =
                grantResults.isNotEmpty() && grantResults.all {
                    it == PackageManager.PERMISSION_GRANTED
                }

            if (!permissionWasGranted) {
                AppLog.tag(tag).log("Notifications permission was NOT granted.")
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Renders one intro page from the Bundle built in onCreate; onStartClick holds that page's
     * start action.
     */
    class IntroPageFragment(
        activity: Activity,
        args: Bundle,
        @JvmField val onStartClick: () -> Unit
    ) : PageFragment(activity, args) {

        /**
         * Inflates without a parent and relies on inflater having been set by PageFragment, since
         * the !! throws otherwise.
         */
        override fun createView(): ViewGroup {
            val layoutView: ViewGroup = inflater!!.inflate(
                R.layout.fragment_splash_animation,
                null
            ) as ViewGroup

            // Nullable, so a layout without the background view just skips setting it.
            val ivGetstartedBg = layoutView.findViewById<ImageView?>(R.id.ivGetstartedBg)
            val getstartedImage: ImageView =
                layoutView.findViewById(R.id.intro_getstarted_image)
            val titleTextView: TextView = layoutView.findViewById(R.id.intro_title_text)
            // Uniform auto-size goes through TextViewCompat on API 27 and later; below that it
            // applies only when the view implements AutoSizeableTextView.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    titleTextView,
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                );
            } else {
                if (titleTextView is AutoSizeableTextView)
                    (titleTextView as AutoSizeableTextView).setAutoSizeTextTypeWithDefaults(
                        TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                    );
            }
            val subTitle1TextView: TextView = layoutView.findViewById(R.id.intro_subtitle_text)
            val subTitle2TextView: TextView = layoutView.findViewById(R.id.intro_subtitle_text2)
            val rlSubTitle2: RelativeLayout = layoutView.findViewById(R.id.rlSubTitle2)
            val footer: FrameLayout = layoutView.findViewById(R.id.intro_footer)
            val startButton: Button = layoutView.findViewById(R.id.get_started_layout_button)
            val iconImageView: ImageView = layoutView.findViewById(R.id.get_started_icon)
            // -1 is used only if the key is absent; onCreate always puts it, possibly as 0.
            iconImageView.setImageResource(args.getInt(ICON_KEY, -1))
            ivGetstartedBg?.setImageResource(args.getInt(SPLASH_INTRO_BACKGROUND_KEY))
            getstartedImage.setImageResource(args.getInt(SPLASH_INTRO_IMAGE_KEY))
            titleTextView.text = args.getString(SPLASH_INTRO_TITLE_KEY)

            val subTitle1Text = args.getString(SPLASH_INTRO_SUBTITLE_KEY)
            val coloredSubtitle = args.getString(SPLASH_COLORED_SUBTITLE_KEY)
            // An empty subtitle makes the view INVISIBLE, which keeps its layout space, unlike
            // GONE.
            if (!subTitle1Text.isNullOrEmpty()) {
                subTitle1TextView.visibility = View.VISIBLE

                if (!coloredSubtitle.isNullOrEmpty()) {
                    // The colored value lists fragments separated by ';', and each one is colored
                    // at its first occurrence. For "Save more today" with "more;today", the spans
                    // cover 5..9 and 10..15. A missing fragment is skipped, and an empty piece
                    // from a trailing ';' gives a zero-length span at 0.
                    val spans = coloredSubtitle.split(";")
                    val spannable = SpannableString(subTitle1Text)

                    for (span in spans) {
                        val start = subTitle1Text.indexOf(span)
                        if (start >= 0) {
                            spannable.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        activity.applicationContext,
                                        R.color.circlesSeconday_01
                                    )
                                ),
                                start,
                                start + span.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    subTitle1TextView.text = spannable
                } else {
                    subTitle1TextView.text = subTitle1Text
                }
            } else {
                subTitle1TextView.visibility = View.INVISIBLE
            }
            // An empty second subtitle hides the whole rlSubTitle2 container, not just the text
            // view.
            val subTitle2Text = args.getString(SPLASH_INTRO_SUBTITLE2_KEY)
            if (!subTitle2Text.isNullOrEmpty()) {
                subTitle2TextView.text = subTitle2Text
                rlSubTitle2.visibility = View.VISIBLE
            } else {
                rlSubTitle2.visibility = View.INVISIBLE
            }
            // Visible only on the page built with position == lastIndex.
            footer.visibility =
                if (args.getBoolean(IS_SHOW_FOOTER_KEY)) View.VISIBLE else View.INVISIBLE

            startButton.setOnClickListener(StartClickListener(this, 4))

            return layoutView
        }
    }

    /**
     * The keys are written by onCreate and read by createView, so both sides must use the same
     * constant.
     */
    companion object {
        const val DEFAULT_FLAG = 0

        // keys of the arguments handed to each intro page
        const val SPLASH_INTRO_BACKGROUND_KEY = "intro_image_bg_id"
        const val SPLASH_INTRO_IMAGE_KEY = "intro_image_id"
        const val SPLASH_INTRO_TITLE_KEY = "intro_title_text"
        const val SPLASH_INTRO_SUBTITLE_KEY = "intro_subtitle_text"
        const val SPLASH_INTRO_SUBTITLE2_KEY = "intro_subtitle_text2"
        const val SPLASH_COLORED_SUBTITLE_KEY = "subtitle_colored"
        const val ICON_KEY = "icon_key"
        const val IS_SHOW_FOOTER_KEY = "is_show_footer_key"
    }
}
