/*
 * Controls a toolbar view: init looks up its views once, sets visibility for guests, and wires the
 * login button. Clicks on toolbar items open screens through the navigator by numeric id, each
 * followed by one analytics call. Implementing ComponentCallbacks lets the Koin Android inject()
 * and get() extensions work on this class, and the configuration and low-memory events it receives
 * go on to the navigator. loadProfileImage loads the avatar into the card and enables its click,
 * and refreshBadges checks stored notifications off the main thread.
 */
package com.alsabex.selfcare.v2.main.toolbar

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.dashboard.card.CardMapperUtils
import app.flags.DashboardRevampFlags
import app.flags.RemoteConfigProxyFactory
import app.insurance.data.CredentialsPreferences
import app.insurance.data.SecurePrefs
import app.insurance.data.UserPreferences
import app.map.FragmentFactory
import app.tracking.TrackingCallbacks
import app.urls.ServiceUrlBuilder
import com.alsabex.selfcare.tw.R
import com.google.android.material.card.MaterialCardView
import featureflags.FeatureFlags
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import java.io.File
import java.net.URL

class ToolbarController(
    toolbarView: View,
    protected val navigator: FragmentFactory,
) : View.OnClickListener,
    ComponentCallbacks {
    private val profileCard: MaterialCardView
    private val profileImage: ImageView
    val headerText: TextView
    private val loginButton: Button
    private val strangerText: TextView
    val context: Context
    val actionContainer: ViewGroup
    private val callbacks: ComponentCallbacks
    val layoutInflater: LayoutInflater
    private var lastVisibility: Int = -1
    val credentialPrefs: CredentialsPreferences by inject()
    private val analytics: TrackingCallbacks by inject()
    private val remoteConfig: DashboardRevampFlags by lazy {
        RemoteConfigProxyFactory.createProxy(DashboardRevampFlags::class.java)
    }
    val userRepository: SecurePrefs by inject()
    /**
     * Resolved eagerly during construction, unlike the inject() properties, which resolve on first
     * access.
     */
    private val userAgent: String = get(named("User-Agent"))

    init {
        // The navigator must also implement ComponentCallbacks, or this cast throws
        // ClassCastException at construction.
        callbacks = this.navigator as ComponentCallbacks
        context = toolbarView.context
        layoutInflater = LayoutInflater.from(toolbarView.context)
        val profileCard = toolbarView.findViewById<MaterialCardView>(R.id.toolbar_profile_item)
        this.profileCard = profileCard
        val profileImage = toolbarView.findViewById<ImageView>(R.id.item_image_view)
        this.profileImage = profileImage
        val headerText = toolbarView.findViewById<TextView>(R.id.toolbar_header_text)
        this.headerText = headerText
        val actionContainer = toolbarView.findViewById<ViewGroup>(R.id.llActionContainer)
        this.actionContainer = actionContainer
        val loginButton = toolbarView.findViewById<Button>(R.id.login_button)
        this.loginButton = loginButton
        val strangerText = toolbarView.findViewById<TextView>(R.id.stranger_text)
        this.strangerText = strangerText
        // Applied once here; later changes to guest status show only when updateVisibility is
        // called again.
        this.updateVisibility()
        // The profile card gets this listener later, in loadProfileImage.
        loginButton.setOnClickListener(this)
    }

    // Guests get the login prompt in place of the header text.
    fun updateVisibility() {
        // INVISIBLE keeps the header's space in the layout, while GONE below removes the guest
        // views entirely.
        this.headerText.setVisibility(if (this.credentialPrefs.isGuest()) View.INVISIBLE else View.VISIBLE)
        val guestVisibility = if (this.credentialPrefs.isGuest()) View.VISIBLE else View.GONE
        this.loginButton.setVisibility(guestVisibility)
        this.strangerText.setVisibility(guestVisibility)
    }

    // True when the revamp is enabled remotely, the app version meets the optional minimum and the feature flag is on.
    fun canShowProfile(): Boolean {
        val long = this.credentialPrefs.getAppVersion()
        // A null minimum becomes -1, which skips the version check; for example, app version 120
        // with minimum 130 gives false, and with no minimum the version check passes.
        val int = this.remoteConfig.getDashboardRevamp().getMinAppVersion() ?: -1
        if (this.remoteConfig.isDashboardRevampEnabled()) {
            if (long < int) {
                if (int >= 0) {
                    return false
                }
            }
            // A new provider is created on every call.
            if (!FeatureFlags.FeatureFlagsProvider.create().isDashboardRevampEnabled()) {
                return false
            }
            return true
        }
        return false
    }

    fun loadProfileImage(context: Context) {
        // Returns silently when the context is not an Activity or the activity is finishing or
        // destroyed.
        var activity: Activity? = context as? Activity ?: return
        if (activity!!.isDestroyed || activity.isFinishing) return
        val uri: Uri = run {
            val userPreferences = UserPreferences(context)
            // A non-empty external avatar id selects the remote image endpoint; otherwise the
            // locally stored file path is used.
            if (!userPreferences.getAvatarExternalId().isNullOrEmpty()) {
                (Uri.parse(
                    ServiceUrlBuilder().buildUrl(
                        "v4/tw/en/mobile/profile/image/get/" + userPreferences.getAvatarExternalId(),
                        null,
                        false,
                        false)))
            }
            else {
                (Uri.fromFile(File(userPreferences.getAvatarLocalPath())))
            }
        }
        val url = URL(uri.toString())
        // The same headers go with the image request whichever source was chosen.
        val loaderImgURL = LazyHeaders.Builder()
        loaderImgURL.addHeader("User-Agent", this.userAgent)
        loaderImgURL.addHeader("X-AUTH", credentialPrefs.getMsisdn())
        loaderImgURL.addHeader("X-Deviceid",
            CardMapperUtils.getDeviceUuid(context, "com.example.selfcare.tw")!!)
        val headers = loaderImgURL.build()
        val glideUrl = GlideUrl(url, headers)
        // The toolbar profile icon serves as both placeholder and error image, and the result is
        // circle-cropped.
        app.image.ImageLoader.with(activity).asDrawable().load(glideUrl).placeholder(R.drawable.ic_toolbar_profile).error(R.drawable.ic_toolbar_profile).circleCrop().into(this.profileImage)
        this.profileCard.setOnClickListener(this)
        // When the profile is not allowed the card is only flattened, and its click listener stays
        // set.
        if (!canShowProfile()) {
            this.profileCard.setContentPadding(0, 0, 0, 0)
            this.profileCard.setCardElevation(0.0f)
        }
    }

    override fun onClick(view: View?) {
        // A null view or an id not listed here does nothing.
        val id: Int? = view?.id
        if (id != null) {
            if (id == R.id.toolbar_help_item) {
                val isExternalUser = credentialPrefs.isNonCircles()
                // When isNonCircles() is true the help item opens tab 15002; otherwise it opens
                // 1005.
                val tab =
                    if (isExternalUser) 15002 else
                        1005
                navigator.createFragmentForTab(tab, false)
                analytics.setCrashReporting(isExternalUser)
                return
            }
            if (id == R.id.toolbar_notification_item) {
                navigator.createFragmentForTab(2002, false)
                analytics.setEnabled(this.credentialPrefs.isNonCircles())
                return
            }
            if (id == R.id.toolbar_profile_item) {
                val loginFlow =
                    credentialPrefs.isNonCircles() || this.credentialPrefs.isGuest()
                navigator.createFragmentForTab(1016, false)
                analytics.setDebugMode(loginFlow)
                return
            }
            if (id == R.id.login_button) {
                val bundle = bundleOf("login_from_guest" to true)
                // Unlike the other items, login goes through createFragment with a bundle that
                // sets login_from_guest.
                navigator.createFragment(18000, false, bundle)
                analytics.clearSession()
                return
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        this.callbacks.onConfigurationChanged(newConfig)
    }

    override fun onLowMemory() {
        this.callbacks.onLowMemory()
    }

    /** Layout of the actions now inflated into [actionContainer]; 0 before the first tab. */
    var currentActionsMenu: Int = 0

    /** Marks the notification action as selected while any stored notification is unread. */
    fun refreshBadges() {
        // Does nothing when the current actions layout has no notification item.
        val item = actionContainer.findViewById<View>(R.id.toolbar_notification_item) ?: return
        val db: com.alsabex.selfcare.data.model.notification.NotificationDatabase = get()
        // The query runs on the io scheduler and the result is applied on the main thread, and
        // errors are only logged. An empty table gives false, so the item is left unselected.
        io.reactivex.Single.fromCallable { db.notificationDao().getAllSynchronous().any { !it.read } }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ item.isSelected = it }, { timber.log.Timber.e(it) })
    }
}
