/*
 * Shows a promotion banner dialog. PromotionViewModel is built from a factory that wraps an
 * injected repository. The banner is fetched on an IO thread, passed through two mapping steps on
 * the main thread, and the outcome is ignored. Observers on the model's close and screen streams
 * respond to events, and the skip button has its own handler. onStart sizes the window to 90% of
 * the screen width. sharePromotion renders the dialog into a bitmap and posts it to screen.
 */
package com.alsabex.selfcare.v2.shop.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.handlers.ClickDispatcher
import com.alsabex.selfcare.tw.R
import app.ui.click.BaseDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.listeners4.SwitchingObserver
import org.koin.android.ext.android.inject
import promotion.PromotionViewModel
import repository.NetworkDiagnosisRepository
import rx.SingleCallback
import rx.ViewModelCallback
import bills.ui.ScreenObserver
import app.tracking.TrackingCallbacks

class PromotionDialogFragment : BaseDialogFragment() {
    private var viewModel: PromotionViewModel? = null

    val repository by inject<NetworkDiagnosisRepository>()
    /**
     * Passing repository here evaluates the injection while the fragment is constructed, not
     * lazily on first use.
     */
    private val viewModelFactory = PromotionViewModel.Factory(repository)
    private val dataManager by inject<TrackingCallbacks>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = run {
            val vmFactory: ViewModelProvider.Factory = viewModelFactory
              ?: defaultViewModelProviderFactory
            // Keyed to this dialog's viewModelStore, so the model lives as long as the dialog and
            // is reused across configuration changes.
            return@run ViewModelProvider(viewModelStore, vmFactory).get(PromotionViewModel::class.java)
        }
        viewModel?.let { model ->
            val source = model.repository.api.getBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // Runs two maps in order, SingleCallback.INSTANCE and then ViewModelCallback; the
            // empty handlers drop the value and keep an error from reaching the global Rx error
            // handler as unhandled.
            io.reactivex.internal.operators.single.SingleMap(
                io.reactivex.internal.operators.single.SingleMap(source, SingleCallback.INSTANCE),
                ViewModelCallback(model, 1)
            ).subscribe({ }, { })
        }

        dialog?.findViewById<TextView>(R.id.tvSkip)?.setOnClickListener(ClickDispatcher(this, 8))

        // Both observers use the fragment itself as lifecycle owner, not a view lifecycle.
        viewModel?.run { close?.observe(this@PromotionDialogFragment, SwitchingObserver(this@PromotionDialogFragment, 7)) }
        viewModel?.run {
            screen?.observe(this@PromotionDialogFragment,
                (ScreenObserver(this@PromotionDialogFragment, 5)))
        }
    }
    /** The share button: snapshots the dialog and posts it to the view model's screen, whose observer shares it. */
    fun sharePromotion() {
        val content = dialog?.window?.decorView ?: return
        // Before layout the decor view measures 0, and Bitmap.createBitmap throws
        // IllegalArgumentException for a zero width or height.
        if (content.width == 0 || content.height == 0) return
        val bitmap = android.graphics.Bitmap.createBitmap(content.width, content.height, android.graphics.Bitmap.Config.ARGB_8888)
        content.draw(android.graphics.Canvas(bitmap))
        // setValue must be called on the main thread.
        viewModel?.screen?.value = bitmap
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.promotion_banner_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // For example, a 1080 px wide screen gives 972f, so the window becomes 972 px wide.
            val size = requireContext().resources.displayMetrics.widthPixels * 0.9f

            window?.apply {
                // The width is fixed while the height wraps the content.
                setLayout(size.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                // Replaces the window's default background with transparent.
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    companion object {
        const val initialPosition = 0
        const val DEFAULT_VALUE = 0
    }
}
