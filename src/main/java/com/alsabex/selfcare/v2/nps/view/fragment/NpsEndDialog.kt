/*
 * Shows a non-cancelable end-of-survey pop-up built from the NpsCard under "end_pop_up". The card
 * supplies the title, description, image and two buttons. Each button sends its own title to the
 * shared NpsViewModel and then dismisses the dialog. A missing card dismisses it at once. The
 * dialog also closes when the view model's end-pop-up-shown stream emits true.
 */
package com.alsabex.selfcare.v2.nps.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.click.BaseDialogFragment
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel
import app.databinding.NpsDialogBinding
import app.image.ImageLoader
import app.nps.model.NpsCard
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import io.reactivex.disposables.CompositeDisposable
import rxutil.add
import app.dashboard5.ViewUtils

class NpsEndDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    private lateinit var binding: NpsDialogBinding
    /**
     * sharedViewModel scopes the instance to the host activity, so this dialog and the screen that
     * opens it use the same view model and streams.
     */
    val viewModel: NpsViewModel by sharedViewModel()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NpsDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Back press and outside taps no longer close it, so it closes through the buttons, a
        // missing card or the view model stream.
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            context?.let {
                // The width is 80% of the screen: a 1080 px screen gives 864 px. The height
                // follows the content.
                val desiredWidth = (ViewUtils.screenWidth(it) * 0.8).toInt()
                setLayout(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val npsCard = arguments?.getParcelable<NpsCard>("end_pop_up")

        if (npsCard != null) {
            binding.primaryButton.setOnClickListener {
                viewModel.onEndPopUpAction(npsCard.footer.actionButton.title)
                this.dismiss()
            }

            binding.primaryButton.text = npsCard.footer.actionButton.title

            binding.secondaryButton.setOnClickListener {
                viewModel.onEndPopUpAction(npsCard.footer.dismissButton.title)
                this.dismiss()
            }
            binding.secondaryButton.text = npsCard.footer.dismissButton.title
            binding.title.text = npsCard.title
            binding.description.text = npsCard.description
            ImageLoader.with(binding.mediaView)
                .load(npsCard.media.high)
                .into(binding.mediaView)
        } else {
            dismiss()
        }

        // This subscription is made even when the card is missing, and onDestroyView clears it.
        disposables add viewModel.endPopUpShownObservable.subscribe { shown ->
            if (shown) dismiss()
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
