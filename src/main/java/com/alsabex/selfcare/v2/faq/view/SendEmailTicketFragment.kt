package com.alsabex.selfcare.v2.faq.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.click.ClickListener
import app.feedback.ZendeskUploadViewModel
import app.observer.DispatchingConsumer
import app.speedtest.MediaPermissionHandler
import app.ui.click.ClickDispatcher as FormClickDispatcher
import app.click.ClickDispatcher as SendClickDispatcher
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The support email form (screen id 13002, deep link send-email-form): date of birth, message and
 * attachments. A picked file is uploaded to Zendesk (DispatchingConsumer case 13); send uploads
 * the first attachment with the user's token (ClickDispatcher case 7).
 */
class SendEmailTicketFragment : BaseFragment() {

    lateinit var dob: EditText
    lateinit var zendeskUrl: String
    lateinit var bearerToken: String

    @JvmField val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    /** The upload tokens of the attached files. */
    @JvmField val attachmentList = ArrayList<String>()

    @JvmField var permissionLauncher: ActivityResultLauncher<Array<String>>? =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            MediaPermissionHandler(this).onActivityResult(it)
        }

    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { upload(it) } }

    @get:JvmName("ticketViewModelRef") private val ticketViewModel: ZendeskUploadViewModel by viewModel()

    fun getViewModel(): ZendeskUploadViewModel = ticketViewModel

    fun getTicketViewModel(): ZendeskUploadViewModel = ticketViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_send_email_ticket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dob = view.findViewById(R.id.etTicketDob)
        dob.setOnClickListener(FormClickDispatcher(this, 11))
        view.findViewById<View>(R.id.tvTicketAttach).setOnClickListener(ClickListener(this, 10))
        view.findViewById<View>(R.id.btnTicketSend).setOnClickListener(SendClickDispatcher(this, 7))
    }

    /** Media access was granted: photos and videos to attach. */
    fun openMediaPicker() = picker.launch("image/*")

    fun openFilePicker() = picker.launch("*/*")

    /** Copies the picked content to a cache file, which DispatchingConsumer case 13 uploads. */
    private fun upload(uri: Uri) {
        val resolver = requireContext().contentResolver
        val file = File(requireContext().cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "attachment")
        resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        DispatchingConsumer(this, 13).accept(file)
    }

    override fun getScreenTag(): String = "SendEmailTicketFragment"

    override fun getInitialMessage(): String? = null

    companion object {
        const val CLASS_INIT = 0
        const val INIT_MARKER = 0
        const val REQUEST_CODE = 0
        const val defaultIndex = 0

        @JvmStatic
        fun newInstance(args: Bundle?): SendEmailTicketFragment = SendEmailTicketFragment().apply { arguments = args }
    }
}
