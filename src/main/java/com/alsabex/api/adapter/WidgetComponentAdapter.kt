/*
 * A Gson factory that serves three reading paths, chosen in create by the requested raw type. For
 * BaseComponent and CardItem it builds a dispatching adapter: each value is first read as a
 * JsonElement tree, then handed whole to the adapter of the class its "type" maps to. For
 * WidgetModel and its component model it reads by hand through readWidget, which calls
 * readComponent for each component object, and writes through the adapter Gson would use without
 * this factory. The factory keeps no state of its own, and the companion maps are fixed.
 */
package com.alsabex.api.adapter

import app.feed.cards.*
import app.navigation3.*
import app.widget.WidgetAction
import app.widget.WidgetModel
import com.alsabex.selfcare.v2.quiltV2.repo.model.components.AddonTile
import com.alsabex.selfcare.v2.quiltV2.repo.model.components.TelcoDetail
import com.alsabex.selfcare.v2.quiltV2.repo.model.components.TileProgressTracker
import com.alsabex.selfcare.v2.quiltV2.repo.model.components.TileRewardTracker
import com.alsabex.selfcare.v2.quiltV2.repo.model.components.TileUserGrid
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import widgetmodel.ExploreTile
import widgetmodel.WidgetHeader

/**
 * Reads the quilt's widgets and cards by their "type": a page's widget ([BaseComponent]) and a
 * widget's card ([CardItem]) as the class [WIDGET_TYPES] / [CARD_TYPES] names, null for a type with
 * no class (the page drops it). Also reads [WidgetModel]s: a widget's header as a [WidgetHeader],
 * and each component's "data" as the class its "type" names; the data of a type with no class here
 * stays a [JsonElement]. Writing uses Gson's own adapter of the value's class.
 */
class WidgetComponentAdapter : TypeAdapterFactory {

    /**
     * Any raw type other than these four gives null, so Gson asks its other factories and this one
     * leaves those types alone.
     */
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val raw = type.rawType
        // A non-null map marks the dispatching path; null marks the WidgetModel path below.
        val kinds = when (raw) {
            BaseComponent::class.java -> WIDGET_TYPES
            CardItem::class.java -> CARD_TYPES
            WidgetModel::class.java, WidgetModel.WidgetComponentModel::class.java -> null
            else -> return null
        }
        // The tree adapter reads the whole object before any class is picked, so "type" may come
        // after the other fields.
        val elements = gson.getAdapter(JsonElement::class.java)
        if (kinds != null) return object : TypeAdapter<T>() {
            @Suppress("UNCHECKED_CAST")
            override fun write(out: JsonWriter, value: T?) {
                // Writing asks for the adapter of the runtime class, e.g. ListComponent rather
                // than BaseComponent; that class is none of the four raw types, so this factory
                // returns null for it and the call does not come back here.
                if (value == null) out.nullValue() else (gson.getAdapter(value.javaClass) as TypeAdapter<T>).write(out, value)
            }

            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): T? {
                // A JSON null, array or primitive reads as null instead of failing.
                val obj = elements.read(reader)?.takeIf { it.isJsonObject } ?: return null
                // A missing "type", a JSON null or a nested object or array leaves kind null, and
                // no map entry matches it; a number primitive gives its text, so 5 is looked up as
                // "5".
                val kind = obj.asJsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asString
                // {"type":"spacer"} goes to SpacerComponent's adapter over the buffered tree;
                // {"type":"unknown"} finds no class and gives null.
                return kinds[kind]?.let { gson.getAdapter(it).fromJsonTree(obj) } as T?
            }
        }
        // The delegate skips this factory; gson.getAdapter(type) would return this same adapter,
        // and write would call itself.
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): T? {
                val json = elements.read(reader)
                // A JSON null or a non-object gives null, as on the dispatching path.
                if (json == null || !json.isJsonObject) return null
                val obj = json.asJsonObject
                // The raw type picks the reader; the cast is unchecked because T is whichever of
                // the two types was requested.
                return (if (raw == WidgetModel::class.java) readWidget(gson, obj) else readComponent(gson, obj)) as T
            }
        }
    }

    /**
     * A missing or non-primitive "type" becomes an empty string, and a missing "header" parses to
     * null. A "components" value that is not an array gives an empty list, and non-object entries
     * are dropped, so [ {…}, 3, null ] yields one component.
     */
    private fun readWidget(gson: Gson, obj: JsonObject): WidgetModel<WidgetHeader?> = WidgetModel(
        obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty(),
        gson.fromJson(obj.get("header"), WidgetHeader::class.java),
        obj.get("components")?.takeIf { it.isJsonArray }?.asJsonArray
            ?.filter { it.isJsonObject }?.map { readComponent(gson, it.asJsonObject) }.orEmpty()
    )

    /**
     * A type listed in DATA_TYPES, e.g. "explore-tile", has its "data" parsed into that class
     * (ExploreTile). Any other type keeps the raw element, which is null when "data" is absent. If
     * parsing gives null, as for a JSON null, the elvis falls back to the raw element. A missing
     * "action" parses to null.
     */
    private fun readComponent(gson: Gson, obj: JsonObject): WidgetModel.WidgetComponentModel<Any?> {
        val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val data = obj.get("data")
        return WidgetModel.WidgetComponentModel(
            type,
            DATA_TYPES[type]?.let { gson.fromJson(data, it) } ?: data,
            gson.fromJson(obj.get("action"), WidgetAction::class.java)
        )
    }

    /**
     * Lookups in these maps match the exact, case-sensitive "type" string. A new type needs only
     * an entry here, because its class's own Gson adapter then reads the buffered tree.
     */
    companion object {
        /** The class of each page widget type ("items": page-level, "sections": the page's list). */
        @JvmField val WIDGET_TYPES: Map<String, Class<out BaseComponent>> = mapOf(
            "list" to ListComponent::class.java,
            "sticky-bottom" to StickyBottomComponent::class.java,
            "treasure" to TreasureComponent::class.java,
            "treasure-button" to TreasureButtonComponent::class.java,
            "vertical-list" to TextComponent::class.java,
            "stack" to ImageComponent::class.java,
            "grid" to ConfigurableComponent::class.java,
            "grid-expandable" to BannerComponent::class.java,
            "carousel" to CardComponent::class.java,
            "buttons" to ButtonComponent::class.java,
            "divider" to DividerComponent::class.java,
            "spacer" to SpacerComponent::class.java,
            "placeholder" to PlaceholderComponent::class.java,
        )

        /** The class of each card type (a widget's "components" and its header's). */
        @JvmField val CARD_TYPES: Map<String, Class<out CardItem>> = mapOf(
            "tile-telco-detail" to TelcoDetail::class.java,
            "tile-progress-tracker" to TileProgressTracker::class.java,
            "tile-reward-tracker" to TileRewardTracker::class.java,
            "tile-gauge" to GaugeCard::class.java,
            "tile-banner" to BannerCard::class.java,
            "tile-expandable-image" to ExpandableImageCard::class.java,
            "tile-addon" to AddonTile::class.java,
            "tile-alert" to AlertCard::class.java,
            "tile-description" to DescriptionCard::class.java,
            "tile-notification-count" to NotificationCard::class.java,
            "tile-nav-right" to TitleDescriptionCard::class.java,
            "tile-elevated-card-text" to ElevatedTextCard::class.java,
            "tile-elevated-card-image" to ElevatedImageCard::class.java,
            "tile-header" to HeaderCard::class.java,
            "tile-header-center" to HeaderCenterCard::class.java,
            "tile-text" to Price::class.java,
            "tile-button" to ButtonCard::class.java,
            "tile-button-secondary" to SecondaryButtonCard::class.java,
            "tile-buttons" to ButtonsCard::class.java,
            "tile-section" to SectionCard::class.java,
            "tile-tiles" to EvnoRoCard::class.java,
            "tile-action-link" to ActionLinkCard::class.java,
            "tile-link" to LinkCard::class.java,
            "tile-address" to HelpIconCard::class.java,
            "tile-image-text" to ImageTextCard::class.java,
            "tile-image-banner" to ImageBannerCard::class.java,
            "tile-image-padding" to ImageCard::class.java,
            "tile-image" to ImageTileCard::class.java,
            "tile-action-icon-right" to IconCard::class.java,
            "tile-user-grid" to TileUserGrid::class.java,
            "tile-colour" to ColourCard::class.java,
            "tile-title-colour" to TitleColourCard::class.java,
            "tile-credit-card" to CreditCardCard::class.java,
            "tile-card-list" to CardListCard::class.java,
            "tile-profile" to ProfileCard::class.java,
            "tile-toggle-local" to LocalToggleCard::class.java,
            "tile-toggle-help" to HelpToggleCard::class.java,
            "tile-disclaimer" to DisclaimerCard::class.java,
            "tile-title" to TitleCard::class.java,
        )

        /** The data class of each component type. */
        private val DATA_TYPES: Map<String, Class<*>> = mapOf("explore-tile" to ExploreTile::class.java)
    }
}
