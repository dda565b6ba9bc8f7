/*
 * Shows a dialog whose title, description and button text come from the fragment arguments
 * "title", "desc" and "btn_title". onCreateView reads these into fields and inflates the layout.
 * The fragment lifecycle then calls onActivityCreated, which copies the fields into the dialog's
 * views and wires the positive button. The activity-scoped PlusViewModel is exposed so click
 * listeners can reach it.
 */
package com.alsabex.selfcare.tellelin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.click.BaseDialogFragment
import app.ui.listener.DispatchClickListener as DialogClickListener
import com.alsabex.selfcare.tw.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.plus.ui.PlusViewModel

/**
 * Class used to show title, message of the dialog
 */
class TelleLinCustomDialogFragment : BaseDialogFragment(){

    /**
     * These three fields are written in onCreateView and read in onActivityCreated, which runs
     * later; before that they hold empty strings.
     */
    private var title = ""
    private var description = ""
    private var buttonText = ""

    /**
     * Koin's sharedViewModel scopes this to the host activity, so it is the same PlusViewModel
     * instance that TelleLinFragment uses.
     */
    private val viewModel: PlusViewModel by sharedViewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When dialog is null, no text or click listener is set.
        dialog?.let {
            it.findViewById<TextView>(R.id.dialog_discover_title).text = title
            it.findViewById<TextView>(R.id.description).text = description
            it.findViewById<TextView>(R.id.action_positive).apply {
                text = buttonText
                // The listener receives this fragment, the dialog and the code 1 to route the
                // click.
                setOnClickListener(DialogClickListener(this@TelleLinCustomDialogFragment, it, 1))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        title = arguments?.getString("title") ?: getString(R.string.success)
        // A missing "desc" leaves the description blank, whereas a missing title or button text
        // falls back to a string resource.
        description = arguments?.getString("desc") ?: ""
        buttonText = arguments?.getString("btn_title") ?: getString(R.string.close)
        return inflater.inflate(R.layout.dialog_dream_plan_success, container, false)
    }

    /** The shared Plus view model, for Java click listeners. */
    fun getPlusViewModel(): PlusViewModel = viewModel
}
