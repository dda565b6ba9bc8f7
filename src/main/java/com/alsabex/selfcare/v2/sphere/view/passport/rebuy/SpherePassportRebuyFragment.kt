package com.alsabex.selfcare.v2.sphere.view.passport.rebuy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.listeners4.SwitchingObserver
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import sphere.order.RebuyViewModel

/**
 * Screen #12021: hosts the passport rebuy flow. Owns the RebuyViewModel its child screens share
 * and swaps order details / status children into R.id.container (SwitchingObserver 9), and the
 * processing step while the order is placed.
 */
class SpherePassportRebuyFragment : MVVMBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = SpherePassportRebuyFragment().apply { arguments = args }
    }

    private val rebuyViewModel: RebuyViewModel by viewModel()

    override fun getViewModel() = rebuyViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sphere_passport_rebuy_host, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rebuyViewModel.data.observe(viewLifecycleOwner, SwitchingObserver(this, 9))
        // Placing the order (the details' confirm) shows the processing step, which checks out and waits for the order.
        rebuyViewModel.data.observe(viewLifecycleOwner) { state ->
            if (state is RebuyViewModel.State.PlacingOrder) {
                childFragmentManager.beginTransaction().replace(R.id.container, RebuyProcessingFragment(), "RebuyProcessingFrag").commit()
            }
        }
    }

    override fun getScreenTag(): String = "SphPassportRebuyHost"

    override fun getInitialMessage(): String = screenTag
}
