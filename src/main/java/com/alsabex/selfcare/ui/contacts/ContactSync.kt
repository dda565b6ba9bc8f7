/*
 * Reads the phone's contacts once READ_CONTACTS is granted, and otherwise asks for that
 * permission. When granted, it shows a progress dialog, imports the contacts on an IO coroutine,
 * then dismisses the dialog on the main thread and passes the list to ContactsCallback. The
 * coroutine's job is cancelled when the fragment is destroyed. When not granted, it requests the
 * permission through the fragment with request code 7005, after a rationale dialog when Android
 * reports one is due. The grant result reaches the fragment, not this class.
 */
package com.alsabex.selfcare.ui.contacts

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.text.TextUtils

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.dashboard5.ErrorDialogs
import com.alsabex.selfcare.model.sync.Contact
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.contacts.task.importFromPhone
import logging.AppLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * With a null context, checkPermissionAndSync does nothing.
 */
class ContactSync(private val activity: Activity?,
                  private val context: Context?,
                  private val fragment: Fragment, private val callback: ContactsCallback) {

    interface ContactsCallback{
        fun onContactsSynced(contacts: List<Contact>)
    }

    /** The screen that asks for the contacts permission. */
    @JvmField val host: Fragment = fragment

    /**
     * Shared by the show step and the completion block, which clears it to null after dismissing.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Each call creates its own scope and lifecycle observer.
     */
    fun checkPermissionAndSync() {
        context?.let { ctx ->
            if (ContextCompat.checkSelfPermission(ctx,
                    Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {

                // The SupervisorJob is cancelled on the fragment's ON_DESTROY, which also stops
                // the main-thread delivery to the callback.
                val job = SupervisorJob()
                val scope = CoroutineScope(Dispatchers.IO + job)
                this@ContactSync.fragment.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            job.cancel()
                            // Removes itself after the first destroy event so it is not kept on
                            // the lifecycle.
                            source.lifecycle.removeObserver(this)
                        }
                    }
                })

                // The dialog is shown only while the fragment is added; the import runs either
                // way.
                if (this@ContactSync.fragment.isAdded) {
                    // A dialog that is already showing is kept; a hidden or missing one is
                    // replaced by a new one.
                    progressDialog?.let {
                        if (!it.isShowing) {
                            progressDialog = ErrorDialogs.progressDialog(ctx,
                                R.string.progress_contacts_sync_title,
                                R.string.progress_contacts_sync_msg).also { dg -> dg.show() }
                        }
                    } ?: run {
                        progressDialog = ErrorDialogs.progressDialog(ctx,
                            R.string.progress_contacts_sync_title,
                            R.string.progress_contacts_sync_msg).also { dg -> dg.show() }
                    }
                }

                scope.launch {
                    importFromPhone(activity?.contentResolver).also {result ->
                        withContext(Dispatchers.Main){
                            AppLog.tag("ContactSyncUtil").log("imported ${result.size} contacts")
                            progressDialog?.dismiss()
                            progressDialog = null
                            callback.onContactsSynced(result)

                            val phoneCount = result.size
                        }
                    }
                }

            } else {
                // Requires a non-null activity here; true means the user has denied the permission
                // before.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity!!, Manifest.permission.READ_CONTACTS)) {
                    AppLog.tag("ContactSyncUtil").log("prompt rationale explanation")
                    if (this.fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                        this.fragment.requireActivity().run{
                            // A sync_contact title or message that is empty or missing falls back
                            // to the generic contacts-permission string.
                            ErrorDialogs.createDialogWithButtons(this,
                                this@ContactSync.context?.getString(R.string.sync_contact_title).takeIf { !TextUtils.isEmpty(it) } ?: this.getString(R.string.dialog_title_contacts_permission),
                                this@ContactSync.context?.getString(R.string.sync_contact_title_description).takeIf { !TextUtils.isEmpty(it) } ?: this.getString(R.string.dialog_message_contacts_permission),
                                Runnable {
                                    // Continue requests the permission; Back does nothing.
                                    fragment.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), POPUP_REQ_CODE)
                                },
                                Runnable { },
                                getString(R.string.continue_),
                                getString(R.string.back)).show()
                        }
                    } else {
                        fragment.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS),
                            POPUP_REQ_CODE)
                    }
                } else {
                    // Covers the first request, where no rationale is due, so the permission is
                    // asked for directly.
                    fragment.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS),
                        POPUP_REQ_CODE)
                    AppLog.tag("ContactSyncUtil").log("first time, prompt for permission")
                }
            }
        }
    }




    companion object {
        /**
         * Request code used for every READ_CONTACTS request made here.
         */
        private const val POPUP_REQ_CODE = 7005
    }
}
