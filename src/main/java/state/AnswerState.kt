package state

/**
 * One survey question as the submit check sees it: its [key] (the card's hint), the [errorText]
 * shown under it when left unanswered, and whether an answer is [required].
 */
class AnswerState(@JvmField val key: String?, @JvmField val errorText: String?, @JvmField val required: Boolean)
