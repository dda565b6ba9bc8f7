/*
 * Collects the device to insure. A device spinner is filled from the backend product list, a model
 * spinner is rebuilt for each device pick, an IMEI photo comes back as an activity result, and the
 * terms are agreed with a checkbox. onViewCreated routes both spinners to this fragment's
 * onItemSelected and hands the submit and IMEI clicks to dispatcher objects. It then starts
 * getDeviceProducts, whose results go to ActionConsumer and DispatchingCallback; onDestroyView
 * cancels that request. The picked model ends up in selectedDevice, and the photo in imeiImageUri
 * and imageFileName.
 */
package com.alsabex.selfcare.noncircles.ui.insurance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.Spinner
import app.analytics.vas.VasAnalytics
import app.callbacks.ActionConsumer
import app.callbacks.DispatchingCallback
import app.click.ClickDispatcher
import app.dispatch2.ResultConsumer
import app.insurance.catalog.DeviceCatalog
import app.insurance.model.InsuranceProduct
import app.insurance.repo.InsuranceRepository
import app.listeners.ClickActionListener
import app.map.FragmentFactory
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import insuranceadapter.ProductAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * Insurance wizard step #2044: the user picks the device and model, uploads an IMEI photo and agrees
 * to the terms; the dispatchers (ClickActionListener 0, ActionConsumer 1...) run the checks and results.
 */
class InsuranceDeviceInfoFragment : BaseFragment(), AdapterView.OnItemSelectedListener {

    companion object {
        const val EMPTY_INT = 0
        const val DEFAULT_FLAG = 0
        const val CLASS_INIT = 0

        @JvmStatic
        fun newInstance(args: Bundle?) = InsuranceDeviceInfoFragment().apply { arguments = args }
    }

    @JvmField val analytics = inject<VasAnalytics>()
    private val insuranceRepository: InsuranceRepository by inject()
    /**
     * All loaded products; the model spinner is built by filtering this list by the chosen
     * device's model.
     */
    @JvmField val products = ArrayList<InsuranceProduct>()
    lateinit var adapter: ProductAdapter
    lateinit var fragmentInsuranceDeviceCheckbox: CheckBox
    @JvmField var imeiImageUri: Uri? = null
    @JvmField var imageFileName: String? = null
    @JvmField var navigator: FragmentFactory? = null
    @JvmField var selectedDevice: DeviceCatalog.Brand.Model? = null
    @JvmField var mobileNumber: String = ""
    /**
     * The request code an image pick must carry for onActivityResult to accept its result.
     */
    @JvmField val pickImageRequestCode = 1001
    /**
     * The products listed in the model spinner, in spinner order after its placeholder row, so
     * spinner position p maps to index p - 1.
     */
    private var modelChoices: List<InsuranceProduct> = emptyList()
    private var productsRequest: Disposable? = null

    fun getDeviceSpinner(): Spinner? = view?.findViewById(R.id.insurance_device_spinner)
    fun getModelSpinner(): Spinner? = view?.findViewById(R.id.insurance_model_spinner)
    fun getLoadingView(): View? = view?.findViewById(R.id.insurance_device_progress)
    fun getProgressView(): View? = getLoadingView()
    fun getActionButton(): Button = requireView().findViewById(R.id.insurance_device_submit)
    fun getSubmitButton(): Button = getActionButton()
    /**
     * Throws IllegalStateException when the fragment is not attached to an activity.
     */
    fun requireBaseActivity() = requireActivity()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigator = context as? FragmentFactory
        // Read at attach time; empty when the argument is missing.
        mobileNumber = arguments?.getString("mobile_number") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_insurance_device_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentInsuranceDeviceCheckbox = view.findViewById(R.id.insurance_device_checkbox)
        adapter = ProductAdapter(getString(R.string.dialog_no_device_selected))
        getDeviceSpinner()?.adapter = adapter
        getDeviceSpinner()?.onItemSelectedListener = this
        getModelSpinner()?.onItemSelectedListener = this
        getActionButton().setOnClickListener(ClickActionListener(this, 0))
        view.findViewById<View>(R.id.insurance_imei_info).setOnClickListener(app.ui.listeners.ClickDispatcher(this, 1))
        view.findViewById<View>(R.id.insurance_imei_upload).setOnClickListener(ClickDispatcher(this, 2))
        // doOnSubscribe calls ResultConsumer as soon as the request is subscribed, before any
        // result, on the subscribing main thread. The products then go to ActionConsumer and
        // failures to DispatchingCallback, both on the main thread.
        productsRequest = insuranceRepository.api.getDeviceProducts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ResultConsumer(this, 1))
            .subscribe(ActionConsumer(this, 1), DispatchingCallback(this, 2))
    }

    override fun onDestroyView() {
        // Cancels the products request, so no result reaches the destroyed view.
        productsRequest?.dispose()
        productsRequest = null
        super.onDestroyView()
    }

    /** Device choice fills the model spinner; model choice sets [selectedDevice]. */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Picking a device keeps only products of the same model. With products A and B of model X
        // and C of model Y, a device item of model X gives modelChoices [A, B] and a model spinner
        // of placeholder, A, B. A null model gives an empty list. selectedDevice is reset because
        // the old model may no longer fit.
        if (parent.id == R.id.insurance_device_spinner) {
            val model = adapter.getItem(position)?.model
            modelChoices = products.filter { model != null && it.model == model }
            val names = listOf(getString(R.string.dialog_no_model_selected)) + modelChoices.map { it.name }
            getModelSpinner()?.adapter = ArrayAdapter(parent.context, android.R.layout.simple_spinner_dropdown_item, names)
            selectedDevice = null
        } else {
            // Model positions are shifted by the placeholder row: position 0 gives getOrNull(-1),
            // so null, and position 2 gives modelChoices[1]. The catalog model is built from
            // brand, name and code, with the other three fields left empty.
            selectedDevice = modelChoices.getOrNull(position - 1)?.let {
                DeviceCatalog.Brand.Model(it.brand, it.name, "", "", "", it.code)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) = Unit

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only takes a successful result of the image pick request that carries a URI. The file
        // name is that URI's last path segment, null when it has none.
        if (requestCode == pickImageRequestCode && resultCode == Activity.RESULT_OK && data?.data != null) {
            imeiImageUri = data.data
            imageFileName = data.data?.lastPathSegment
        }
    }

    override fun getToolbarTitle(): String = getString(R.string.profile_insurance_title)

    override fun getInitialMessage(): String = "Insurance device info screen"

    override fun getScreenTag(): String = "InsuranceDeviceFragment"
}
