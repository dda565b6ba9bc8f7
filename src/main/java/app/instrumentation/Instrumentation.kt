package app.instrumentation

import androidx.annotation.StringRes
import app.analytics.ActivityDetail
import app.analytics.ClickStreamInfo
import app.analytics.ElementHierarchy
import app.analytics.StreamActivity
import com.alsabex.instrumentation.PageInstrumentationDispatcher
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import logging.AppLog
import reporting.ErrorReporter

/**
 * Singleton class to record user navigation through the app and uses the Instrumentation.recordAndFlush
 * and Instrumentation.record for to show the application element that was clicked
 */
@Instrumented
object Instrumentation {
    @JvmField
    val gson: Gson = GsonBuilder().setPrettyPrinting().create()


    /**
     * Must be set before recording. Otherwise record's config!! throws, the exception is caught
     * and only reported, and no event is sent.
     */
    @JvmField
    var config: PageInstrumentationDispatcher? = null

    /**
     * Method to start recording and tracking
     *
     * @param uuid : Unique identifier of the object
     * @param identifierType : Type of the object
     * @param position : Position of object in list if it belongs to a list
     * @param actionType : Type of the action (Click, etc)
     * @param elements : Xpath of object in the application
     */
    @JvmStatic
    fun track(
        uuid: String, identifierType: ViewIdentifierType, position: Int?, actionType: UserAction,
        elements: List<String>?
    ) {
        // position passes through unchanged here. The flush and resource variants always send null
        // instead.
        record(uuid, identifierType, position, actionType, elements)
    }

    /** A screen shown: [track] under the name the screens use. */
    @JvmStatic
    fun trackView(
        uuid: String, identifierType: ViewIdentifierType, position: Int?, actionType: UserAction,
        elements: List<String>?
    ) = track(uuid, identifierType, position, actionType, elements)

    /**
     * [track] with tags recorded alongside the event.
     */
    @JvmStatic
    fun track(
        uuid: String, identifierType: ViewIdentifierType, position: Int?, actionType: UserAction,
        elements: List<String>?, tags: Any?
    ) {
        record(uuid, identifierType, position, actionType, elements, tags)
    }

    /** [track] with a JSON payload of the action's details, as the Java click handlers log it. */
    @JvmStatic
    fun logUserAction(
        uuid: String, identifierType: ViewIdentifierType, position: Int?, actionType: UserAction,
        elements: List<String>?, payload: com.google.gson.JsonObject?
    ) = track(uuid, identifierType, position, actionType, elements, payload)

    /** [track] under the name the Java click handlers call it by. */
    @JvmStatic
    fun trackEvent(
        uuid: String, identifierType: ViewIdentifierType, position: Int?, actionType: UserAction,
        elements: List<String>?, tags: Any?
    ) = track(uuid, identifierType, position, actionType, elements, tags)

    /**
     * [trackResource] as the help screens call it: [parentIds] are the enclosing screens' ids and
     * [params] the event's tags.
     */
    @JvmStatic
    fun logEvent(
        @StringRes stringRes: Int, identifierType: ViewIdentifierType, actionType: UserAction,
        @StringRes parentIds: List<Int>? = null, params: Map<*, *>? = null
    ) = trackResource(stringRes, identifierType, actionType, elements = parentIds, tags = params)

    /**
     * Records the event once per map in [tags], each time with the same id and path; nothing when no
     * map is given.
     */
    @JvmStatic
    fun logEvents(
        uuid: String, identifierType: ViewIdentifierType, position: Int?, actionType: UserAction,
        elements: List<String>?, vararg tags: Map<*, *>
    ) {
        tags.forEach { record(uuid, identifierType, position, actionType, elements, it) }
    }

    /**
     * [track] for callers with a nullable id or labels: a null id records as "", null labels are dropped.
     */
    @JvmStatic
    fun trackAction(
        uuid: String?, identifierType: ViewIdentifierType, position: Int?, actionType: UserAction,
        elements: List<String?>?, tags: Any?
    ) {
        record(uuid ?: "", identifierType, position, actionType, elements?.filterNotNull(), tags)
    }

    /**
     * Records an element.
     * */
    @JvmStatic
    fun record(
        uuid: String,
        identifierType: ViewIdentifierType,
        position: Int?,
        actionType: UserAction,
        elements: List<String>?,
        tags: Any? = null
    ) {
        try {
            val activityDetail = ActivityDetail(
                identifier = uuid,
                identifierType = identifierType.name,
                position = position,
                action = actionType.name,
                tags = tags
            )
            // Copy the elements and walk them in reverse order to build the hierarchy chain
            val e = arrayListOf<String>()
            elements?.let { e.addAll(it) }
            // Elements [a, b, c] become the chain c -> b -> a, with the outermost ElementHierarchy
            // holding the last element. Null or empty elements leave source null.
            val elementList = e.asReversed()
            val iterator = elementList.listIterator()
            var source: ElementHierarchy? = null
            if (elementList.isNotEmpty()) {
                var hierarchy = ElementHierarchy()
                source = hierarchy
                while (iterator.hasNext()) {
                    hierarchy.uuid = iterator.next()
                    if (iterator.hasNext()) {
                        hierarchy.elementHierarchy = ElementHierarchy()
                        hierarchy = hierarchy.elementHierarchy!!
                    }
                }
            }
            val currentActivity = StreamActivity(activityDetail = activityDetail,elementHierarchy = source )
            val clickStreamInfo = ClickStreamInfo(System.currentTimeMillis(),currentActivity)
            AppLog.tag("INSTRUMENTATION").log(GsonInstrumentation.toJson(gson, clickStreamInfo.activity))
            // Message what 0 carries the event to the dispatcher's handler. recordAndFlush and
            // trackResourceAndFlush use what 1 to request a flush.
            config!!.handler.also {
                it.sendMessage(it.obtainMessage(0, clickStreamInfo))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Reporting is best effort. An IllegalStateException from the reporter is dropped, so
            // record never throws.
            try {
                ErrorReporter.getInstance().log(e.toString())
            } catch (ex: IllegalStateException) {

            }
        }
    }

    /**
     * Method to start recording and tracking, and then flush
     *
     * @param uuid : Unique identifier of the object
     * @param identifierType : Type of the object
     * @param position : Position of object in list if it belongs to a list
     * @param actionType : Type of the action (Click, etc)
     * @param elements : Xpath of object in the application
     */
    @JvmStatic
    fun recordAndFlush(
        uuid: String, identifierType: ViewIdentifierType, position: Int?,
        actionType: UserAction, elements: List<String>?
    ) {
        // The flush is queued on the same handler right after the record message. When config is
        // null, neither is sent.
        record(uuid, identifierType, null, actionType, elements)
        // flush messages by message handler id = 1
        config?.also {
            it.handler.also {
                it.sendMessage(it.obtainMessage(1))
            }
        }
    }

    /**
     * pageName is the path when no elements are given. The event is recorded with null position, and nothing happens
     * while config is null.
     */
    fun trackResource(
        @StringRes stringRes: Int, identifierType: ViewIdentifierType, actionType: UserAction,
        pageName: String? = null,
        @StringRes elements: List<Int>? = null,
        tags: Map<*, *>? = null
    ) {
        config?.also {
            val uuid = it.getString(stringRes)
            // Path entries resolve through config.getString, while the uuid resolves through
            // config's context.
            val path = elements?.map { res -> config!!.getString(res) }?.toList() ?: pageName?.let { p -> listOf(p) }
            record(uuid, identifierType, null, actionType, path, tags)
        }
    }

    @JvmStatic
    fun trackResourceAndFlush(
        @StringRes stringRes: Int, identifierType: ViewIdentifierType, actionType: UserAction,
        position: Int? = null, elements: List<Int>? = null,
        tags: Map<*, *>? = null
    ) {
        config?.also {
            val uuid = it.getString(stringRes)
            val path = elements?.map { res -> config!!.getString(res) }?.toList()
            record(uuid, identifierType, null, actionType, path, tags)
            // config is read again here, so the flush is skipped if it was cleared after
            // recording.
            config?.also {
                it.handler.also { hdlr ->
                    hdlr.sendMessage(hdlr.obtainMessage(1))
                }
            }
        }
    }

    /**
     * Records a string resource, using the sphere identifier type by default.
     * */
    fun trackResourceSphere(
        @StringRes stringRes: Int, identifierType: ViewIdentifierType = ViewIdentifierType.sphere,
        position: Int? = null,
        actionType: UserAction,
        @StringRes previousViewId: List<Int>? = null,
        params: Map<*, *>? = null
    ) {
        // Defaults to the sphere type. position is ignored and nothing is recorded without config.
        config?.also {
            val uuid = it.getString(stringRes)
            val path = previousViewId?.map { res -> config!!.getString(res) }?.toList()
            record(uuid, identifierType, null, actionType, path, params)
        }
    }


    /** [track] with the event's properties recorded as its tags. */
    @JvmStatic
    fun trackWithProperties(
        uuid: String, identifierType: ViewIdentifierType, position: Int?, actionType: UserAction,
        elements: List<String>?, properties: Map<String, Any?>?
    ) = record(uuid, identifierType, position, actionType, elements, properties)

    /** This object, as Java dispatchers pass it to [trackResource]. */
    @JvmField
    val instance: Instrumentation = this

    /**
     * [trackResource] in the form Java dispatchers call it: the receiver first and a trailing flags
     * word; arguments the flags mark as left out arrive as null, which is their default anyway.
     */
    @JvmStatic
    fun trackResource(
        receiver: Instrumentation, @StringRes stringRes: Int, identifierType: ViewIdentifierType, actionType: UserAction,
        pageName: String?, elements: List<Int>?, tags: Map<*, *>?, flags: Int
    ) = receiver.trackResource(stringRes, identifierType, actionType, pageName, elements, tags)

    /** A tap: [track] under the name the help screen uses. */
    @JvmStatic
    fun trackClick(
        uuid: String, identifierType: ViewIdentifierType, position: Int?, actionType: UserAction,
        elements: List<String>?
    ) = track(uuid, identifierType, position, actionType, elements)
}
