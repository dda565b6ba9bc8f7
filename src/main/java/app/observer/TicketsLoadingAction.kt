package app.observer

import android.view.View
import com.alsabex.selfcare.help.HelpViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/** Shows the help screen's spinner when the tickets load starts; [kind] is the screen's dispatch id. */
class TicketsLoadingAction(private val viewModel: HelpViewModel, val kind: Int) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.visibilityLiveData.postValue(View.VISIBLE)
    }
}
