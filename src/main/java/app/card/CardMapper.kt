/*
 * Turns optional survey card content into an NpsCard whose text and image fields are never null,
 * using "" wherever the content, media, footer or a button is missing. Images are picked from the
 * media list by the LOW and HIGH keys. The SurveyApi passed in is only handed back through api.
 */
package app.card

import app.nps.model.NpsCard
import app.nps.model.NpsCard.ImageDataHolder
import app.nps.model.NpsCard.PopupFooter
import app.nps.model.NpsCard.PopupFooter.ActionButton
import app.nps.model.NpsCard.PopupFooter.DismissButton
import com.alsabex.selfcare.v2.nps.dto.converters.PopupConverter.MediaUrlTypes
import com.alsabex.selfcare.v2.nps.view.component.CardType
import npscontent.CardContent
import survey.api.SurveyApi

internal class CardMapper(@JvmField internal val source: SurveyApi) {

    fun mapCard(type: CardType, content: CardContent?): NpsCard {
        val cardId = content?.cardId ?: ""
        val title = content?.title ?: ""
        val description = content?.description ?: ""
        val media = content?.media
        // The first entry whose key equals LOW wins; null entries and later matches are ignored.
        val imageSmall = media?.firstOrNull {
            it?.key.equals(MediaUrlTypes.LOW.value)
        }?.url ?: ""
        val imageBig = media?.firstOrNull {
            it?.key.equals(MediaUrlTypes.HIGH.value)
        }?.url ?: ""
        val dismissText = content?.footer?.dismissButton?.title ?: ""
        val actionText = content?.footer?.actionButton?.title ?: ""
        // ImageDataHolder takes the big image first, then the small one.
        return NpsCard (
            type,
            cardId,
            title,
            description,
            ImageDataHolder(imageBig, imageSmall),
            PopupFooter(DismissButton(dismissText), ActionButton(actionText))
        )
    }

    /** The survey service this mapper reads for. */
    internal val api: SurveyApi get() = source
}
