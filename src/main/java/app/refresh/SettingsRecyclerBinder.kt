package app.refresh

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.k_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.DisposableUtils
import app.settings.SettingsAdapter
import app.transform.PromoterComposer
import app.util3.AppUtils
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel
import py.o_2
import ry.a_2

class SettingsRecyclerBinder(val viewModel: SettingsViewModel, val disposable: a_2) : SettingsBinder<SettingsViewModel.ViewEvent> {

    val adapter = SettingsAdapter(viewModel)

    override fun setupRecycler(view: RecyclerView) {
        // Any attached SettingsAdapter counts as already set up, so repeat calls never stack
        // another decoration.
        if (view.adapter is SettingsAdapter) {
            return
        }
        view.adapter = adapter
        // Old decorations are cleared first so only the one added next remains.
        AppUtils.removeAllItemDecorations(view)
        view.i(k_2(view.context, 1))
    }

    override fun refresh() {
        viewModel.onRefreshData()
    }

    override fun render(viewEvent: SettingsViewModel.ViewEvent, view: RecyclerView, layout: SwipeRefreshLayout) {
        // Only RoamingItems is accepted; any other event throws ClassCastException here.
        val data = (viewEvent as SettingsViewModel.ViewEvent.RoamingItems).items

        DisposableUtils.addDisposable(disposable, o_2.just(data)
                .compose(PromoterComposer(adapter))
                .subscribe(RefreshCompleteConsumer(layout, this, view)))
    }
}
