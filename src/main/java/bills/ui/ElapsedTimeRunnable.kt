/*
 * Reactive completion action that hides the bills loading indicator and, when a start instant was
 * recorded, posts the milliseconds since then to billTimestamp.
 */
package bills.ui

import android.view.View
import com.alsabex.selfcare.ui.bills.BillsViewModel
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref
import java.time.Duration
import java.time.Instant

class ElapsedTimeRunnable(
    val viewModel: BillsViewModel,
    val startTime: Ref.ObjectRef<Instant?>
) : Action {

    override fun run() {
        viewModel.loadingVisibility.value = View.GONE
        startTime.element?.also {
            viewModel.billTimestamp.postValue(Duration.between(it, Instant.now()).toMillis())
        }
    }
}
