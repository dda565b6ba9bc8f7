/*
 * Bundles several RxJava mapping functions into one class that switches on an integer code, so
 * each shared instance in the companion stands for one conversion. Codes 2 and 5 return an
 * Observable and so suit flatMap, while the other codes return plain values for map. Each branch
 * casts its input unchecked, so an input of the wrong type throws ClassCastException.
 */
package app.mapper

import app.asset.QuiltDataSource
import app.home.QuiltUiModel.State.Loaded
import profile2.SetProfileImageResponse
import app.quilt2.SanitizedQuiltResponse
import parser.RateParser
import app.roaming.model.RoamingResponse
import app.roaming.SettingRoamingItem as RoamingInfoItem
import app.sphere.SphereUiModel.Item.CardListItem
import app.util.CallHelper
import com.alsabex.selfcare.help.data.HelpResponse
import com.alsabex.selfcare.model.HelpFeaturedItems
import com.alsabex.selfcare.v2.quiltV2.repo.model.QuiltResponseV2
import com.alsabex.selfcare.v2.sphere.service.model.Card
import org.json.JSONArray
import kotlin.collections.emptyList

// Each instance applies the mapping selected by its type code.
class MappingFunction(@JvmField val _type: Int) : io.reactivex.functions.Function<Any, Any> {

    /**
     * Any code outside 0 to 6 reaches the else branch and throws IllegalStateException.
     */
    override fun apply(t: Any): Any = when (_type) {
        0 -> RateParser.parse(t as JSONArray, false)
        // Yields fileId, or an empty string when it is null; an empty fileId fails takeIf but then
        // comes back unchanged, so "" maps to "" and "abc" to "abc".
        1 -> (t as SetProfileImageResponse).fileId?.takeIf { it.isNotEmpty() }
            ?: t.fileId ?: ""
        2 -> io.reactivex.Observable.just(HelpFeaturedItems(t as HelpResponse.Featured))
        3 -> { val r = t as QuiltResponseV2
            SanitizedQuiltResponse(r.metadata, CallHelper.sanitize(r.sections), CallHelper.sanitize(r.items), r.errors, r.code, r.analytics) }
        // selected is read two ways: a Boolean sets isRoaming and leaves text empty, while a
        // String sets text and leaves isRoaming null; a missing roamingCap gives an empty title,
        // subtitle and list.
        4 -> { val r = t as RoamingResponse
            RoamingInfoItem(
                title = r.roamingCap?.title ?: "",
                subtitle = r.roamingCap?.subtitle ?: "",
                isRoaming = r.roamingCap?.selected as? Boolean,
                processingText = r.roamingCap?.processingText,
                isEnabled = true,
                type = r.roamingCap?.type,
                list = r.roamingCap?.list?.toList() ?: emptyList(),
                text = (r.roamingCap?.selected as? String) ?: "",
                apiKey = "roaming_cap"
            ) }
        // Only a Success result emits Loaded with its response; any other result becomes an error
        // stream carrying a bare Throwable.
        5 -> { val r = t as QuiltDataSource.QuiltResult
            if (r is QuiltDataSource.QuiltResult.Success) io.reactivex.Observable.just(Loaded(r.response))
            else io.reactivex.Observable.error(Throwable()) }
        6 -> CardListItem(t as Card)
        else -> throw IllegalStateException()
    }

    companion object {
        @JvmField val jsonArrayMapper = MappingFunction(0)
        @JvmField val stringMapper = MappingFunction(1)
        @JvmField val featuredMapper = MappingFunction(2)
        @JvmField val quiltMapper = MappingFunction(3)
        @JvmField val roamingCapMapper = MappingFunction(4)
        @JvmField val notificationMapper = MappingFunction(5)
        @JvmField val cardMapper = MappingFunction(6)
        @JvmField val defaultMapper = MappingFunction(7)
        /** A card lock/unlock answer is the updated card itself. */
        @JvmField val CARD_LOCK_MAPPER = io.reactivex.functions.Function<Card, Card> { it }
    }
}
