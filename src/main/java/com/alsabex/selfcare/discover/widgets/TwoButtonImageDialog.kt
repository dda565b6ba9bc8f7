/*
 * A titleless dialog that shows a heading, an icon, a body and two buttons, all taken from a
 * DialogInfo parcel stored in the arguments under ARG_DIALOG_INFO. onViewCreated reads the parcel,
 * binds the text and icon, and wires the secondary button to dismiss and log a modal click. The
 * primary button goes to FragmentActionClickListener. A shake animation runs for the limit-reached
 * action. DialogInfo writes and reads its fields in one fixed order.
 */
package com.alsabex.selfcare.discover.widgets

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.tw.R
import com.google.gson.JsonObject
import app.databinding.DialogTwoButtonsImageBinding
import app.ui.click.BaseDialogFragment
import app.instrumentation.Instrumentation
import app.dashboard5.ViewAnimations
import com.alsabex.selfcare.discover.movies.FragmentActionClickListener

class TwoButtonImageDialog : BaseDialogFragment() {

    lateinit var binding: DialogTwoButtonsImageBinding
    lateinit var dialogInfo: DialogInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MovieDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogTwoButtonsImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing, the dialog dismisses itself and returns before any binding.
        // Reading the still-uninitialised lateinit dialogInfo would throw.
        arguments?.getParcelable<DialogInfo>(ARG_DIALOG_INFO)?.let {
            dialogInfo = it
        } ?: run {
            dismissSafely()
            return
        }

        binding.tvHeading.text = dialogInfo.heading
        binding.tvBody.text = dialogInfo.body
        binding.btnPrimaryButton.text = dialogInfo.primaryButton
        binding.btnSecondaryButton.text = dialogInfo.secondaryButton
        // The icon is set only while an activity is attached, because resolving the drawable
        // resource id needs a context.
        activity?.let { context ->
            binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, dialogInfo.drawableResId))
        }
        binding.btnSecondaryButton.setOnClickListener {
            dismissSafely()
            // Tracking runs after the dismiss call. It reads only dialogInfo fields, which stay
            // available on this object.
            trackClick(
                    identifier = dialogInfo.parentPageId,
                    label = dialogInfo.secondaryButton,
                    extraInfo = null
            )
        }
        binding.btnPrimaryButton.setOnClickListener(FragmentActionClickListener(this, 1))

        val iconView = binding.ivIcon ?: return
        // Only SAVE_CINEMA_LIMIT_REACHED triggers the shake animation. ENABLE_NOTIFICATION shows
        // the icon without animation.
        when (dialogInfo.actionType) {
            DialogActionType.SAVE_CINEMA_LIMIT_REACHED -> ViewAnimations.shake(iconView)
            else -> {
            }
        }
    }

    /**
     * dismiss() throws IllegalStateException once the host's state has been saved. In that case
     * the dialog falls back to dismissAllowingStateLoss so it still closes.
     */
    fun dismissSafely() {
        try {
            dismiss()
        } catch (ex: IllegalStateException) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The label, which may be null, is wrapped in a one-element list and logged as a click on a
     * modal view, identified by the given page id.
     */
    fun trackClick(identifier: String?, label: String?, extraInfo: JsonObject?) {
        val pageTrackId = identifier
        val pageTrackList = arrayListOf(label)
        Instrumentation.trackAction(
                pageTrackId,
                ViewIdentifierType.modal,
                null,
                UserAction.click,
                pageTrackList,
                extraInfo
        )
    }

    /**
     * Everything needed to render the dialog is packed into one Parcelable, so it survives in the
     * fragment arguments across recreation.
     */
    data class DialogInfo(
            val heading: String,
            @DrawableRes val drawableResId: Int,
            val body: String,
            val primaryButton: String,
            val secondaryButton: String,
            @JvmField val actionType: DialogActionType,
            val parentPageId: String
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<DialogInfo> = object : Parcelable.Creator<DialogInfo> {
                override fun createFromParcel(source: Parcel): DialogInfo {
                    // Fields must be read in exactly the order writeToParcel writes them.
                    // actionType is rebuilt from its name, so valueOf throws
                    // IllegalArgumentException for a name that no constant has.
                    return DialogInfo(
                            heading = source.readString(),
                            drawableResId = source.readInt(),
                            body = source.readString(),
                            primaryButton = source.readString(),
                            secondaryButton = source.readString(),
                            actionType = DialogActionType.valueOf(source.readString()),
                            parentPageId = source.readString()
                    )
                }

                override fun newArray(size: Int): Array<DialogInfo?> {
                    return arrayOfNulls<DialogInfo?>(size)
                }
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(heading)
            dest.writeInt(drawableResId)
            dest.writeString(body)
            dest.writeString(primaryButton)
            dest.writeString(secondaryButton)
            // The enum is stored by name rather than ordinal. Reordering the constants keeps old
            // parcels readable; renaming a constant does not.
            dest.writeString(actionType.name)
            dest.writeString(parentPageId)
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents() = 0
    }

    companion object {
        const val initialValue = 0
        const val ARG_DIALOG_INFO = "dialog_info"
    }

    enum class DialogActionType {
        ENABLE_NOTIFICATION,
        SAVE_CINEMA_LIMIT_REACHED
    }
}
