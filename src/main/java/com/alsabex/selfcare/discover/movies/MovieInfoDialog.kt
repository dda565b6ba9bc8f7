/*
 * A dialog fragment whose layout comes from the "LayoutResourceId" argument; back presses and
 * outside taps do not cancel it, so only its close and got-it buttons, which both dismiss it, end
 * it. When the "DialogType" argument is ERROR, the icon shakes once the view exists.
 */
package com.alsabex.selfcare.discover.movies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.alsabex.selfcare.tw.R
import app.ui.click.BaseDialogFragment
import app.dashboard5.ViewAnimations

class MovieInfoDialog : BaseDialogFragment(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, R.style.MovieDialogStyle)
        setCancelable(false)
    }

    open override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Without arguments no view is created, and onViewCreated is then not called.
        val args: Bundle? = arguments
        val view: View? = if (args != null) {
            inflater.inflate(
                args.getInt("LayoutResourceId"),
                container,
                false
            )
        } else {
            null
        }
        return view
    }

    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeButton = view.findViewById<View>(R.id.closeDialog)
        val gotItButton = view.findViewById<Button>(R.id.gotItButton)
        val ivIcon = view.findViewById<ImageView>(R.id.dialogIcon)
        // Each of these views is optional, so a layout may leave any of them out.
        if (closeButton != null) {
            closeButton.setOnClickListener(this)
        }
        if (gotItButton != null) {
            gotItButton.setOnClickListener(this)
        }
        if (ivIcon != null) {
            val args: Bundle? = arguments
            if (args?.getSerializable("DialogType") == DialogType.ERROR) {
                ViewAnimations.shake(ivIcon)
            }
        }
    }

    /**
     * Every registered button closes the dialog; the clicked view is not checked.
     */
    override fun onClick(v: View?) {
        dismiss()
    }

    enum class DialogType {
        ERROR, DEFAULT
    }
}
