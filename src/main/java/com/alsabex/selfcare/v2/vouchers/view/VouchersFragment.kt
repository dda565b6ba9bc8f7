/*
 * Shows the voucher list held by a view model shared with the host activity, and turns that view
 * model's streams into screen changes. onCreateView registers the view model as a lifecycle
 * observer, which starts the first load. onViewCreated then subscribes to errors and clicks and
 * observes progress, the list and the selected voucher. List data goes into the adapter and
 * chooses between the list and the "no vouchers" text. Pull-to-refresh and a tap on that text both
 * reload the list, and the Rx subscriptions are cleared when the view is destroyed.
 */
package com.alsabex.selfcare.v2.vouchers.view

import app.voucher2.VoucherActions
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.vouchers.viewmodel.VouchersViewModel
import databinding.FragmentLayoutVoucherListBinding
import app.decoration.ItemSpacingDecoration
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import app.voucher.VoucherListItemDto
import voucherlist.VouchersAdapter as VoucherListAdapter
import app.map.FragmentFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import rx.DisposableUtils
import io.reactivex.disposables.CompositeDisposable

class VouchersFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    private val viewModel: VouchersViewModel by sharedViewModel()

    private val disposables = CompositeDisposable()
    lateinit var progressBar: ProgressBar
    lateinit var noVoucherText: TextView
    lateinit var errorTitle: String
    lateinit var unknownErrorMessage: String

    val lazyService: VoucherActions by inject()

    @JvmField var adapter: VoucherListAdapter? = null
    @JvmField var activityListener: FragmentFactory? = null

    private var binding: FragmentLayoutVoucherListBinding? = null

    /**
     * Copies the builder's title, message and buttons into the dialog's arguments under the keys
     * below. The negative button is never set here, so it keeps whatever default DialogBuilder
     * has. If fragmentManager is null, nothing is shown and the error is dropped.
     */
    fun showError(header: String, desc: String) {
        fragmentManager?.let {
            val dialog = DialogBuilder()
            dialog.title = header
            dialog.message = desc
            dialog.positiveButton = getString(R.string.close)
            val dialogFragment = SphereDialogFragment()
            val args = Bundle()
            args.putString("x_title", dialog.title)
            args.putString("x_pos_btn", dialog.positiveButton)
            args.putString("x_neg_btn", dialog.negativeButton)
            args.putString("x-msg", dialog.message)
            args.putAll(dialog.extras)
            dialogFragment.arguments = args
            dialogFragment.show(it, "SphereDialogFragment")
        }
    }

    override fun getScreenTag(): String
        = "VouchersFragment"

    override fun getInitialMessage(): String
        = "VouchersFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null if the host does not implement FragmentFactory, and then tapping a voucher
        // navigates nowhere.
        activityListener = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Observing the lifecycle lets the view model's ON_CREATE handler, getVoucherList, run the
        // first load without an explicit call.
        lifecycle.addObserver(viewModel)
        binding = FragmentLayoutVoucherListBinding.inflate(inflater, null, false, null)
        return binding?.root
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the composite usable, so the subscriptions added
        // when the view is recreated still work.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * The swipe spinner is stopped at once; the load shows progressBar instead, through
     * progressVisibility.
     */
    override fun onRefresh() {
        binding?.swipeRefresh?.apply {
            isRefreshing = false
        }
        viewModel.getVoucherList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lateinit views must be assigned before the observers below run, because every
        // observer touches them.
        progressBar = view.findViewById(R.id.progress_bar)
        noVoucherText = view.findViewById(R.id.no_voucher_text)

        unknownErrorMessage = getString(R.string.dialog_error_message_unknown)
        errorTitle = getString(R.string.error)
        getString(R.string.no_vouchers_diag_body)

        viewModel.apply {
            // errorSubject does not replay, so only errors emitted after this subscription show a
            // dialog. Each Pair is split into title and message.
            DisposableUtils.add(this@VouchersFragment.disposables, errorSubject.subscribe {
                (title, message) ->
                showError(title, message)
            })
            progressVisibility.observe(viewLifecycleOwner) {
                progressBar.visibility = it
            }
            // A delivered list is what hides progressBar, since the load only ever sets it
            // VISIBLE. For example, an empty list hides the RecyclerView and shows noVoucherText.
            voucherListLiveData.observe(viewLifecycleOwner) {
                resource ->
                progressBar.visibility = View.GONE
                // The adapter is created further down in this method, and a safe call skips a
                // delivery made before it exists.
                adapter?.setAll(resource)
                when {
                    resource.isNotEmpty() -> {
                        binding?.recyclerView?.visibility = View.VISIBLE
                        noVoucherText.visibility = View.GONE
                    }
                    else -> {
                        binding?.recyclerView?.visibility = View.GONE
                        noVoucherText.visibility = View.VISIBLE
                    }
                }
            }
            // A newly attached observer gets the last selected voucher at once, so re-creating the
            // view can repeat this navigation. The voucher id is passed under "promo_id".
            selectedVoucher.observe(viewLifecycleOwner) {
                item ->
                activityListener?.createFragment(19001, false, bundleOf("promo_id" to item.id))
            }
            // clickSubject carries view ids; only no_voucher_text reacts, and it reloads exactly
            // as pull-to-refresh does.
            DisposableUtils.add(this@VouchersFragment.disposables, clickSubject.subscribe {
                when (it) {
                    R.id.no_voucher_text -> onRefresh()
                }
            })
        }

        binding?.recyclerView?.apply {
            // The adapter starts empty and is filled by setAll when voucherListLiveData delivers.
            // The fragment's field and the RecyclerView share the same instance.
            val items = ArrayList<VoucherListItemDto>()
            this@VouchersFragment.adapter = VoucherListAdapter(items, viewModel)
            this.adapter = this@VouchersFragment.adapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ItemSpacingDecoration(context, R.dimen.mp_quarter))
        }

        binding?.swipeRefresh?.apply {
            // The fragment is the listener, so a pull calls onRefresh.
            setOnRefreshListener(this@VouchersFragment)
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
