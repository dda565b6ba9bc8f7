package app.mapper

import com.alsabex.selfcare.help.HelpViewModel
import io.reactivex.functions.Consumer

/** A failed tickets load: the app's own case (mapper.ResultConsumer2 [kind], 1: the generic error message shows). */
class TicketsErrorConsumer(private val viewModel: HelpViewModel, val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        ResultConsumer2(viewModel, kind).accept(error)
    }
}
