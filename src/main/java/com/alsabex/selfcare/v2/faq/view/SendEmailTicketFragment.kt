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
import app.dashboard5.ErrorDialogs
import app.insurance.data.CredentialsPreferences
import app.support.ZendeskNotifier
import app.util.AppUtils
import app.viewmodel.base.ActionViewModel.UiState
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.koin.android.ext.android.get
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
 * attachments. A picked file is uploaded to the Zendesk account (DispatchingConsumer case 13); send
 * checks the first attachment with the user's token (ClickDispatcher case 7) and sends the form as a
 * support request, with the attachments' upload tokens.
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
        val send = SendClickDispatcher(this, 7)
        view.findViewById<View>(R.id.btnTicketSend).setOnClickListener { send.onClick(it); submit(view) }
        // The Zendesk account the attachments go to, and the signed-in user's token they are sent with.
        zendeskUrl = ZendeskNotifier.supportConfig?.zendeskUrl ?: ""
        bearerToken = get<CredentialsPreferences>().sessionKey ?: ""
        ticketViewModel.state.observe(viewLifecycleOwner) { state ->
            when {
                state is UiState.Success && state.data is ZendeskUploadViewModel.Outcome.RequestOutcome -> {
                    AppUtils.toast(requireContext(), R.string.send_email_ticket_sent)
                    activity?.onBackPressed()
                }
                state is UiState.Error -> ErrorDialogs.dialogFromResources(activity, R.string.dialog_error_title_network, R.string.dialog_error_message_unknown).show()
            }
        }
    }

    /** Sends the form as a support request: the message, the date of birth and the attachments. */
    private fun submit(view: View) {
        val message = view.findViewById<EditText>(R.id.etTicketMessage).text.toString().trim()
        if (message.isEmpty()) return
        val request = JsonObject()
        request.addProperty("subject", getString(R.string.send_email_ticket_subject))
        request.addProperty("description", message)
        request.addProperty("date_of_birth", dob.text.toString())
        request.add("uploads", JsonArray().apply { attachmentList.forEach { add(it) } })
        ticketViewModel.load(false, ZendeskUploadViewModel.Command.SubmitRequest(request))
    }

    /** Media access was granted: photos and videos to attach. */
    fun openMediaPicker() = picker.launch("image/*")

    fun openFilePicker() = picker.launch("*/*")

    /** Copies the picked content to a cache file, which DispatchingConsumer case 13 uploads. */
    private fun upload(uri: Uri) {
        val resolver = requireContext().contentResolver
        val file = File(requireContext().cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "attachment")
        Thread {
            resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return@Thread
            activity?.runOnUiThread { if (isAdded) DispatchingConsumer(this, 13).accept(file) }
        }.start()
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
