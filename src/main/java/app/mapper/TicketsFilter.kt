package app.mapper

import com.alsabex.api.model.account.ZendeskTicketModel
import io.reactivex.functions.Predicate

/** Lets only a non-empty tickets list through. */
object TicketsFilter : Predicate<List<ZendeskTicketModel>> {
    override fun test(tickets: List<ZendeskTicketModel>) = tickets.isNotEmpty()
}
