package app.mapper

import android.view.View
import com.alsabex.selfcare.help.HelpViewModel
import io.reactivex.functions.Consumer

/** A failed tickets load: hides the help screen's spinner and shows the error's message; [kind] is the screen's dispatch id. */
class TicketsErrorConsumer(private val viewModel: HelpViewModel, val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.visibilityLiveData.postValue(View.GONE)
        viewModel.errorMessage.onNext(error.message ?: error.toString())
    }
}
