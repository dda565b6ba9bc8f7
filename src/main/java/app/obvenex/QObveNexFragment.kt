/*
 * Shows the shop view model's profile section in a vertical list, routes the view model's action
 * stream to a ResultHandler, and starts the first load. Setup happens in onContentViewCreated and
 * is undone in onDestroyView, where the subscriptions are cleared.
 */
package app.obvenex

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.response.handlers.ResultHandler
import app.util2.DashboardUtils
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.shop.quiltshopV2.view.QBaseShopFragment
import rx.DisposableUtils
import shopload.LoadRequest

class QObveNexFragment : QBaseShopFragment() {

    val disposables = io.reactivex.disposables.CompositeDisposable()
    lateinit var rvList: RecyclerView
    /** The shop view model the base class holds. */
    @get:JvmName("currentViewModel")
    val viewModel get() = getViewModel()

    companion object {
        const val DEFAULT_POSITION = 0
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() leaves the composite reusable, so a later
        // onContentViewCreated for a new view can add its subscription again.
        disposables.clear()
    }


    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onContentViewCreated(view, savedInstanceState)
        setRefreshEnabled(true)
        setToolbarVisible(false)
        useErrorDialog = true

        // rvList is lateinit, so nothing may read it before this assignment.
        rvList = view.findViewById(R.id.rv)
        quiltAdapter = DashboardUtils.createProfileSection(viewModel)
        rvList.layoutManager = LinearLayoutManager(requireContext())
        rvList.adapter = quiltAdapter
        // The subscription goes into disposables, so it stops when the view is destroyed.
        DisposableUtils.add(
            disposables,
            viewModel.getActions().subscribe(
                ResultHandler(
                    this, 18
                )
            )
        )
        viewModel.load(false, LoadRequest.Source.Initial)
    }

    override fun getScreenTag(): String? {
        return  "QObveNexFragment"
    }

    override fun getInitialMessage(): String? {
        return  "QObveNexFragment"
    }
}
