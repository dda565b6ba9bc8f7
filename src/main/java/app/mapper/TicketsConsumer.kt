package app.mapper

import android.view.View
import com.alsabex.api.model.account.ZendeskTicketModel
import com.alsabex.selfcare.help.HelpViewModel
import io.reactivex.functions.Consumer

/** Hands the loaded support tickets to the help screen and hides its spinner; [kind] is the screen's dispatch id. */
class TicketsConsumer(private val viewModel: HelpViewModel, val kind: Int) : Consumer<List<ZendeskTicketModel>> {
    override fun accept(tickets: List<ZendeskTicketModel>) {
        viewModel.visibilityLiveData.postValue(View.GONE)
        viewModel.zenDeskTickeList.onNext(tickets)
    }
}
