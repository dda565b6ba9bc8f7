package com.alsabex.instrumentation.clevertap

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.annotation.StringRes
import com.alsabex.api.model.common.Action
import com.alsabex.api.model.settings.PlanSettingAddon
import com.alsabex.api.model.settings.PlanUpdatePopup
import com.alsabex.api.model.shop.DiscountAddon
import com.alsabex.selfcare.AmApplication
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.FirebaseMessaging
import featureflags.FeatureFlags
import instrumentation.Instrumentable

/**
 * Sends the app's analytics events and user profile to the CleverTap SDK. Events are named by
 * [Event] and describe an [Item] owned by an [Owner]; nothing is sent while the CleverTap feature
 * flag is off or the SDK has no account configured.
 */
object ClevertapUtils {

    const val KEY_NAME = "Name"
    const val KEY_EMAIL = "Email"
    const val KEY_IDENTITY = "Identity"
    const val KEY_PHONE = "Phone"
    const val KEY_DOB = "DOB"
    const val KEY_USER_ID = "User ID"
    const val KEY_USER_TYPE = "User Type"
    const val KEY_USER_STATUS = "User Status"
    const val KEY_CUSTOMER_TYPE = "Customer Type"
    const val KEY_PLAN = "Plan"

    /** The user's details sent as the CleverTap profile. */
    class ProfileData {
        var identity: String = ""
        var email: String = ""
        var phone: String = ""
        var dateOfBirth: String = ""
        var customerType: String = ""
        var planName: String = ""
        var userId: String = ""
        var userType: String = ""
        var userStatus: String = ""

        fun toMap(): Map<String, Any?> = mapOf(
            KEY_IDENTITY to identity, KEY_EMAIL to email, KEY_PHONE to phone, KEY_DOB to dateOfBirth,
            KEY_CUSTOMER_TYPE to customerType, KEY_PLAN to planName, KEY_USER_ID to userId,
            KEY_USER_TYPE to userType, KEY_USER_STATUS to userStatus
        )
    }

    @JvmStatic
    val instrumentationData = ProfileData()

    @JvmStatic
    val context: Context
        get() = AmApplication.getAppContext()

    /** Whether CleverTap is switched on by its feature flag. */
    @JvmStatic
    val isEnabled: () -> Boolean = { FeatureFlags.FeatureFlagsProvider.create().isClevertapEnabled() }

    /** The SDK instance, or null when no CleverTap account is configured. */
    @JvmStatic
    val cleverTapApi: CleverTapAPI?
        get() = CleverTapAPI.getDefaultInstance(context)

    private fun api(): CleverTapAPI? = if (isEnabled()) cleverTapApi else null

    private fun push(eventName: String, props: Map<String, Any?>) {
        val values = HashMap<String, Any>()
        props.forEach { (key, value) -> if (value != null) values[key] = value }
        api()?.pushEvent(eventName, values)
    }

    private fun record(event: Event, item: Item, owner: Owner, specific: Item?, props: Map<String, Any?>?) {
        val context = context
        val values = HashMap<String, Any?>()
        values[Keys.Name.getLocalizedString(context)] = item.getLocalizedString(context)
        specific?.let { values[Keys.ItemName.getLocalizedString(context)] = it.getLocalizedString(context) }
        owner.getKeyValuePair(context).let { values[it.first] = it.second }
        props?.let { values.putAll(it) }
        push(context.getString(event.getResValue()), values)
    }

    /** A tap on [item]. */
    @JvmStatic
    @JvmOverloads
    fun trackClick(item: Item, owner: Owner, props: Map<String, Any?>? = null) =
        record(Event.Tap, item, owner, null, props)

    /** A tap on [item], the [specific] one when the item is generic (e.g. a button). */
    @JvmStatic
    fun trackClick(item: Item, owner: Owner, specific: Item?, props: Map<String, Any?>?) =
        record(Event.Tap, item, owner, specific, props)

    /** A tap on [item]; with [flush] the queued events are sent right away. */
    @JvmStatic
    fun trackClick(item: Item, owner: Owner, props: Map<String, Any?>?, flush: Boolean) {
        record(Event.Tap, item, owner, null, props)
        if (flush) api()?.flush()
    }

    /** A screen shown. */
    @JvmStatic
    fun trackScreenView(item: Item, owner: Owner, props: Map<String, Any?>?) =
        record(Event.DisplayScreen, item, owner, null, props)

    /** A part of a screen (popup, banner, card) shown. */
    @JvmStatic
    fun trackItemView(item: Item, owner: Owner, props: Map<String, Any?>?) =
        record(Event.DisplayItem, item, owner, null, props)

    /** Text entered into [item]. */
    @JvmStatic
    fun trackTextInput(item: Item, owner: Owner, props: Map<String, Any?>?) =
        record(Event.TextEnter, item, owner, null, props)

    /** An [event] with its own properties. */
    @JvmStatic
    fun sendEvent(event: Event, props: Map<String, Any?>) =
        push(context.getString(event.getResValue()), props)

    /** An event named by the string [nameRes]. */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(@StringRes nameRes: Int, props: Map<String, Any?>? = null) =
        push(context.getString(nameRes), props ?: emptyMap())

    /** The analytics event that the backend attached to [instrumentable], if any. */
    @JvmStatic
    fun trackInstrumentable(instrumentable: Instrumentable?) {
        val analytics = instrumentable?.analytics ?: return
        push(analytics.eventName, analytics.data)
    }

    /** A tap on a button or link that performs [action]. */
    @JvmStatic
    fun trackAction(action: Action?) {
        val context = context
        push(context.getString(Event.Tap.getResValue()), mapOf(Keys.ItemType.getLocalizedString(context) to action?.type))
    }

    private fun trackPopupShown(title: String?) {
        val context = context
        push(context.getString(Event.DisplayItem.getResValue()), mapOf(Keys.ItemName.getLocalizedString(context) to title))
    }

    @JvmStatic
    fun trackPopup(popup: Action.Popup) = trackPopupShown(popup.title)

    @JvmStatic
    fun trackPopup(popup: Action.PopupV2) = trackPopupShown(popup.title)

    @JvmStatic
    fun trackPopup(popup: PlanUpdatePopup) = trackPopupShown(popup.title)

    @JvmStatic
    fun trackPopup(addon: PlanSettingAddon) = trackPopupShown(addon.title)

    @JvmStatic
    fun trackPopup(addon: DiscountAddon) = trackPopupShown(addon.title)

    /** Copies the profile attributes an action carries into the user's profile. */
    @JvmStatic
    fun setCtProfileAttr(action: Action) {
        action.data?.ctProfileAttr?.let { updateProfile(it) }
    }

    /** Updates these attributes of the user's profile; null values are left out. */
    @JvmStatic
    fun updateProfile(props: Map<String, Any?>) {
        val values = HashMap<String, Any>()
        props.forEach { (key, value) -> if (value != null) values[key] = value }
        api()?.pushProfile(values)
    }

    /** Sends [instrumentationData] as the user's profile. */
    @JvmStatic
    fun pushProfile() = updateProfile(instrumentationData.toMap())

    /** Tells CleverTap that the user in [instrumentationData] logged in. */
    @JvmStatic
    fun pushLoginEvent() {
        val values = HashMap<String, Any>()
        instrumentationData.toMap().forEach { (key, value) -> if (value != null) values[key] = value }
        api()?.onUserLogin(values)
    }

    /** Hands the device's FCM token to CleverTap, and remembers that it did in the "clevertap" file. */
    @JvmStatic
    fun registerFcmToken() {
        val api = api() ?: return
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            api.pushFcmRegistrationId(token, true)
            context.getSharedPreferences("clevertap", Context.MODE_PRIVATE).edit()
                .putBoolean("fcm_token_registered", true).apply()
        }
    }

    /** How CleverTap is used on this device. */
    @JvmStatic
    val config = Config()

    class Config {
        /** Locations go to CleverTap only while the app holds the location permission. */
        val locationEnabled: Boolean
            get() = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }
}
