package app.mapper

import com.alsabex.api.model.account.ZendeskTicketModel
import com.alsabex.selfcare.help.HelpViewModel
import io.reactivex.functions.Consumer

/** The loaded support tickets: the app's own case (mapper.ResultConsumer [kind], 1: the list opens, or "No support tickets" shows). */
class TicketsConsumer(private val viewModel: HelpViewModel, val kind: Int) : Consumer<List<ZendeskTicketModel>> {
    override fun accept(tickets: List<ZendeskTicketModel>) {
        ResultConsumer(viewModel, kind).accept(tickets)
    }
}
