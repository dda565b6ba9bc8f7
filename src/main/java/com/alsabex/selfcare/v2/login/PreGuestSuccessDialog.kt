package com.alsabex.selfcare.v2.login

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.login.LoginViewModel
import com.alsabex.selfcare.tw.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Where the log-in screen's Skip leads (action_loginVerifyto_preGuestSuccess): the user goes on as a
 * guest, which starts the log-in's session log-in for this device; the log-in screen below then opens
 * the dashboard.
 */
class PreGuestSuccessDialog : DialogFragment() {
    private val loginViewModel: LoginViewModel by sharedViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.pre_guest_title)
            .setMessage(R.string.pre_guest_message)
            .setPositiveButton(R.string.pre_guest_continue) { _, _ ->
                loginViewModel.load(false, LoginViewModel.LoginAction.SessionLogin)
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
}
