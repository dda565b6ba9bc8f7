/*
 * Runs a live search over support articles from the text typed into the search bar. onViewCreated
 * binds the views, places the ArticleAdapter's view inside searchListContainer, and wraps the
 * bar's text changes in an Observable through bindSearchTextListener. That stream is debounced by
 * 300 ms and empty queries are dropped before it reaches DispatchingConsumer(this, 8). The
 * listener itself shows or hides searchProgress and clears the adapter on empty text. The bar
 * takes focus and the soft keyboard is forced open.
 */
package com.alsabex.selfcare.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.alsabex.selfcare.tw.R
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import org.koin.android.ext.android.inject
import app.callbacks5.ArticleClickListener
import app.callbacks5.SearchEditorActionListener
import util.afterTextChanged
import app.observer.DispatchingConsumer
import app.ui.listeners.ClickDispatcher
import article.ArticleAdapter
import app.help.tracking.HelpTracker
import app.insurance.data.CredentialsPreferences
import java.util.concurrent.TimeUnit

class SupportSearchFragment : BaseFragment() {

  @JvmField val searchService: Lazy<HelpTracker> = inject()
  private val supportRepository: CredentialsPreferences by inject()
  /** The same preferences, as the Java search consumer reads them (user type). */
  @JvmField val credentialsPreferences: Lazy<CredentialsPreferences> = inject()
  /**
   * Public so the text listener in Bindings can toggle it on every change.
   */
  lateinit var searchProgress: ProgressBar
  private lateinit var supportSearchBar: EditText
  private lateinit var supportSearchCancel: TextView
  private lateinit var searchListContainer: FrameLayout
  /**
   * Null until onViewCreated assigns it, which is why the text listener uses a safe call.
   */
  @JvmField var searchAdapter: ArticleAdapter? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.layout_support_search, container, false)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    supportSearchCancel = view.findViewById(R.id.support_search_cancel)
    supportSearchBar = view.findViewById(R.id.support_search_bar)
    searchProgress = view.findViewById(R.id.search_progress)
    searchListContainer = view.findViewById(R.id.search_list_container)

    val adapter = ArticleAdapter(
      requireActivity(),
      ArticleClickListener(this)
    )
    searchAdapter = adapter
    // The adapter builds its own view, which is added as a child of the container.
    searchListContainer.addView(adapter.createView(null, layoutInflater, null))

    supportSearchCancel.setOnClickListener(ClickDispatcher(this, 7))
    supportSearchBar.let {
      it.requestFocus()
      // Each text change emits at once, but debounce passes only the last value after 300 ms of
      // quiet. For example, typing "wifi" quickly emits "w", "wi", "wif" and "wifi", and only
      // "wifi" reaches the consumer.
      Observable
        .create<String> { subscriber: ObservableEmitter<String> ->
          bindSearchTextListener(it, this@SupportSearchFragment, subscriber)
        }
        .debounce(300, TimeUnit.MILLISECONDS)
        .filter { query -> query.isNotEmpty() }
        .subscribe(DispatchingConsumer(this, 8))
      // Returning false leaves touch events unconsumed, so the EditText still handles them
      // normally.
      it.setOnTouchListener { _, _ ->
        false
      }
      it.setOnEditorActionListener(SearchEditorActionListener(this, it))
    }
    (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
      .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
  }

  companion object Bindings {

    const val NO_FLAGS = 0

    /**
     * Runs once, when the Observable is subscribed. The spinner appears immediately on input, even
     * though the query itself waits out the debounce.
     */
    fun bindSearchTextListener(mSearchBar: EditText, fragment: SupportSearchFragment, subscriber: ObservableEmitter<String>) {
      mSearchBar.afterTextChanged { text, _, _, _ ->
        run {
          // Empty or null text clears the results and hides the spinner, and emits an empty query
          // that supersedes any pending one; empty queries are filtered out after the debounce.
          if (text == null || text.isEmpty()) {
            fragment.searchProgress.visibility = View.GONE
            fragment.searchAdapter?.setArticles(emptyList())
            subscriber.onNext("")
          } else {
            fragment.searchProgress.visibility = View.VISIBLE
            subscriber.onNext(text.toString())
          }
        }
      }
    }
  }

  /**
   * The class's simple name also serves as the screen tag and the initial message.
   */
  override fun getScreenTag(): String = SupportSearchFragment::class.java.simpleName

  override fun getInitialMessage(): String = SupportSearchFragment::class.java.simpleName
}
