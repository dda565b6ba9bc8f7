package com.alsabex.selfcare.v2.nps.view.component

/**
 * The kinds of card a survey screen shows: its header and footer, the three pop-ups, the question
 * cards and the error card.
 */
enum class CardType {
    HEADER,
    FOOTER,
    POP_UP_START,
    POP_UP_UNFINISHED,
    POP_UP_END,
    RADIO,
    TEXT_AREA,
    ERROR
}
