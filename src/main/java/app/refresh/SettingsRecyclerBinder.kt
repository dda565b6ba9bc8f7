/*
 * Shows roaming items from a SettingsViewModel in a RecyclerView with row dividers. setupRecycler
 * installs the binder's one SettingsAdapter, unless the view already holds a SettingsAdapter.
 * render passes each RoamingItems list through PromoterComposer into that adapter. It then hands
 * the result to RefreshCompleteConsumer and adds the subscription to the shared
 * CompositeDisposable. refresh asks the view model to reload.
 */
package app.refresh

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import rx.DisposableUtils
import app.settings.SettingsAdapter
import transformers.PromoterComposer
import app.util3.AppUtils
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class SettingsRecyclerBinder(val viewModel: SettingsViewModel, val disposable: CompositeDisposable) : SettingsBinder<SettingsViewModel.ViewEvent> {

    val adapter = SettingsAdapter(viewModel)

    override fun setupRecycler(view: RecyclerView) {
        if (view.adapter is SettingsAdapter) {
            return
        }
        view.adapter = adapter
        AppUtils.removeAllItemDecorations(view)
        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a line between rows of a
        // vertical list.
        view.addItemDecoration(DividerItemDecoration(view.context, 1))
    }

    override fun refresh() {
        viewModel.onRefreshData()
    }

    override fun render(viewEvent: SettingsViewModel.ViewEvent, view: RecyclerView, layout: SwipeRefreshLayout) {
        // Any other ViewEvent subtype makes this cast throw ClassCastException.
        val data = (viewEvent as SettingsViewModel.ViewEvent.RoamingItems).items

        DisposableUtils.add(disposable, Observable.just(data)
                .compose(PromoterComposer(adapter))
                .subscribe(RefreshCompleteConsumer(layout, this, view)))
    }
}
