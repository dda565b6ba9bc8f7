/*
 * Renders onboarding slides as ViewPager2 pages built in code. The adapter finds its pager when it
 * is attached, so Next and Back can move the page. submit replaces the list and leaves skip mode.
 * Button clicks go through run, which does the paging itself and forwards every other action to
 * onAction, including the Finish and Restore it produces at the ends.
 */
package slides

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import slidemodels.OnboardingSlide

/**
 * Pages of the onboarding dialog: each slide's colour, image, title, message and buttons. Next and
 * Back turn the page; Next on the last page finishes and Back among the skip slides restores the
 * main ones. Skip, Restore and Finish go to [onAction]. The skip label above the pages runs Skip.
 */
class SlideAdapter(private val onAction: (Any?) -> Unit) : RecyclerView.Adapter<SlideAdapter.SlideHolder>() {
    /**
     * SlidePageChangeListener reads this list directly to find the selected slide's Skip action.
     */
    val items = ArrayList<OnboardingSlide>()
    /** True while the skip slides are shown in place of the main ones. */
    var skipMode = false
    /**
     * This is set only when the RecyclerView's parent is a ViewPager2; otherwise it stays null and
     * Next and Back paging does nothing.
     */
    private var pager: ViewPager2? = null

    /** Shows [slides] as the main pages. */
    fun submit(slides: List<OnboardingSlide>) {
        items.clear()
        items.addAll(slides)
        skipMode = false
        // A whole-list change fires onChanged on the registered data observers.
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        pager = recyclerView.parent as? ViewPager2
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SlideHolder(parent.context)

    override fun onBindViewHolder(holder: SlideHolder, position: Int) = holder.bind(items[position])

    /**
     * With 3 slides, Next at position 2 sends Finish. Back sends Restore in skip mode, and
     * otherwise steps back unless it is on the first page. Skip and the other actions are
     * forwarded unchanged.
     */
    private fun run(action: OnboardingSlide.Action, position: Int) {
        when (action) {
            is OnboardingSlide.Action.Next ->
                if (position < items.size - 1) pager?.currentItem = position + 1 else onAction(OnboardingSlide.Action.Finish)
            is OnboardingSlide.Action.Back ->
                if (skipMode) onAction(OnboardingSlide.Action.Restore) else if (position > 0) pager?.currentItem = position - 1
            else -> onAction(action)
        }
    }

    inner class SlideHolder(context: Context) : RecyclerView.ViewHolder(LinearLayout(context)) {
        private val page = itemView as LinearLayout
        private val image = ImageView(context)
        private val title = TextView(context)
        private val message = TextView(context)
        private val buttons = LinearLayout(context)

        init {
            // 24dp converted to pixels; a density of 2.0 gives 48px.
            val padding = (24 * context.resources.displayMetrics.density).toInt()
            page.orientation = LinearLayout.VERTICAL
            page.gravity = Gravity.CENTER
            page.setPadding(padding, padding, padding, padding)
            page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.adjustViewBounds = true
            title.textSize = 22f
            title.setTypeface(title.typeface, Typeface.BOLD)
            title.gravity = Gravity.CENTER
            message.textSize = 16f
            message.gravity = Gravity.CENTER
            message.setPadding(0, padding / 2, 0, padding)
            buttons.gravity = Gravity.CENTER
            // A zero height with weight 1 lets the image take the space the title, message and
            // buttons leave.
            page.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f))
            page.addView(title)
            page.addView(message)
            page.addView(buttons)
        }

        fun bind(slide: OnboardingSlide) {
            page.setBackgroundColor(slide.backgroundColor)
            // INVISIBLE keeps the image's weighted space, so the texts do not move between slides
            // with and without an image.
            image.visibility = if (slide.imageUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            Glide.with(image).load(slide.imageUrl).into(image)
            title.text = slide.title
            message.text = slide.message
            // Holders are reused, so the previous slide's buttons are removed first.
            buttons.removeAllViews()
            // Only Next and Back become buttons; Skip appears on the separate skip label instead.
            for (action in slide.actions.values) {
                val text = when (action) {
                    is OnboardingSlide.Action.Next -> action.text
                    is OnboardingSlide.Action.Back -> action.text
                    else -> continue
                }
                buttons.addView(Button(itemView.context).apply {
                    this.text = text
                    // bindingAdapterPosition is read at click time, so a holder that has moved
                    // reports its current position.
                    setOnClickListener { run(action, bindingAdapterPosition) }
                })
            }
        }
    }
}
