/*
 * Collects two unrelated kinds of helpers. Instance methods turn chart representation models into
 * card view data and card type enums. Static helpers read and write Parcelables in a nested
 * "map_state" bundle inside a saved-state Bundle, and build a persisted device id. copyMapOptions
 * is built from the get and put helpers, which both pin the bundles' class loader before touching
 * them. The companion also exposes attribute id arrays, a JPEG ImageFormat and a shared INSTANCE.
 */
package app.dashboard.card

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import app.image.ImageFormat
import app.text.StringUtils
import app.util3.AppUtils
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.Representation
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dashboard.base.data.BaseCardNumberField
import com.alsabex.selfcare.ui.dashboard.base.data.BaseCardRepresentationView
import com.alsabex.selfcare.ui.dashboard.base.data.BaseCardTextField
import java.util.Objects
import java.util.UUID

/**
 * Maps dashboard representation models to card views and keeps map state in bundles.
 */
open class CardMapperUtils {

    companion object {
        @JvmField
        val ACTION_ATTRS = intArrayOf(android.R.attr.name, R.attr.action, R.attr.data,
            R.attr.dataPattern, R.attr.targetPackage)

        @JvmField
        val NAV_GRAPH_ATTRS = intArrayOf(R.attr.navGraph)
        @JvmField
        val GRAPH_ATTRS = intArrayOf(R.attr.graph)
        @JvmField
        val JPEG_FORMAT = ImageFormat("JPEG", "jpeg")
        @JvmField
        val INSTANCE = CardMapperUtils()

        /**
         * Returns the id stored under "device_uuid" if it is not blank. Otherwise it derives one,
         * appends suffix and stores it, so later calls return the first stored value with its
         * original suffix, whatever suffix they pass. Without a context nothing is read or stored,
         * and a new value is built on each call.
         */
        @JvmStatic
        fun getDeviceUuid(context: Context?, suffix: String): String? {
            if (context == null) {
                return AppUtils.randomId().toString() + suffix
            }
            val sharedPreferences =
                context.getSharedPreferences("permanent_device_uuid_preference", Context.MODE_PRIVATE)
            var deviceUuid = sharedPreferences.getString("device_uuid", "")
            if (deviceUuid == null || StringUtils.isBlank(deviceUuid)) {
                // Use android_id when no device uuid in sharedPreferences.
                val androidId =
                    Settings.Secure.getString(context.contentResolver, "android_id")
                deviceUuid = if (androidId != null) {
                    // The android_id hash fills the high 64 bits and the current time the low 64,
                    // e.g. UUID(5, 7) prints as 00000000-0000-0005-0000-000000000007.
                    UUID(androidId.hashCode().toLong(), System.currentTimeMillis()).toString() + suffix
                } else {
                    // android_id is null, fall back to a random id.
                    AppUtils.randomId().toString() + suffix
                }
                sharedPreferences.edit().putString("device_uuid", deviceUuid).apply()
            }
            return deviceUuid
        }

        /**
         * Sets this class's loader on the outer bundle and on the nested one before reading, so
         * the Parcelable can be unmarshalled. Returns null when there is no "map_state" bundle or
         * no entry for key.
         */
        @JvmStatic
        fun getParcelableFromMapState(savedInstanceState: Bundle, key: String?): Parcelable? {
            val copyRootLoader = CardMapperUtils::class.java.classLoader
            // Throws NullPointerException with the message "null reference" if the class has no
            // loader.
            Objects.requireNonNull(
                copyRootLoader,
                "null reference"
            )
            savedInstanceState.classLoader = copyRootLoader
            val mapState = savedInstanceState.getBundle("map_state") ?: return null
            mapState.classLoader = copyRootLoader
            return mapState.getParcelable<Parcelable>(key)
        }

        /**
         * Does nothing if either bundle is null. Each of the three map-state entries and the two
         * top-level keys is copied only when present in from, so existing values in to are kept
         * for absent keys.
         */
        @JvmStatic
        fun copyMapOptions(from: Bundle?, to: Bundle?) {
            if (from == null || to == null) {
                return
            }
            val mapOptions = getParcelableFromMapState(from, "MapOptions")
            if (mapOptions != null) {
                putParcelableToMapState(to, "MapOptions", mapOptions)
            }
            val initialSVPO = getParcelableFromMapState(
                from,
                "StreetViewPanoramaOptions"
            )
            if (initialSVPO != null) {
                putParcelableToMapState(to, "StreetViewPanoramaOptions", initialSVPO)
            }
            val cameraPosition = getParcelableFromMapState(from, "camera")
            if (cameraPosition != null) {
                putParcelableToMapState(to, "camera", cameraPosition)
            }
            if (from.containsKey("position")) {
                to.putString("position", from.getString("position"))
            }
            val key = "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT"
            if (from.containsKey(key)) {
                to.putBoolean(key, from.getBoolean(key, false))
            }
        }

        /**
         * Shares the class-loader rule and the "map_state" nesting with getParcelableFromMapState,
         * so values written here can be read back there.
         */
        @JvmStatic
        fun putParcelableToMapState(out: Bundle, key: String, options: Parcelable) {
            val copyRootLoader = CardMapperUtils::class.java.classLoader
            Objects.requireNonNull(
                copyRootLoader,
                "null reference"
            )
            out.classLoader = copyRootLoader
            // An existing map_state bundle is reused, so entries already stored under other keys
            // survive. putBundle writes it back, which matters when the bundle was newly created.
            var mapState = out.getBundle("map_state")
            if (mapState == null) {
                mapState = Bundle()
            }
            mapState.classLoader = copyRootLoader
            mapState.putParcelable(key, options)
            out.putBundle("map_state", mapState)
        }
    }

    /**
     * Null fill option entries are kept as FillOption(0, 0, null, null), so the result has as many
     * entries as the input list, in the same order.
     */
    fun toCardRepresentation(representation: Representation.ChartInfo?): BaseCardRepresentationView.ChartInfo? {
        if (representation == null) {
            return null
        }
        val fillOpts = representation.fillOptions
        val fillOptsResult = arrayListOf<BaseCardRepresentationView.FillOption>()
        if (fillOpts != null) {
            for (fillOpt in fillOpts) {
                fillOptsResult.add(
                    BaseCardRepresentationView.FillOption(
                        fillOpt?.left ?: 0F,
                        fillOpt?.total ?: 0F,
                        fillOpt?.color,
                        fillOpt?.outerColor
                    )
                )
            }
        }

        val usageInfo = representation.usage
        // A missing usage block gives the field's default; a present block with no value gives -1,
        // e.g. a block with only a red style becomes (-1F, red).
        val usage = if (usageInfo == null) {
            BaseCardNumberField()
        } else {
            BaseCardNumberField(
                usageInfo.value ?: -1F,
                usageInfo.style?.color
            )
        }

        val total = representation.total
        // A total field is always built, with null text and color when the total block is missing.
        val totalField =
            BaseCardTextField(total?.value, total?.style?.color)
        return BaseCardRepresentationView.ChartInfo(
            fillOptsResult,
            usage,
            totalField
        )
    }

    /**
     * Exact, case-sensitive match; null, empty and unknown strings all map to NONE.
     */
    fun toCardType(type: String?): BaseCardRepresentationView.Type {
        if (type == null) {
            return BaseCardRepresentationView.Type.NONE
        }
        return when (type) {
            "chart" -> {
                BaseCardRepresentationView.Type.CHART
            }
            "incoming" -> {
                BaseCardRepresentationView.Type.INCOMING
            }
            "outgoing" -> {
                BaseCardRepresentationView.Type.OUTGOING
            }
            "throttle" -> {
                BaseCardRepresentationView.Type.THROTTLE
            }
            "unlimited_call" -> {
                BaseCardRepresentationView.Type.UNLIMITED_CALL
            }
            "unlimited_day" -> {
                BaseCardRepresentationView.Type.UNLIMITED_DAY
            }
            "unlimited_month" -> {
                BaseCardRepresentationView.Type.UNLIMITED_MONTH
            }
            // Roaming
            "roaming_pack" -> {
                BaseCardRepresentationView.Type.ROAMING_PACK
            }
            else -> {
                BaseCardRepresentationView.Type.NONE
            }
        }
    }
}
