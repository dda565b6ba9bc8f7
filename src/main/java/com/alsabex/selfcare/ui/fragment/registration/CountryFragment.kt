/*
 * Lists countries with a toolbar search and opens the next screen for a tapped country.
 * onViewCreated builds the adapter and asks the country controller to load. The result arrives
 * through a listener registered between onStart and onStop, which fills the adapter and turns on
 * the search field. Search text goes to the adapter's filter. A tap passes the country's iso and
 * name to the host's createFragment.
 */
package com.alsabex.selfcare.ui.fragment.registration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apimodels.CountryModel
import callbacks.ResponseCallbacks
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.map.FragmentFactory as FragmentNavigator
import results.ResultConverter as ControllerResponse
import app.dashboard5.ViewUtils as KeyboardHelper
import uihelpers.ListItemAnimator

class CountryFragment : BaseFragment() {
    /**
     * Set only when the host context implements FragmentNavigator; when it is null, taps hide the
     * keyboard but do not navigate.
     */
    private var listener: FragmentNavigator? = null
    private lateinit var adapter: CountryItemAdapter
    private lateinit var countryList: RecyclerView
    private lateinit var searchItem: MenuItem
    private lateinit var searchView: SearchView
    /**
     * Read from "show_all", defaulting to false, and passed to the adapter on every load result.
     */
    private var showAll = false

    /**
     * Success replaces both lists, treating null as empty, and enables search. Failure only
     * disables search, leaving current rows as they are.
     */
    private val countrySelectionListener = object : ResponseCallbacks.Listener() {
        override fun onCountriesLoaded(
            result: ControllerResponse,
            topCountries: List<CountryModel>?,
            allCountries: List<CountryModel>?
        ) {
            if (result.isSuccess) {
                // Needs onViewCreated and the menu callback to have run first, because adapter and
                // searchView are lateinit.
                adapter.updateCountries(topCountries ?: emptyList(), allCountries ?: emptyList(), showAll)
                searchView.isEnabled = true
            } else {
                searchView.isEnabled = false
            }
        }
    }

    /**
     * Search starts disabled, and only a successful load enables it.
     */
    override fun onToolbarMenuCreated(menu: Menu?) {
        menu?.let {
            searchItem = it.findItem(R.id.search)
            searchItem.apply {
                setIcon(R.drawable.ic_search_black_24dp)
                searchView = actionView as SearchView
                searchView.isEnabled = false
                searchView.apply {
                    setQueryHint(getString(R.string.search))

                    // These views are looked up by ids from zendesk.chat.R; the ?. calls skip the
                    // styling when a view is not found.
                    findViewById<ImageView>(zendesk.chat.R.id.search_close_btn)?.setImageResource(R.drawable.ic_close_black_24dp)

                    findViewById<SearchView.SearchAutoComplete>(zendesk.chat.R.id.search_src_text)?.apply {
                        setHintTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorEditTextHint))
                        setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.black))
                    }

                    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextChange(newText: String): Boolean {
                            // Every keystroke re-runs the filter; android.widget.Filter filters
                            // off the main thread and publishes back on it.
                            adapter.filter.filter(newText)
                            return true
                        }

                        override fun onQueryTextSubmit(query: String): Boolean {
                            searchView.clearFocus()
                            // Submitting only drops focus; returning false lets SearchView do its
                            // default submit handling.
                            return false
                        }
                    })
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? FragmentNavigator
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        // Needed for the toolbar to show the search menu from getToolbarMenuResId.
        setHasOptionsMenu(true)
        val result = inflater.inflate(R.layout.fragment_country_2, group, false)
        return createLayout(inflater, result, group, false, null)
    }

    override fun onStart() {
        super.onStart()
        controllerFactory().callbackControllers().responseCallbacks().register(countrySelectionListener, handler)
    }

    override fun onStop() {
        super.onStop()
        controllerFactory().callbackControllers().responseCallbacks().unregister(countrySelectionListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        countryList = view.findViewById(R.id.rvData)

        // Arguments win over params; a null iso means no row shows the selected indicator.
        val countryIso = arguments?.getString("country_iso") ?: params?.getString("country_iso")
        showAll = arguments?.getBoolean("show_all") ?: false
        adapter = CountryItemAdapter(
            countryIso
        ) { country, position ->
            if (country.iso.isNotEmpty()) {
                listener?.apply {
                    val args = Bundle()
                    args.putString("country_iso", country.iso)
                    args.putString("country_name", country.name)
                    // The next screen gets iso and name under "country_iso" and "country_name";
                    // 5004 and false are passed through unchanged.
                    createFragment(5004, false, args)
                }
            }
            KeyboardHelper.hideKeyboard(view)
        }.also {
            countryList.adapter = it
            countryList.layoutManager = LinearLayoutManager(countryList.context)
            countryList.itemAnimator = ListItemAnimator(countryList.context)
        }

        // A load is requested on each view creation; its result is only seen if the listener is
        // registered when it arrives.
        controllerFactory().dataControllers().countryController().loadCountries()
    }

    override fun getInitialMessage(): String {
        arguments?.getBoolean("IS_FROM_SETTINGS")
        return MESSAGE
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.screen_country)
    }

    override fun getScreenTag(): String
        = SCREEN_TAG

    override fun getToolbarMenuResId(): Int
        = R.menu.action_search_menu

    companion object {
        private const val SCREEN_TAG = "CountryFragment2"
        private const val MESSAGE = "Rates Country List"

        @JvmStatic
        fun newInstance(isFromSettings: Boolean, showAll: Boolean): CountryFragment {
            val fragment = CountryFragment()
            val bundle = Bundle()
            bundle.putBoolean("IS_FROM_SETTINGS", isFromSettings)
            bundle.putBoolean("show_all", showAll)
            fragment.arguments = bundle
            return fragment
        }
    }
}
