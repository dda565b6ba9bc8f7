package com.alsabex.selfcare.v2.speedtest.view

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import app.callbacks3.CaseDispatchConsumer
import app.dashboard.observers.FragmentStateObserver
import app.dashboard.observers.LiveDataObserver
import app.databinding.SpeedTestBinding
import app.dispatch2.ClickListener
import app.dispatch2.SwitchClickListener
import app.dispatch2.ViewClickHandler
import app.instrumentation.Instrumentation
import app.insurance.data.CredentialsPreferences
import app.listeners4.FragmentObserver
import app.map.FragmentFactory
import app.observer.LoaderLock
import app.observer.ResultConsumer
import app.speedtest3.SpeedTestLocationListener
import app.ui.listeners2.ViewStateObserver
import app.util.AppUtils
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.core.controller.network.AsyncLocationManager
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import speedtest.SpeedTestStates
import java.io.File
import java.io.FileOutputStream
import app.observer.ViewClickHandler as ActionClickHandler
import app.ui.listeners2.LiveDataObserver as VisibilityObserver

/**
 * Speed test screen: starts a download test (asking for location first), shows the running
 * animation, the measured speed and a comparison text, offers the network diagnosis for slow
 * results and shares the result to Instagram. The shared observers and click handlers do the
 * drawing; this class wires them to [SpeedTestStates].
 */
class SpeedTestFragment : BaseFragment() {
    companion object {
        // Read by the shared handlers before they touch the screen; they carry no meaning.
        const val DEFAULT_VALUE = 0
        const val DEFAULT_FLAG = 0
        const val DEFAULT_FLAGS = 0
        const val INIT_MARKER = 0

        /** The arguments are kept unchanged. */
        @JvmStatic
        fun newInstance(args: Bundle?): SpeedTestFragment = SpeedTestFragment().apply { arguments = args }
    }

    lateinit var binding: SpeedTestBinding

    val viewModel: SpeedTestStates by viewModel()

    val injectedService: Lazy<CredentialsPreferences> = inject()

    /** The host that opens the network diagnosis; null when the host is not a FragmentFactory. */
    @JvmField
    var listener: FragmentFactory? = null

    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_speed_test, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner, LiveDataObserver(this, 9))
        viewModel.speed.observe(viewLifecycleOwner, FragmentStateObserver(this, 9))
        viewModel.status.observe(viewLifecycleOwner, ViewStateObserver(this, 11))
        viewModel.comparisonText.observe(viewLifecycleOwner, FragmentObserver(this, 7))
        // The diagnosis button is offered for slow results only.
        viewModel.slowSpeedVisibility.observe(viewLifecycleOwner, VisibilityObserver(this, 9))
        disposables.add(viewModel.startSubject.subscribe(CaseDispatchConsumer(this, 22)))
        disposables.add(viewModel.instrumentation.subscribe(LoaderLock(this, 20)))
        disposables.add(viewModel.eventSubject.subscribe(ResultConsumer(this, 18)))
        binding.uploadIcon.setOnClickListener(ClickListener(this, 10))
        binding.downloadIcon.setOnClickListener(ViewClickHandler(this, 10))
        binding.actionButton.setOnClickListener(ActionClickHandler(this, 8))
        binding.resultImage.setOnClickListener(SwitchClickListener(this, 15))
        if (requireContext().checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            requestLocation()
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /** Request code 123 is the location request made before a test; a grant starts the test. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            requestLocation()
            viewModel.startTest()
        }
    }

    private fun requestLocation() {
        AsyncLocationManager(requireContext()).requestLocation(SpeedTestLocationListener(this))
    }

    fun onStartClicked() {
        viewModel.startSubject.onNext(true)
    }

    fun trackClick(resourceId: Int) {
        Instrumentation.trackResource(resourceId, ViewIdentifierType.uuid, UserAction.click, null)
    }

    /** Shares a picture of the result screen, saved under the app's files, to Instagram. */
    fun shareToInstagram() {
        val root = binding.root
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val context = requireContext()
        val file = File(context.filesDir, "speed_test_result.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".ui.profile.GenericFileProvider", file)
        AppUtils.shareImageToInstagram(context, uri)
    }

    override fun getToolbarTitle(): String = getString(R.string.network_diagnosis_speed_test_title_pretest)

    override fun getScreenTag(): String = SpeedTestFragment::class.java.simpleName

    override fun getInitialMessage(): String = SpeedTestFragment::class.java.simpleName
}
