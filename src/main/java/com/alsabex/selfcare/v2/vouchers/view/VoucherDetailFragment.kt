/*
 * Shows one voucher, named by the "promo_id" argument, and lets the user mark it used after
 * confirming in a dialog. onViewCreated starts the load through the shared VouchersViewModel. It
 * wires that model's LiveData to the binding, and its subjects to tracking, the toolbar title, the
 * confirm dialog and error dialogs. The confirm dialog targets this fragment under request code
 * 301 and carries the promo id in its extras; onActivityResult reads it back and starts the
 * mark-used request. Network subscriptions live in the view model's disposables, while subject
 * subscriptions live in this fragment's own and end with the view.
 */
package com.alsabex.selfcare.v2.vouchers.view

import io.reactivex.rxkotlin.plusAssign
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.e0_2
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.vouchers.viewmodel.VouchersViewModel
import databinding.FragmentVoucherDetailBinding
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.analytics.actions.ActionTracker
import app.voucher2.VoucherActions

class VoucherDetailFragment : BaseFragment() {

    companion object {

        const val DEFAULT_CODE = 0

        /**
         * Does nothing for a null or blank promo id. It reads the dialog texts set in
         * onViewCreated, so it must not run before that. The id travels in the dialog extras under
         * "promo_id" so onActivityResult can recover it.
         */
        @JvmStatic
        fun showConfirmationDialog(fragment: VoucherDetailFragment, promoId: String?) {
            promoId?.let {
                if (!it.isBlank()) {
                    // Without a fragment manager no dialog appears, yet the onMarkUsed call below
                    // still runs for the id.
                    fragment.fragmentManager?.also { fm ->
                        val builder = DialogBuilder().apply {
                            title = fragment.confirmDialogTitleText
                            message = fragment.confirmDialogBodyText
                            positiveButton = fragment.confirmDialogButtonText
                            Bundle().also { promoBundle ->
                                promoBundle.putString("promo_id", it)
                                addExtras(promoBundle)
                            }
                        }
                        SphereDialogFragment().apply {
                            arguments = Bundle().apply {
                                putString("x_title", builder.title)
                                putString("x_pos_btn", builder.positiveButton)
                                putString("x_neg_btn", builder.negativeButton)
                                putString("x-msg", builder.message)
                                putAll(builder.extras)
                            }
                            // Request code 301 is what onActivityResult matches to tell this
                            // confirmation apart from other results.
                            setTargetFragment(fragment, 301)
                        }.also { df ->
                            df.show(fm, "SphereDialogFragment")
                        }
                    }
                    fragment.dialogController.onMarkUsed(it)
                }
            }
        }

        /** A promo id emitted for this screen: asks the user to confirm marking it used. */
        @JvmStatic
        fun onVoucherResult(fragment: VoucherDetailFragment, promoId: String?) = showConfirmationDialog(fragment, promoId)

        /**
         * A null args bundle is allowed; onViewCreated then shows the generic error dialog instead
         * of loading.
         */
        @JvmStatic
        fun newInstance(args: Bundle?): VoucherDetailFragment {
            return VoucherDetailFragment().also { fragment ->
                fragment.arguments = args
            }
        }

    }

    val viewModel: VouchersViewModel by sharedViewModel()
    val dialogController: VoucherActions by inject()

    lateinit var toolbarTitle: TextView

    /**
     * Null when the attached context is not an ActionTracker; tracking calls are then skipped
     * through the safe call.
     */
    @JvmField var host: ActionTracker? = null

    lateinit var binding: FragmentVoucherDetailBinding
    /**
     * Holds only the subject subscriptions made in onViewCreated; cleared in onDestroyView so a
     * recreated view starts with none.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * These six texts are filled in onViewCreated; reading one earlier throws, so showError and
     * the confirm dialog depend on that order.
     */
    private lateinit var confirmDialogTitleText: String
    private lateinit var confirmDialogBodyText: String
    private lateinit var confirmDialogButtonText: String
    private lateinit var errorDialogBtnText: String

    private lateinit var localErrorTitle: String
    private lateinit var localErrorDesc: String

    override fun getScreenTag() = "VoucherDetailFragment"

    override fun getInitialMessage() = "VoucherDetailFragment"


    /**
     * Builds the same argument bundle as the confirm dialog but sets no target fragment, so
     * closing it sends no result back here.
     */
    fun showError(header: String, desc: String) {
        fragmentManager?.also { fm ->
            val builder = DialogBuilder().apply {
                title = header
                message = desc
                positiveButton = errorDialogBtnText
            }
            SphereDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("x_title", builder.title)
                    putString("x_pos_btn", builder.positiveButton)
                    putString("x_neg_btn", builder.negativeButton)
                    putString("x-msg", builder.message)
                    putAll(builder.extras)
                }
            }.also { df ->
                df.show(fm, "SphereDialogFragment")
            }
        }
    }

    /**
     * Only an OK result with code 301 is handled: the open dialog is found by its tag and
     * dismissed, then the promo id is read from the "x_base_bundle" extra. A missing dialog,
     * intent, bundle or id quietly ends the chain. The request is added to the view model's
     * disposables, so onDestroyView does not clear it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            resultCode == Activity.RESULT_OK
                    && requestCode == 301 -> {
                val df = parentFragmentManager.findFragmentByTag("SphereDialogFragment")
                (df as? SphereDialogFragment)?.also { dialog ->
                    dialog.dismiss()
                    data?.also {
                        val baseBundle = it.getBundleExtra("x_base_bundle")
                        baseBundle?.also { base ->
                            base.getString("promo_id")?.also { promo_id ->
                                val model = viewModel
                                // The response is unwrapped to its data, run on the io scheduler
                                // and delivered on the main thread to the view model's start,
                                // success and error callbacks.
                                model.disposables.plusAssign(
                                    e0_2.d(2L, model.repository.api.markVoucherUsed(promo_id))
                                        .map { response -> response.data }
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .doOnSubscribe { model.onMarkUsedStart() }
                                        .subscribe({ result -> model.onMarkUsedSuccess(result) }, { error -> model.onMarkUsedError(error) })
                                )
                            }
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as? ActionTracker
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVoucherDetailBinding.inflate(inflater, container, false)
        // Gives the layout a reference to this fragment for its bindings.
        binding.setFragment(this)
        return binding.root
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable for the subscriptions of a newly
        // created view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Texts are resolved here, before any subscription below can show a dialog that needs
        // them.
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        confirmDialogTitleText = getString(R.string.vouchers_confirm_diag_title_text)
        confirmDialogButtonText = getString(R.string.confirm)
        confirmDialogBodyText = getString(R.string.vouchers_confirm_diag_body_text)
        errorDialogBtnText = getString(R.string.close)
        localErrorDesc = getString(R.string.dialog_error_message_unknown)
        localErrorTitle = getString(R.string.error)


        // A blank id counts as missing: for promo_id "  " takeIf yields null and the inner Elvis
        // shows the error, while a null arguments bundle reaches the outer one. also returns its
        // receiver, so neither error shows after a successful setup.
        arguments?.also { args ->
            args.getString("promo_id", null)?.takeIf { it.isNotBlank() }?.also { promoId ->
                val model = viewModel
                // Same pipeline as the mark-used request, feeding the view model's loading, loaded
                // and error callbacks.
                model.disposables.plusAssign(
                    e0_2.d(2L, model.repository.api.getVoucher(promoId))
                        .map { response -> response.data }
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe { model.onVoucherLoading() }
                        .subscribe({ voucher -> model.onVoucherLoaded(voucher) }, { error -> model.onVoucherError(error) })
                )
                // Both dialogState observers are tied to the view lifecycle, so they stop with the
                // view without manual removal.
                viewModel.dialogState.observe(viewLifecycleOwner, Observer { voucher ->
                    binding.setVoucher(voucher)
                })
                viewModel.dialogState.observe(viewLifecycleOwner, app.callbacks5.ViewStateObserver(this, viewModel, 1))
                viewModel.emptyVisibility.observe(viewLifecycleOwner, Observer { vis ->
                    binding.layoutEmpty.visibility = vis
                })

                // Every emitted action is tracked with this screen's promo id attached.
                viewModel.actionSubject.subscribe {
                    host?.track(it, Bundle().apply { putString("promo_id", promoId) })
                }.also {
                    disposables.plusAssign(it)
                }
                // Each emitted id opens the confirmation flow again.
                viewModel.messageSubject.subscribe { promo_id ->
                    showConfirmationDialog(this@VoucherDetailFragment, promo_id)
                }.also {
                    disposables.plusAssign(it)
                }
                // A blank title, such as "" or "  ", falls back to the promo id, so this path
                // never leaves the toolbar empty.
                viewModel.titleSubject.subscribe { title ->
                    toolbarTitle.text = if (title.isBlank()) {
                        promoId
                    } else {
                        title
                    }
                }.also {
                    disposables.plusAssign(it)
                }
                // A pair whose first element is null shows the local generic title and message;
                // otherwise both pair values are shown as title and message.
                viewModel.retrySubject.subscribe { desc_error ->
                    when (desc_error.first) {
                        null -> showError(localErrorTitle, localErrorDesc)
                        else -> showError(desc_error.first, desc_error.second)
                    }
                }.also {
                    disposables.plusAssign(it)
                }
            } ?: showError(localErrorTitle, localErrorDesc)
        } ?: showError(localErrorTitle, localErrorDesc)
    }
}
