/*
 * Shows tutorial cards as a horizontal, snapping carousel in a dialog 90% as wide as the screen.
 * The cards come from the "tutorial_cards" argument. showCard sets the background image and the
 * button labels and tags from the current card. Both buttons share one listener that reads the
 * tag: NEXT advances to the next card or dismisses after the last one, and any other tag
 * dismisses.
 */
package com.alsabex.selfcare.v2.sphere.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import app.ui.click.BaseDialogFragment

import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.service.model.TutorialButton

import decoration.TutorialItemDecoration

import app.image.ImageLoader

import app.sphere.model.TutorialCard

import tutorial.TutorialCardAdapter
import tutorial.TutorialScrollListener

class TutorialDialogFragment : BaseDialogFragment() {

    private lateinit var recycler: RecyclerView
    private lateinit var adapter: TutorialCardAdapter

    private lateinit var btnPositive: TextView
    private lateinit var btnNegative: TextView
    private lateinit var background: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_sphere_tutorial, container, false)
    }

    /**
     * Runs once the dialog's window exists. For example, a 1080 px wide screen gives a 972 px
     * dialog, and the transparent background shows only the layout's own drawing.
     */
    override fun onStart() {
        super.onStart()
        dialog?.run {
            val factor = 0.9f
            val width = (requireContext().resources.displayMetrics.widthPixels * factor).toInt()
            window?.run {
                setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        recycler = view.findViewById(R.id.tutorial_recycler_view)
        btnNegative = view.findViewById(R.id.action_negative)
        btnPositive = view.findViewById(R.id.action_positive)
        background = view.findViewById(R.id.dialog_image_background)

        val clickListener: (View) -> Unit = {
            if (it.tag == TutorialButton.Action.NEXT) {
                val linearLayoutManager = recycler.layoutManager as LinearLayoutManager
                // With 3 cards and card 2 fully visible, location becomes 3, which equals the
                // count, so the dialog closes. If no card is fully visible, the position is -1,
                // location becomes 0, and nothing happens.
                var location = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                location++
                if (adapter.items.size == location) { // last
                    dismiss()
                } else if (location > 0) { // anywhere after first
                    recycler.layoutManager!!.scrollToPosition(location)
                    showCard(adapter.getItem(location))
                }
            } else {
                dismiss()
            }
        }

        btnPositive.setOnClickListener(clickListener)
        btnNegative.setOnClickListener(clickListener)

        // PagerSnapHelper makes a fling settle on a single card, so the first completely visible
        // position follows the current card.
        recycler.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            isNestedScrollingEnabled = false
            PagerSnapHelper().attachToRecyclerView(this)

            addItemDecoration(TutorialItemDecoration(context))
        }

        arguments?.run {
            getParcelableArrayList<TutorialCard>("tutorial_cards")?.let {
                recycler.addOnScrollListener(TutorialScrollListener(this@TutorialDialogFragment))
                adapter = TutorialCardAdapter(it)
                recycler.adapter = adapter
                showCard(adapter.getItem(INITIAL_POSITION))
            }
        }
    }

    /**
     * For a null card, or a card without a backgroundImage, the inner run yields null and the
     * elvis branch fades the background out over 500 ms. Otherwise the image loads and fades in.
     */
    fun showCard(card: TutorialCard?) {
        card?.run {
            backgroundImage?.run {
                ImageLoader.with(background).load(url).into(background)
                background.animate()
                    ?.setDuration(500L)
                    ?.alpha(1.0f)
            }
        } ?: background.animate()
            ?.setDuration(500L)
            ?.alpha(0.0f)

        card?.run {
            // When the card has no primary button, btnPositive keeps the previous card's label and
            // tag.
            primaryButton?.run {
                btnPositive.text = label
                btnPositive.tag = action
            }
        }

        card?.secondaryButton?.run {
            btnNegative.text = label
            btnNegative.tag = action
        }

        // Only the secondary button decides visibility: btnNegative is hidden when it is missing,
        // even though its old text and tag remain.
        btnNegative.visibility = if (card?.secondaryButton != null) View.VISIBLE else View.GONE
    }

    companion object {
        const val INITIAL_POSITION = 0
        /** Class-init marker read by Java click dispatchers. */
        const val REQUEST_CODE = 0
    }
}
