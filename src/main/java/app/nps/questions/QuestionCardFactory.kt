package app.nps.questions

import app.nps.cards.NpsCard
import app.nps.cards.RadioCard
import app.nps.cards.TextInputCard
import com.alsabex.selfcare.v2.nps.view.component.CardType
import survey.SurveyQuestion

/** Builds the card that shows a survey question by its type ("radio" or "text_area"); null for any other type. */
class QuestionCardFactory {

    fun create(type: String?, question: SurveyQuestion?): NpsCard? {
        question ?: return null
        return when (type) {
            "radio" -> {
                val items = question.options.orEmpty().map { option ->
                    RadioCard.RadioItem(option.text.orEmpty(), option.id.orEmpty(), option.isOther, false,
                        if (option.isOther) RadioCard.OtherInputData(option.id, question.minLength, question.maxLength, null, null) else null)
                }
                RadioCard(CardType.RADIO, question.title, question.subtitle, question.hint, items.any { it.isOther }, ArrayList(items), null)
            }
            "text_area" -> TextInputCard(CardType.TEXT_AREA, question.title, question.subtitle, question.hint, null,
                question.maxLength ?: MAX_LENGTH, question.minLength ?: 0, false, question.label)
            else -> null
        }
    }

    private companion object {
        /** The longest free-text answer when the question sets no limit. */
        const val MAX_LENGTH = 500
    }
}
