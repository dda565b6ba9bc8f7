/*
 * Shows the details of a passport rebuy order: a features list, a learn-more link, a confirm
 * button and a payment method view. The view model belongs to the parent fragment, so this screen
 * and the processing screen share one order and one state. On view creation it loads the order
 * only if the stored one has an empty reference, then wires the click handlers and sends each
 * state change to the payment view.
 */
package com.alsabex.selfcare.v2.sphere.view.passport.rebuy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ErrorConsumer
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import com.alsabex.selfcare.v2.sphere.widget.PaymentMethodView
import features.FeaturesAdapter
import sphere.order.RebuyViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.DisposableUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class RebuyOrderDetailsFragment : MVVMBaseFragment() {
    /**
     * requireParentFragment throws if this fragment is not nested; every fragment under the same
     * parent gets this instance.
     */
    private val mViewModel: RebuyViewModel by viewModel(owner = { ViewModelOwner.from(requireParentFragment()) })
    lateinit var featuresList: RecyclerView
    @JvmField val adapter = FeaturesAdapter()
    private lateinit var tvLearnMore: TextView
    private lateinit var btnConfirm: Button
    lateinit var paymentView: PaymentMethodView

    override fun getViewModel() = mViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_sphere_rebuy_order_details, container, false)
        featuresList = root.findViewById(R.id.rvFeatures)
        tvLearnMore = root.findViewById(R.id.tvLearnMore)
        btnConfirm = root.findViewById(R.id.btnConfirm)
        paymentView = root.findViewById(R.id.pmvItem)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Load the order only when the current one has no reference yet
        mViewModel.orderLiveData.value?.let {
            // Runs only when orderLiveData already holds an order; with a null value nothing is
            // loaded. Of the loaded list, only the first element is used, and it is cast to
            // RebuyOrder.
            if (it.reference.length <= 0) {
                // The subscription is added to the view model's disposables, so it lasts as long
                // as the view model and not the view. Load errors are ignored, so the order keeps
                // its empty reference.
                DisposableUtils.add(
                    mViewModel.disposables,
                    mViewModel.loadPass()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { result: List<Any> ->
                                mViewModel.setOrder(result[0] as RebuyViewModel.RebuyOrder)
                            }, ErrorConsumer.IGNORE_ERRORS
                        )
                )
            }
        }
        tvLearnMore.setOnClickListener(app.listeners.ViewClickHandler(this, 13))
        btnConfirm.setOnClickListener {
            // The order is submitted before navigation, so processing starts with the submission
            // already under way.
            mViewModel.submitRebuyOrder()
            mViewModel.goToProcessing()
        }
        // Each Int state goes straight to the payment view while the view lifecycle is active.
        mViewModel.stateLiveData.observe(this.getViewLifecycleOwner()) { state: Int ->
            paymentView.updateState(state)
        }
        // The empty body does nothing with the order; it only keeps orderLiveData observed while
        // the view exists.
        mViewModel.orderLiveData.observe(this.getViewLifecycleOwner()) { }
    }

    override fun getScreenTag(): String = "RebuyOrderDetailsFrag"
    override fun getInitialMessage() = this.screenTag

    companion object
}
