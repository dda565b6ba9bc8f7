package com.alsabex.selfcare.discover.movies.filter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal row of filter options of which one is selected at a time; each selection is passed
 * to every listener in [filterListeners].
 */
class FilterRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    interface OnFilterSelectedListener {
        fun onFilterSelected(position: Int, filter: String)
    }

    @JvmField
    val filterListeners = mutableListOf<OnFilterSelectedListener>()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /** Shows [options] with the one at [selected] picked; -1 picks none. */
    fun setOptions(options: List<String>, selected: Int, screen: MoviesScreen) {
        adapter = FiltersAdapter(options, selected, screen) { position, filter ->
            filterListeners.forEach { it.onFilterSelected(position, filter) }
        }
    }
}
