package app.eventlisteners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel

/**
 * Observer of a screen's state LiveData that splits the screen's load into three calls: each value
 * goes to [onSuccess], the start of a refresh of the screen's view model to [onLoading] (with the
 * last value) and each error the view model reports to [onFailure]. Build it in onViewCreated;
 * it stops with the fragment's view.
 */
abstract class StateObserver<T, VM : BaseViewModel<*>>(fragment: MVVMBaseFragment) : Observer<T> {

    private var last: T? = null

    init {
        val owner = fragment.viewLifecycleOwner
        val viewModel = fragment.getViewModel()
        @Suppress("UNCHECKED_CAST")
        viewModel.isRefreshing.observe(owner) { if (it == true) onLoading(last as T) }
        val errors = viewModel.errorSubject.subscribe { onFailure(it) }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) errors.dispose()
        })
    }

    final override fun onChanged(value: T) {
        last = value
        onSuccess(value)
    }

    abstract fun onSuccess(data: T)

    abstract fun onFailure(t: Throwable?)

    abstract fun onLoading(data: T)
}
