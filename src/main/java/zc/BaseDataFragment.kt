package zc

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.core.controller.internal.InternalLayerException
import com.alsabex.selfcare.di.AppGraph
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dialog.DialogHelper
import com.alsabex.selfcare.ui.fragment.BaseFragment

/**
 * Base of the screens that show the account's data: they name themselves for analytics and reach
 * the account's data layer and events through the app's core controller (the app graph).
 */
abstract class BaseDataFragment : BaseFragment() {
    abstract fun getScreenCategory(): String

    abstract fun getFragmentName(): String

    abstract fun getScreenName(): String

    fun getCoreController(): AppGraph = AmApplication.getInstance().getCoreController()

    /** Times the running load, so the loader shows long enough not to flicker. */
    @JvmField val loadTimer = LoadTimer()

    /** True once the screen's content has loaded at least once. */
    @JvmField var isLoaded = false

    override fun getScreenTag(): String = getFragmentName()

    override fun getInitialMessage(): String = getFragmentName()

    /** Loads the screen's data again; the screens with data override it. */
    open fun reload() {}

    /** A load was requested. */
    fun onLoadStarted() {
        timber.log.Timber.tag(getFragmentName()).d("load started")
    }

    /** The load ended; the pull-to-refresh spinner stops. */
    fun onContentLoaded(swipeRefreshLayout: SwipeRefreshLayout, success: Boolean) {
        swipeRefreshLayout.isRefreshing = false
        timber.log.Timber.tag(getFragmentName()).d("load ended after %d ms, success: %b", loadTimer.elapsed(), success)
    }

    /** A reload failed while content is shown: the spinner stops and a short message says so (code 0: no connection). */
    fun showHttpError(swipeRefreshLayout: SwipeRefreshLayout, httpCode: Int) {
        swipeRefreshLayout.isRefreshing = false
        val message = if (httpCode == 0) R.string.dialog_error_message_network else R.string.dialog_error_message_unknown
        context?.let { DialogHelper.showMessage(it, it.getString(message)) }
    }

    /** A failed load's error, shown as the app's error dialog for [errorCode]. */
    fun handleError(errorCode: Int, error: InternalLayerException?) {
        showErrorDialog(errorCode, error)
    }

    /** Measures a load from [start]; [remainingDelay] is what is left of the loader's minimum time. */
    class LoadTimer {
        private var startedAt = 0L

        fun start() {
            startedAt = System.currentTimeMillis()
        }

        fun elapsed(): Long = System.currentTimeMillis() - startedAt

        fun remainingDelay(): Long = (MIN_LOADER_MS - elapsed()).coerceAtLeast(0L)

        private companion object {
            const val MIN_LOADER_MS = 500L
        }
    }
}
