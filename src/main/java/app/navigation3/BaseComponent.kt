/*
 * Gson model base for page components: type, header, tag and child cards are filled from JSON by
 * their serialized names. Subclasses override renderComponent to draw into a host view; the
 * default only logs that the subclass is unsupported and returns null.
 */
package app.navigation3

import android.os.Bundle
import android.view.View
import app.analytics.actions.ActionTracker
import app.feed.cards.CardItem
import com.google.gson.annotations.SerializedName
import logging.AppLog
import tags.ComponentTag

abstract class BaseComponent{

    @SerializedName("type")
    private var type: String? = null

    @SerializedName("header")
    internal var header: ComponentHeader? = null

    @SerializedName("tag")
    private var tag: ComponentTag? = null

    /**
     * Starts empty, but a JSON null sets it to null, so callers check both.
     */
    @SerializedName("components")
    internal var components: List<CardItem?>? = emptyList()


    fun getComponents(): List<CardItem?>? {
        return components
    }

    fun getHeader(): ComponentHeader? {
        return header
    }

    fun getTag(): ComponentTag? {
        return tag
    }

    /**
     * Passes a null bundle to renderComponent.
     */
    fun renderView(v: View, instrumentation: ActionTracker?): View? {
        renderComponent(v, instrumentation, null)
        return null
    }


    open fun renderComponent(v: View, instrumentation: ActionTracker?, bundle: Bundle?): View? {
        AppLog.logger.log("Not supported by " + javaClass.simpleName)
        return null
    }

    /**
     * Header block from JSON; cards and getComponents return the same list.
     */
    class ComponentHeader {
        @SerializedName("title")
        internal var title: String? = null

        @SerializedName("components")
        private var components: List<CardItem?>? = null

        /** The header's cards, as the Java page observer reads them. */
        fun getComponents(): List<CardItem?>? = components

        fun getTitle(): String? {
            return title
        }

        val cards: List<CardItem?>?
            get() = components
    }
}
