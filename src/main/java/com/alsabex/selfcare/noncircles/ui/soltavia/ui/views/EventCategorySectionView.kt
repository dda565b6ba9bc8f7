package com.alsabex.selfcare.noncircles.ui.soltavia.ui.views

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.eventbooking.EventSeatMap
import app.eventbooking.EventSections
import app.soltavia.views.CategorySelectListener
import app.soltavia.views.MultiActionClickListener
import com.alsabex.selfcare.tw.R
import com.bumptech.glide.Glide

/**
 * Two pickers, seat category then section of it, over an image of the section layout. The
 * listener hears each pick; picking another category clears the section.
 */
class EventCategorySectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Told about every pick. */
    interface Listener {
        fun onSectionSelected(selectedSection: EventSections.SectionSelection.SelectedSection)
        fun onSelectionCleared(selection: EventSections.SectionSelection)
        /** A new category leaves no section picked. */
        fun onCategorySelected(category: EventSeatMap.Category) = onSelectionCleared(category)
    }

    /** One row of a picker dialog. */
    data class SelectOption(val title: String?, val label: String?)

    lateinit var selectCategoryBtn: TextView
    lateinit var selectSectionBtn: TextView
    lateinit var sectionLayoutImage: ImageView
    lateinit var infoMessageText: TextView

    @JvmField
    var listener: Listener? = null

    @JvmField
    var selectedCategory: EventSeatMap.Category? = null

    @JvmField
    var selectedSection: EventSeatMap.Category.Section? = null

    /** The seat map whose categories the category picker lists; set by [setData]. */
    @JvmField
    var categories: EventSeatMap? = null

    /** One row of the category picker: a category's name and id. */
    data class CategoryItem(val name: String?, val id: String?)

    init {
        orientation = VERTICAL
    }

    fun setCategorySectionSelectedListener(listener: Listener) {
        this.listener = listener
    }

    /** Rebuilds the pickers for [eventSections]; earlier picks are dropped. */
    fun setData(eventSections: EventSections, listener: Listener) {
        setCategorySectionSelectedListener(listener)
        categories = eventSections.seatMap
        selectedCategory = null
        selectedSection = null
        removeAllViews()
        val view = LayoutInflater.from(context).inflate(R.layout.view_event_category_section, this, false)
        selectCategoryBtn = view.findViewById(R.id.selectCategoryBtn)
        selectSectionBtn = view.findViewById(R.id.selectSectionBtn)
        sectionLayoutImage = view.findViewById(R.id.seatSectionLayoutImage)
        infoMessageText = view.findViewById(R.id.infoMessage)
        addView(view)
        selectSectionBtn.alpha = 0.5f
        val imageUrl = eventSections.imageUrl
        if (imageUrl.isNullOrEmpty()) {
            sectionLayoutImage.visibility = View.GONE
        } else {
            Glide.with(sectionLayoutImage).load(imageUrl).placeholder(R.drawable.ic_event_placeholder).into(sectionLayoutImage)
            sectionLayoutImage.visibility = View.VISIBLE
        }
        selectCategoryBtn.setOnClickListener(MultiActionClickListener(eventSections.seatMap, this, 0))
        selectSectionBtn.setOnClickListener {
            // Sections can be picked only once a category is.
            selectedCategory?.let { category ->
                showOptions(category.sections.map { SelectOption(it.name, it.label) }, CategorySelectListener(this, category))
            }
        }
    }

    /** Shows the category picker; the listener gets the tapped index, in category order. */
    fun showCategoryDialog(items: List<CategoryItem>, onClick: DialogInterface.OnClickListener) =
        showOptions(items.map { SelectOption(it.name, null) }, onClick)

    /** Shows the options as a single-choice list; the listener gets the tapped index. */
    fun showOptions(options: List<SelectOption>, onClick: DialogInterface.OnClickListener) {
        val titles = options.map { it.title.orEmpty() }
        AlertDialog.Builder(context).setItems(titles.toTypedArray(), onClick).show()
    }

    companion object {
        const val DEFAULT_ID = View.NO_ID
        const val NO_VALUE = View.NO_ID
    }
}
