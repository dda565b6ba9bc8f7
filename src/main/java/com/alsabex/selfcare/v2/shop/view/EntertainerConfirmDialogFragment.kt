/*
 * Confirms a purchase in a dialog. onCreateView reads a Result and a code from the arguments, and
 * onActivityCreated fills the title, description, footer and button text from that Result. When
 * the Result has variants, a horizontal variant list appears, and each selection flows through
 * variantLiveData into the price text. Without variants, the flat price is shown instead. The view
 * model belongs to the parent fragment, so this dialog must be shown as a fragment's child.
 */
package com.alsabex.selfcare.v2.shop.view

import app.analytics.vas.VasAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel
import app.ui.click.BaseDialogFragment
import app.listeners3.DescriptionLinkClickListener
import app.shop.models.EntertainerResponse
import app.observer.LiveDataObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.soltavia.views.MultiActionClickListener
import app.shop.VariantSelectionListener
import app.shop.VariantsAdapter

class EntertainerConfirmDialogFragment : BaseDialogFragment(), VariantSelectionListener {
    /**
     * If this is null, onActivityCreated binds nothing and the layout keeps its defaults.
     */
    private var resultData: EntertainerResponse.Result? = null
    @JvmField var code: String? = null
    @JvmField var hasVariants: Boolean = false
    /**
     * Holds the current variant; onVariantSelected writes it and the price text observes it.
     */
    @JvmField val variantLiveData = MutableLiveData<EntertainerResponse.VariantsItem?>()

    /**
     * Resolved lazily; requireParentFragment throws IllegalStateException when the dialog has no
     * parent fragment.
     */
    val viewModel: EntertainerViewModel by viewModel(owner = { ViewModelOwner.from(requireParentFragment()) })

    /**
     * analytics delegates to this same Lazy, so both resolve to one injected instance.
     */
    @JvmField val dependencyLazy: Lazy<VasAnalytics> = inject()
    private val analytics by dependencyLazy


    override fun onVariantSelected(variant: EntertainerResponse.VariantsItem?) {
        // setValue must run on the main thread.
        variantLiveData.value = variant
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a dialog there is nothing to bind, so the method returns early.
        val dialog = dialog ?: return
        resultData?.let { serviceData ->
            hasVariants = serviceData.variants?.isNotEmpty() == true
            val cancel = dialog.findViewById<ImageView>(R.id.ivCloseDialog)
            val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
            val tvDescription = dialog.findViewById<TextView>(R.id.tvDescription)
            val tvCharge = dialog.findViewById<TextView>(R.id.tvPrice)
            val tvFooter = dialog.findViewById<TextView>(R.id.tvFooter)
            val tvBtn = dialog.findViewById<TextView>(R.id.tvBtn)
            val rvVariants = dialog.findViewById<RecyclerView>(R.id.recycler_variants)
            if (hasVariants) {
                rvVariants.visibility = View.VISIBLE
                // The observer uses the fragment's lifecycle, and LiveData hands the latest value
                // to the price view once that lifecycle is active.
                variantLiveData.observe(this, LiveDataObserver(tvCharge, 5))
                val variantsAdapter = VariantsAdapter(serviceData.variants, this)
                rvVariants.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                rvVariants.adapter = variantsAdapter
                // hasVariants guarantees a non-empty list, so index 0 exists; the first variant is
                // marked and pushed through the adapter's listener so the price appears before any
                // tap.
                variantsAdapter.selectedPosition = initialPosition
                variantsAdapter.listener.onVariantSelected(variantsAdapter.variants?.get(initialPosition))
            } else {
                rvVariants.visibility = View.GONE
                // Without variants, the Result's own price fills the charge text.
                tvCharge.text = serviceData.price
            }
            tvTitle.text = serviceData.name
            tvDescription.text = serviceData.longDescription
            tvFooter.text = serviceData.footer
            tvBtn.text = serviceData.purchaseButtonTitle
            cancel.setOnClickListener(DescriptionLinkClickListener(this, 13))
            tvBtn.setOnClickListener(MultiActionClickListener(this, serviceData, 5))
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.purchase_offers_dialog, container, false)
        if (view != null) {
            // Read here so both values are ready before onActivityCreated binds them.
            resultData = arguments?.getParcelable("x-result")
            code = arguments?.getString("x-code")
        }
        return view
    }

    companion object {
        const val initialPosition = 0
    }
}
