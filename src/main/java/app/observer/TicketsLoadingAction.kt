package app.observer

import com.alsabex.selfcare.help.HelpViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/** The tickets load's start: the app's own case (observer.ResultConsumer [kind], 3: the help screen's spinner shows). */
class TicketsLoadingAction(private val viewModel: HelpViewModel, val kind: Int) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        ResultConsumer(viewModel, kind).accept(disposable)
    }
}
