/*
 * Static helpers, most exposed to Java through @JvmStatic, gathered in the companion object of a
 * class that also acts as a Gson object constructor. The helpers cover permission checks, toasts
 * and fragment dialogs, image sharing intents, adding login query parameters to a URL, reading
 * key/value defaults from an XML resource, bounded system properties, a date pattern builder and
 * small array and identity utilities. There is no shared mutable state and no required call order.
 * Several helpers delegate to others: the nullable-context hasPermissions backs the permission
 * wrappers, Fragment.showDialogIfAdded backs both dialog wrappers, and the int property reader
 * goes through the long one.
 */
package app.util

import app.insurance.data.CredentialsPreferences
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import kotlin.reflect.KClass
import com.alsabex.selfcare.tw.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import app.util2.DashboardUtils
import androidx.core.content.ContextCompat
import androidx.core.app.NotificationManagerCompat
import app.dashboard.card.CardMapperUtils
import elements.ElementSource
import org.koin.ext.getFullName
import preferences.LoginPreference
import preferencestore.LoginPreferenceStore
import org.koin.core.qualifier.Qualifier
import app.dashboard5.ShareImageUtils
import androidx.core.content.pm.PackageInfoCompat

import java.io.IOException
import java.io.InputStream
import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Gson object constructor that holds no fields; each construct call returns a new, empty
 * LinkedTreeMap, so no two deserialized objects share a map.
 */
class AppUtils() : ObjectConstructor<Any> {

    /**
     * The ConstructorConstructor argument is ignored; this only delegates to the no-argument
     * constructor.
     */
    constructor(source: com.google.gson.internal.ConstructorConstructor) : this()

    override fun construct(): Any = LinkedTreeMap<Any, Any>()

    companion object {

        // instance and defaultInstance are two separate objects, but since the class has no state
        // they behave identically.
        @JvmField
        val instance = AppUtils()

        /** True when every one of [permissions] is granted to the app. */
        @JvmStatic
        @JvmName("hasPermissionsIfAttached")
        fun hasPermissions(context: Context?, vararg permissions: String): Boolean =
            context != null && permissions.all {
                // A null context returns false before any check runs. With a context and an empty
                // permission list, all() on nothing yields true. The JvmName keeps this apart from
                // the Context extension below, which compiles to the same Java signature.
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }

        // Attribute resource IDs kept in this fixed order and exposed as a plain Java int array
        // field.
        @JvmField
        val shimmerAttrs = intArrayOf(
            R.attr.angle,
            R.attr.auto_start,
            R.attr.base_alpha,
            R.attr.dropoff,
            R.attr.duration,
            R.attr.fixed_height,
            R.attr.fixed_width,
            R.attr.intensity,
            R.attr.relative_height,
            R.attr.relative_width,
            R.attr.repeat_count,
            R.attr.repeat_delay,
            R.attr.repeat_mode,
            R.attr.shape,
            R.attr.tilt
        )

        // A second, independent instance; see instance above.
        @JvmField
        val defaultInstance = AppUtils()

        /**
         * Log a build version.
         */
        @JvmStatic
        fun logBuildVersion(context: Context) {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // PackageInfoCompat reads the long version code on every API level; it is cut to Int
            // and written as a decimal string, so 1042 becomes "1042".
            val buildVer = PackageInfoCompat.getLongVersionCode(pInfo).toInt().toString()

            val firebaseAnalytics: FirebaseAnalytics = DashboardUtils.firebaseAnalytics
            // Stored as an analytics user property under a fixed name, so it is attached to the
            // user rather than to one event.
            firebaseAnalytics.setUserProperty("build_version_code", buildVer)
        }

        @JvmStatic
        fun shareToInstagramStory(context: Context?, uri: Uri) {
            // Implicit intent carrying the image as data; the read grant lets the receiving app
            // open a content URI it does not own.
            val intent = Intent("com.instagram.share.ADD_TO_STORY")
                    .setDataAndType(uri, "image/*")
                    .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // A missing context or no activity able to handle the action leads to the toast
            // branch; there the safe call makes the toast a no-op when context is null.
            if (context?.packageManager == null || intent.resolveActivity(context.packageManager) == null) {
                context?.showToast(R.string.instagram_not_installed_general)
            } else {
                // Context is non-null here because the first branch catches every null case.
                context.startActivity(intent)
            }
        }

        @JvmStatic
        fun shareImageToInstagram(context: Context?, uri: Uri) {
            // A null context skips the share entirely, with no error or feedback.
            context?.let {
                val intent = Intent(Intent.ACTION_SEND)
                        .setPackage("com.instagram.android")
                        .putExtra(Intent.EXTRA_STREAM, uri)
                        .setType("image/*").apply {
                            // Assigning flags replaces any existing flags, leaving only the read
                            // grant.
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        }
                it.startActivity(intent)
            }
        }

        @JvmStatic
        fun Fragment.showDialogIfAdded(dialog: DialogFragment, tag: String?) {
            // requireFragmentManager throws when the fragment is not attached, so this check
            // avoids that; a detached fragment simply does not show the dialog.
            if (this.isAdded) {
                dialog.show(this.requireFragmentManager(), tag)
            }
        }

        @JvmStatic
        fun Fragment.dismissDialogByTag(tag: String?) {
            // Returns null, and dismisses nothing, when no fragment has the tag; a tagged fragment
            // that is not a DialogFragment makes the cast throw. Throws IllegalStateException when
            // this fragment is detached.
            val dialog = requireFragmentManager().findFragmentByTag(tag) as DialogFragment?
            dialog?.dismiss()
        }

        @JvmStatic
        fun Context?.appendAuthQuery(url: String, loginPreference: LoginPreference): String {
            return try {
                val uri = URI(url)
                // The receiver context may be null and is passed straight through along with a
                // fixed package string.
                val deviceId = CardMapperUtils.getDeviceUuid(
                    this, "com.example.selfcare.tw")
                // loginPreference must actually be a LoginPreferenceStore, or this cast throws.
                val preferenceStore = loginPreference as LoginPreferenceStore
                // Only the token is URL-encoded; user_id and device_id are inserted as they are.
                val query = listOf(
                    "user_id=${preferenceStore.userId}",
                    "device_id=${deviceId}",
                    "auth_token=${URLEncoder.encode("${preferenceStore.authToken}", "UTF-8")}"
                ).joinToString(separator = "&")
                // Parameters go after any existing query, joined by '&'.
                val finalQuery = if (uri.rawQuery != null) "${uri.rawQuery}&$query" else query
                // The raw components are reused as they are, so existing escapes are kept.
                buildString {
                    if (uri.scheme != null) append(uri.scheme).append(':')
                    if (uri.rawAuthority != null) append("//").append(uri.rawAuthority)
                    // An absent raw path falls back to an empty string.
                    append(uri.rawPath ?: "")
                    // '?' is always written because the added query is never empty.
                    append('?').append(finalQuery)
                    if (uri.rawFragment != null) append('#').append(uri.rawFragment)
                }
            } catch (e: URISyntaxException) {
                return url
            }
        }

        @JvmStatic
        fun boxedBooleanToByte(b: Boolean?): Byte = when {
            b == null -> -1
            b -> 1
            else -> 0
        }

        @JvmStatic
        fun boxedByteToBoolean(b: Byte): Boolean? = when {
            b.toInt() == 0 -> false
            b.toInt() == 1 -> true
            else -> null
        }

        /**
         * Method of checking if Notifications are enabled
         *
         * @param context the given Context
         * @return `true` if notifications are enabled, `false` otherwise
         */
        @JvmStatic
        fun isNotificationsEnabled(context: Context): Boolean {
            // Stays true when channels cannot be checked, so the result then depends on the
            // app-wide switch alone.
            var canNotify = true // The best we can do for older OS
            val notificationSettings = NotificationManagerCompat.from(context)
            // If notifications are enabled
            val areNotificationEnabled = notificationSettings.areNotificationsEnabled()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Api 26 and higher can check if channel importance is NONE
                val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Only this one named channel is checked; when it does not exist, canNotify stays
                // true.
                val channel = nm.getNotificationChannel("GcmIntentService")
                if (channel != null) {
                    // IMPORTANCE_NONE means the user has blocked the channel.
                    canNotify = channel.importance != NotificationManager.IMPORTANCE_NONE
                }
            }

            // Both the app-level switch and the channel must allow notifications.
            return areNotificationEnabled && canNotify
        }

        @JvmStatic
        fun ElementSource.getSize(): Int {
            // Number of items in the list returned by elements().
            return elements().size
        }

        @JvmStatic
        fun Context.showToast(message: Int) =
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()

        // Same long toast as showToast, but with literal text and a nullable receiver.
        @JvmStatic
        fun Context?.showToastMessage(msg: String) =
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show()

        @JvmStatic
        fun toast(context: Context?, message: Int) =
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()

        // Short-duration counterpart of toast.
        @JvmStatic
        fun showShortToast(context: Context?, message: Int) =
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

        // Multiplies by one million, so 3 becomes 3,000,000; inputs above about 9.2e12 overflow
        // and wrap silently.
        @JvmStatic
        inline fun Long.toMicros(): Long = 1000000 * this

        @JvmStatic
        fun saveViewAsImageUri(context: Context?, view: View): Uri {
            // The drawing cache must be on for drawingCache to return the view's current
            // rendering.
            view.isDrawingCacheEnabled = true
            // createBitmap copies the cache, so turning the cache off on the next line does not
            // affect this bitmap.
            val bitmap = Bitmap.createBitmap(view.drawingCache)
            view.isDrawingCacheEnabled = false
            // The same file name is passed on every call; !! throws NullPointerException when the
            // saver returns null.
            return ShareImageUtils.saveBitmapToUri(
                context,
                bitmap,
                "instagram_story_sharing.jpg"
            )!!
        }

        /*
         * Returns a date/time format for the specified date and time
         * styles.
         */
        @JvmStatic
        fun getDateTimeFormat(dateStyle: Int, timeStyle: Int): DateFormat {
            // Combines a date and a time pattern with a space; for example MEDIUM plus SHORT gives
            // "MMM d, yyyy h:mm a". Any style outside the four DateFormat constants throws
            // IllegalArgumentException.
            var pattern: String
            // Date
            pattern = when (dateStyle) {
                DateFormat.FULL -> "EEEE, MMMM d, yyyy"
                DateFormat.LONG -> "MMMM d, yyyy"
                DateFormat.MEDIUM -> "MMM d, yyyy"
                DateFormat.SHORT -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }

            pattern += " "

            // Time
            pattern += when (timeStyle) {
                // FULL and LONG share one time pattern, which is the only one that includes the
                // zone.
                DateFormat.FULL, DateFormat.LONG -> "h:mm:ss a z"
                DateFormat.MEDIUM -> "h:mm:ss a"
                DateFormat.SHORT -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }
            // Locale.US fixes month names and the AM/PM marker regardless of the device locale.
            return SimpleDateFormat(pattern, Locale.US)
        }

        @JvmStatic
        fun Context.hasPermissions(vararg permissions: String): Boolean =
            permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

        @JvmStatic
        fun Any?.requireSet(c: Class<*>) {
            // Throws IllegalStateException naming the class when the receiver is null. Classes
            // without a canonical name, such as anonymous ones, produce "null must be set".
            checkNotNull(this) { "${c.canonicalName} must be set" }
        }

        @JvmStatic
        fun newArrayWithCapacity(capacity: Int): Array<Any?> {
            // A negative capacity throws IllegalArgumentException; zero gives an empty array.
            require(capacity >= 0) { "capacity must be non-negative." }
            @Suppress("UNCHECKED_CAST")
            return arrayOfNulls<Any?>(capacity) as Array<Any?>
        }

        @JvmStatic
        fun Array<Any?>.setNullAt(index: Int) {
            // An index outside the array throws ArrayIndexOutOfBoundsException.
            this[index] = null
        }

        @JvmStatic
        fun Array<Any?>.clearRange(from: Int, toExclusive: Int) {
            // Clears from inclusive to toExclusive exclusive; when from is at least toExclusive,
            // nothing changes.
            for (i in from until toExclusive) {
                setNullAt(i)
            }
        }

        @JvmStatic
        fun appendObjectIdentity(obj: Any?, sb: StringBuilder) {
            // Writes the class name, '{' and the identity hash in hex; an identity hash of 255 on
            // class Foo gives "Foo{ff".
            if (obj == null) {
                sb.append("null")
            } else {
                val simpleName = obj::class.java.simpleName
                // Anonymous classes have an empty simple name, so the text after the last dot of
                // the binary name (such as "Outer$1") is used instead.
                val className = simpleName.takeIf { it.isNotEmpty() } ?: obj::class.java.name.substringAfterLast('.')
                sb.append(className)
                sb.append('{')
                sb.append(Integer.toHexString(System.identityHashCode(obj)))
            }
        }

        // Throws NullPointerException when the context is null.
        @JvmStatic
        fun Context?.getColorCompat(id: Int): Int = ContextCompat.getColor(this!!, id)

        @JvmStatic
        fun Context.getDefaultsFromXml(resourceId: Int): Map<String, String> {
            // Reads entries shaped as entry elements holding one key and one value child. Later
            // duplicates overwrite earlier ones. Whatever was gathered before an error is still
            // returned.
            val factoryConfigs: MutableMap<String, String> = HashMap()
            var currentTag: String? = null
            var key: String? = null
            var value: String? = null
            try {
                // Without resources, an error is logged and the empty map is returned.
                val res = resources ?: run {
                    android.util.Log.e(
                        "FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.")
                    return factoryConfigs
                }

                val parser = res.getXml(resourceId)
                try {
                var eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    when (eventType) {
                        // The current tag is remembered so the following TEXT event knows whether
                        // it is a key or a value.
                        XmlPullParser.START_TAG -> currentTag = parser.name
                        XmlPullParser.END_TAG -> {
                            // A pair is stored only when both parts were seen; both are then reset
                            // so the next entry cannot inherit a stale key or value.
                            if (parser.name == "entry") {
                                if (key != null && value != null) {
                                    factoryConfigs[key] = value
                                } else {
                                    android.util.Log.w(
                                        "FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.")
                                }
                                key = null
                                value = null
                            }
                            // Clearing on every end tag makes text outside a key or value element
                            // ignored.
                            currentTag = null
                        }
                        XmlPullParser.TEXT -> if (currentTag != null) {
                            when (currentTag) {
                                "key" -> key = parser.text
                                "value" -> value = parser.text
                                else -> android.util.Log.w(
                                    "FirebaseRemoteConfig",
                                    "Encountered an unexpected tag while parsing the defaults XML."
                                )
                            }
                        }
                    }
                    eventType = parser.next()
                }
                } finally {
                    // The parser is closed whether parsing finishes or throws.
                    parser.close()
                }
            } catch (e: XmlPullParserException) {
                android.util.Log.e(
                    "FirebaseRemoteConfig",
                    "Encountered an error while parsing the defaults XML file.",
                    e)
            } catch (e: IOException) {
                android.util.Log.e(
                    "FirebaseRemoteConfig",
                    "Encountered an error while parsing the defaults XML file.",
                    e)
            }
            return factoryConfigs
        }

        @JvmStatic
        fun loadBitmapFromAssets(context: Context?, fileName: String): Bitmap? {
            var inputStream: InputStream? = null
            var bitmap: Bitmap? = null
            try {
                // A null context leaves the stream null, and decodeStream then returns null.
                inputStream = context?.assets?.open(fileName)
                // Any failure, such as a missing asset, is swallowed, and the method returns null.
                bitmap = BitmapFactory.decodeStream(inputStream)
            } catch (e: Exception) {
            } finally {
                // Close the stream if it was opened
                inputStream?.let {
                    try {
                        // Errors while closing are ignored so they cannot mask the result.
                        it.close()
                    } catch (e: Exception) {
                    }
                }
            }
            return bitmap
        }

        @JvmStatic
        fun Any?.objectsEqual(other: Any?): Boolean = when {
            // The identity check comes first, so two nulls are equal; a null receiver with a
            // non-null other is unequal; otherwise equals() decides.
            this === other -> true
            this == null -> false
            else -> this == other
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <E> Array<E>.copyOfArray(newSize: Int): Array<E> =
            copyOf(newSize) as Array<E>

        @JvmStatic
        fun getSystemProperty(name: String): String? = try {
            // A SecurityException is treated like an unset property and yields null.
            System.getProperty(name)
        } catch (e: SecurityException) {
            null
        }

        @JvmStatic
        fun getSystemLongProperty(name: String, default: Long, min: Long = 1L, max: Long = Long.MAX_VALUE): Long {
            // An unset property returns the default without checking it against min and max.
            val prop = getSystemProperty(name) ?: return default
            // Values that are not whole numbers, such as "abc", throw IllegalStateException.
            val value = prop.toLongOrNull() ?: throw IllegalStateException("System property '$name' has unrecognized value '$prop'")
            // With default bounds, "0" throws because min is 1, while "500" is returned.
            if (value !in min..max) throw IllegalStateException("System property '$name' should be in range $min..$max, but is '$value'")
            return value
        }

        /** Marks a just-finished registration; the dashboard clears the mark once it has refreshed. */
        @JvmStatic
        fun onRegistrationDone(context: Context) {
            // Only sets the flag; clearing it is left to the caller's counterpart.
            CredentialsPreferences(context).setFirstRegister(true)
        }

        @JvmStatic
        fun getSystemIntProperty(name: String, default: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int =
            getSystemLongProperty(name, default.toLong(), min.toLong(), max.toLong()).toInt()

        @JvmStatic
        fun getSystemBooleanProperty(name: String, default: Boolean): Boolean {
            val prop = getSystemProperty(name)
            // parseBoolean treats "true" in any letter case as true and every other set value as
            // false; only an unset property gives the default.
            return if (prop != null) java.lang.Boolean.parseBoolean(prop) else default
        }

        @JvmStatic
        fun buildIndexKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String {
            val value = qualifier?.value ?: ""
            // Builds a key of the form full class name, colon, qualifier value or empty, colon,
            // scope qualifier's string form.
            return clazz.getFullName() + ":" + value + ":" + scopeQualifier
        }

        @JvmStatic
        fun throwUnknownLibrary(name: String?) {
            // Always throws; a null name reads as "Unknown library: null".
            throw IllegalArgumentException("Unknown library: $name")
        }

        /** True when [permission] is granted to the app. */
        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean = hasPermissions(context, permission)

        /** True when [context] is there and every one of [permissions] is granted to the app. */
        @JvmStatic
        fun hasAllPermissions(context: Context?, vararg permissions: String): Boolean = hasPermissions(context, *permissions)

        /** Shows [count], the auto-boost limit just saved, in a short toast. */
        @JvmStatic
        fun showAmount(context: Context, count: Int) =
                Toast.makeText(context, count.toString(), Toast.LENGTH_SHORT).show()

        /** True when [text] is null or empty. */
        @JvmStatic
        fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

        /**
         * Shows [message] followed by [linkText] in [view]; a tap on the link runs [onClick], or
         * opens [url] when there is none.
         */
        @JvmStatic
        fun faqSection(view: android.widget.TextView, message: String?, linkText: String?, url: String?, onClick: View.OnClickListener?) {
            // A null message becomes empty text.
            val text = android.text.SpannableStringBuilder(message.orEmpty())
            // Without link text, the result is plain text and the movement method is left
            // unchanged.
            if (!linkText.isNullOrEmpty()) {
                // The separating space is added only when there is a message before the link.
                if (text.isNotEmpty()) text.append(' ')
                val start = text.length
                text.append(linkText)
                // The span covers exactly the link text; EXCLUSIVE_EXCLUSIVE keeps it from
                // spreading to text added later.
                text.setSpan(object : android.text.style.ClickableSpan() {
                    override fun onClick(widget: View) {
                        // A listener takes priority over the URL; when both are absent, a tap does
                        // nothing.
                        if (onClick != null) {
                            onClick.onClick(widget)
                        } else if (!url.isNullOrEmpty()) {
                            widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                    }
                }, start, text.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The link receives taps only with LinkMovementMethod installed.
                view.movementMethod = android.text.method.LinkMovementMethod.getInstance()
            }
            // The text is set last, after the span has been attached.
            view.text = text
        }

        /** [showDialogIfAdded] with the fragment passed first. */
        @JvmStatic
        @JvmName("showDialogIfAddedTo")
        fun showDialogIfAdded(fragment: Fragment, dialog: DialogFragment, tag: String?) = fragment.showDialogIfAdded(dialog, tag)

        /** Shows [dialog] under [tag] while [fragment] is added. */
        @JvmStatic
        fun showDialog(fragment: Fragment, dialog: DialogFragment, tag: String?) = fragment.showDialogIfAdded(dialog, tag)

        /** Adds [disposable] to [disposables], which dispose it when they are cleared. */
        @JvmStatic
        fun addDisposable(disposables: io.reactivex.disposables.CompositeDisposable, disposable: io.reactivex.disposables.Disposable) =
                disposables.add(disposable)

        /** The Zendesk chat client. */
        @JvmStatic
        fun chatProvider(): zendesk.chat.Chat = zendesk.chat.Chat.INSTANCE

        /** The color [colorRes] resolved against [context]'s theme. */
        @JvmStatic
        fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
    }
}
