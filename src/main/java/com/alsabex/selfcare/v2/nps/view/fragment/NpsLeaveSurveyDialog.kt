/*
 * Shows a Litho-rendered pop-up when the user leaves the survey unfinished. The NpsCard under
 * "key_exit" feeds an NpsPopup component, which also gets the shared view model and an image
 * loader. That component becomes the dialog's root LithoView. After that, two view model streams
 * drive the dialog: a true on the shown stream runs the base onStart, and a true on the dismissed
 * stream closes it.
 */
package com.alsabex.selfcare.v2.nps.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.click.BaseDialogFragment
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel
import com.facebook.litho.Column
import com.facebook.litho.ComponentContext
import com.facebook.litho.LithoView
import app.image.ImageLoader
import app.nps.model.NpsCard
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import nps.popup.NpsPopup
import io.reactivex.disposables.CompositeDisposable
import rxutil.add

/**
 * Talsabex pop-up shown when the user leaves the survey unfinished.
 */
class NpsLeaveSurveyDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    val viewModel: NpsViewModel by sharedViewModel()
    private val disposables = CompositeDisposable()

    /**
     * This Column builder holds the popup as its only child, and build() turns it into the root
     * component.
     */
    private var componentTreeHolder: Column.Builder? = null
    private var talsabexView: LithoView? = null

    /**
     * talsabexView stays null without a context or a "key_exit" card, and then onViewCreated is not
     * called.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        formComponent()
        return talsabexView
    }

    private fun formComponent() {
        context?.run {
            val componentContext = ComponentContext(this)
            componentTreeHolder = Column.create(componentContext)

            // A missing value, or one that is not an NpsCard, becomes null through the safe cast.
            val exitAtSurveyModel = arguments?.get("key_exit") as? NpsCard

            if (exitAtSurveyModel != null) {
                componentTreeHolder?.run {
                    // The dialog's context must be an Activity, or this cast throws.
                    val component = NpsPopup.create(componentContext)
                        .glide(ImageLoader.with((this@NpsLeaveSurveyDialog.context as Activity)))
                        .viewModel(viewModel)
                        .popup(exitAtSurveyModel)
                        .build()

                    child(component)

                    talsabexView = LithoView.create(componentContext, build())
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transparent window background leaves only the component's own drawing visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        disposables add viewModel.unfinishedPopUpShownObservable.subscribe {
            if (it)
                super.onStart()
        }

        disposables add viewModel.unfinishedPopUpDismissedObservable.subscribe {
            if (it)
                dismiss()
        }
    }

    /**
     * Clearing the disposables stops both streams from reaching this dialog once its view is
     * destroyed.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /** Closes the leave-survey dialog. */
    fun closeDialog() = dismiss()
}
