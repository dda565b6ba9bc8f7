package com.alsabex.selfcare.v2.faq.view

import app.feedback.TicketsViewModel

/**
 * The host of the FAQ screens: it opens the contact form, the search page and a picked ticket.
 */
interface FaqListener {
    fun goToContactUsForm()

    fun onSearch()

    fun onTicketClick(state: TicketsViewModel.ViewState)
}
