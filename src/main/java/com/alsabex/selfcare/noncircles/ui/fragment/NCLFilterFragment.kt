/*
 * Lets the user pick options for each filter of the discover event feed. loadFilters fetches the
 * filter data off the main thread; the result goes to a consumer, and a failure shows the state
 * view, with pull-to-refresh as the way to retry. FilterAdapter builds one Section per
 * FilterChoice, starting from the picks in filterParams or else the feed's preselection. It gives
 * the options of the filter named "category" to CategoryOptionsAdapter and the options of every
 * other filter to AllOptionsAdapter. Option taps go to click listeners that receive the position,
 * the section holder and the item.
 */
package com.alsabex.selfcare.noncircles.ui.fragment

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.observer.ResultConsumer2
import app.rx.mappers.ArticleRepository
import app.ui.handlers.FilterGroupClickListener
import app.ui.handlers.FilterItemClickListener
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import newsfeed.FilterChoice
import newsfeed.FilterData
import newsfeed.FilterOption
import org.koin.android.ext.android.inject

/**
 * The discover event filters (screen id 10010): one section per filter the feed offers, each listing
 * its options to pick. Apply (ViewClickHandler case 4) hands the picks, as "ncl_discover_filter_key"
 * params, back to the target fragment; the close button (ClickDispatcher case 0) clears them.
 */
class NCLFilterFragment : BaseFragment() {

    lateinit var viewHolder: FilterViewHolder
    lateinit var stateView: StateView

    @JvmField var filterLoaded = false
    @JvmField var filterData: FilterData? = null
    @JvmField var filterAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Insertion-ordered, so iterating it follows the order in which keys were first added.
     */
    @JvmField val selectedFilters: MutableMap<String, MutableList<Int>> = LinkedHashMap()
    @JvmField val handler = Handler(Looper.getMainLooper())

    /** The params the event list was last filtered with; apply overwrites the picked keys. */
    @Suppress("UNCHECKED_CAST")
    val filterParams: HashMap<String, String> by lazy {
        // Read once, on first access; without a HashMap under the key it is an empty map, and
        // every filter starts from the feed's preselection.
        arguments?.getSerializable("ncl_discover_filter_key") as? HashMap<String, String> ?: HashMap()
    }

    /**
     * Null unless filterAdapter holds a FilterAdapter.
     */
    val sectionAdapter: FilterAdapter? get() = filterAdapter as? FilterAdapter
    /**
     * filterItems and emptyMessage are the title and message shown by the error handler of
     * loadFilters.
     */
    val filterItems: String get() = getString(R.string.dialog_error_title)
    val emptyMessage: String get() = getString(R.string.dialog_error_message_unknown)

    private val articleRepository: ArticleRepository by inject()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ncl_fragment_filter, container, false).also {
            viewHolder = FilterViewHolder(it)
            stateView = StateView(it)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is the only way to load again after a failure, since showState gets no
        // retry action.
        stateView.refreshLayout.setOnRefreshListener { loadFilters() }
        loadFilters()
    }

    /** The filters arrive through ResultConsumer2 case 4, which hands them to DispatchRunnable case 0. */
    fun loadFilters() {
        // Fetched on an io thread and observed on the main thread, so both handlers may touch
        // views.
        disposables += articleRepository.fetchArticleList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultConsumer2(this, 4)) {
                // Stops the spinner that a pull started, and hides the first-load indicator,
                // before showing the failure state.
                stateView.refreshLayout.isRefreshing = false
                viewHolder.loadingView.visibility = View.GONE
                stateView.showState(filterItems, emptyMessage, null)
            }
    }

    /**
     * True only while the fragment is added and its state is not yet saved; FragmentManager
     * rejects committing a transaction after the state is saved.
     */
    fun canGoBack(): Boolean = isAdded && !isStateSaved

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        // Together with the line above, cancels queued runnables and the fetch, so a late result
        // never reaches a destroyed view.
        disposables.dispose()
    }

    override fun getScreenTag(): String = "NCLFilterFrag"

    override fun getInitialMessage(): String? = null

    class FilterViewHolder(view: View) {
        @JvmField val closeButton: View = view.findViewById(R.id.ncl_filter_close)
        @JvmField val recyclerView: RecyclerView = view.findViewById(R.id.ncl_filter_list)
        @JvmField val loadingView: View = view.findViewById(R.id.ncl_filter_loading)
        @JvmField val applyButton: View = view.findViewById(R.id.ncl_filter_apply)
    }

    /** Pull-to-refresh, and the title/message shown in place of the filters when they fail to load. */
    class StateView(view: View) {
        val refreshLayout: SwipeRefreshLayout = view.findViewById(R.id.ncl_filter_refresh)
        private val state: View = view.findViewById(R.id.ncl_filter_state)
        private val title: TextView = view.findViewById(R.id.ncl_filter_state_title)
        private val message: TextView = view.findViewById(R.id.ncl_filter_state_message)

        fun showContent() {
            // Only hides the state view; it does not touch the list.
            state.visibility = View.GONE
        }

        fun showState(titleText: String?, messageText: String?, onRetry: (() -> Unit)?) {
            title.text = titleText
            message.text = messageText
            state.visibility = View.VISIBLE
            // A null onRetry sets a null listener, which removes any earlier retry click.
            state.setOnClickListener(onRetry?.let { retry -> View.OnClickListener { retry() } })
        }
    }

    /** An option and whether it is picked. */
    class FilterItem(@JvmField val option: FilterOption, @JvmField var selected: Boolean) {
        /**
         * Read-only views of the two fields; selected can change after construction, but option
         * cannot.
         */
        val isSelected: Boolean get() = selected
        val category: FilterOption get() = option
    }

    class FilterItemView(@JvmField val view: View)
    class FilterGroupView(@JvmField val view: View)

    /** The options of a multi-pick filter; the first option stands for "all". */
    class FilterItemSection(@JvmField val items: List<FilterItem>, @JvmField val multiSelect: Boolean) {
        /**
         * Filled by AllOptionsAdapter as options are first bound.
         */
        @JvmField val itemViews: MutableList<FilterItemView> = ArrayList()
    }

    /** The options of the category filter; the first option stands for "all". */
    class FilterGroupSection(@JvmField val items: List<FilterItem>) {
        /**
         * Filled by CategoryOptionsAdapter as options are first bound.
         */
        @JvmField val groupViews: MutableList<FilterGroupView> = ArrayList()
    }

    /** One filter of the feed, known to the event list by [itemName], with its options. */
    class Section(val itemName: String, val choice: FilterChoice, val items: List<FilterItem>)

    class SectionViewHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
        /**
         * Added before optionsList, so the title sits above the options.
         */
        val title = TextView(view.context).also { view.addView(it) }
        var optionsList: RecyclerView? = RecyclerView(view.context).also { view.addView(it) }
    }

    /** One row per filter, its options below it; [viewHolders] keeps each filter's row by position. */
    inner class FilterAdapter(filters: List<FilterChoice>) : RecyclerView.Adapter<SectionViewHolder>() {
        val sections = filters.map { choice ->
            val name = choice.name.orEmpty()
            // The picks the list was filtered with come first, else the feed's preselection.
            val picked = filterParams[name]?.split(",")?.mapNotNull { it.toIntOrNull() } ?: choice.preSelected
            // Example: filterParams["genre"] = "3,x,7" parses to [3, 7], so options 3 and 7 start
            // picked and x is dropped. A value with no numbers gives an empty list, not the
            // preselection.
            Section(name, choice, choice.options.map { FilterItem(it, it.id in picked) })
        }
        val viewHolders: MutableList<SectionViewHolder> = ArrayList()

        override fun getItemCount() = sections.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            SectionViewHolder(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL })

        override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
            val section = sections[position]
            holder.title.text = section.choice.title
            // The layout manager and options adapter are rebuilt on each bind, so a recycled row
            // shows the new section's options with fresh section objects.
            holder.optionsList?.layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
            // "category" matches in any letter case; every other filter gets AllOptionsAdapter.
            holder.optionsList?.adapter = if (section.itemName.equals("category", true)) CategoryOptionsAdapter(section.items) else AllOptionsAdapter(section.items)
            // Pads the list so that position is a valid index. Binding position 2 into an empty
            // list adds this holder three times and then sets slot 2; slots 0 and 1 keep this
            // holder until their own rows bind.
            while (viewHolders.size <= position) viewHolders.add(holder)
            viewHolders[position] = holder
        }
    }

    /** The category options; a tap goes to FilterGroupClickListener. */
    inner class CategoryOptionsAdapter(val items: List<FilterItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * A new section is made for each adapter, that is, for each bind of the filter row.
         */
        private val section = FilterGroupSection(items)
        override fun getItemCount() = items.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = optionHolder(parent)
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindOption(holder, items[position])
            // Records a view only when it is bound at the next free index. Binding positions 0, 1,
            // 2 in order records three views, while a rebind or a jump ahead adds none, so a
            // recycled view stays recorded under its first position.
            if (section.groupViews.size == position) section.groupViews.add(FilterGroupView(holder.itemView))
            // Set on each bind so that a recycled view reports its current position and item.
            holder.itemView.setOnClickListener(FilterGroupClickListener(position, section, items[position]))
        }
    }

    /** The options of any other filter; a tap goes to FilterItemClickListener. */
    inner class AllOptionsAdapter(private val items: List<FilterItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Always multi-select here.
         */
        private val section = FilterItemSection(items, true)
        override fun getItemCount() = items.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = optionHolder(parent)
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindOption(holder, items[position])
            // Same first-binding rule as in CategoryOptionsAdapter.
            if (section.itemViews.size == position) section.itemViews.add(FilterItemView(holder.itemView))
            holder.itemView.setOnClickListener(FilterItemClickListener(position, section, items[position]))
        }

        /**
         * Returns the option ids whose selected flag is set at call time, in list order, as a new
         * list on each call.
         */
        fun selectedIds(): MutableList<Int> = items.filter { it.selected }.map { it.option.id }.toMutableList()
    }

    /**
     * Built in code; the padding is in pixels, and only the selected state has a background
     * drawable.
     */
    private fun optionHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(TextView(parent.context).apply {
        setPadding(32, 24, 32, 24)
        background = StateListDrawable().apply { addState(intArrayOf(android.R.attr.state_selected), ColorDrawable(0x332196F3)) }
    }) {}

    private fun bindOption(holder: RecyclerView.ViewHolder, item: FilterItem) {
        (holder.itemView as TextView).text = item.option.title
        // Drives the selected-state background that optionHolder sets up.
        holder.itemView.isSelected = item.selected
    }

    companion object {
        const val REQUEST_CODE = 0
        const val DEFAULT_STATE = 0

        /**
         * The arguments supply filterParams; NCLEventDiscoverFragment passes its own arguments.
         */
        @JvmStatic
        fun newInstance(args: Bundle?): NCLFilterFragment = NCLFilterFragment().apply { arguments = args }
    }
}
