/*
 * Shows a help-centre article as an HTML page in a WebView, with a contact button beneath it. On
 * view creation the fragment binds its views and wires the shared TicketsViewModel's LiveData and
 * Rx streams. It then renders an Article2 passed in the arguments, or asks the view model's
 * repository to load one by id. ArticleWebViewClient shows the contact button when loading
 * finishes or fails. A scroll listener hides that button at the bottom of the container, and all
 * Rx subscriptions sit in one CompositeDisposable that is cleared when the view is destroyed.
 */
package com.alsabex.selfcare.v2.faq.view

import analytics.ReferralEvents
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import articles.Article2
import com.alsabex.selfcare.dashboard.telco.view.dialog.DialogClickListener
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.config.EnvironmentConfig
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import app.feedback.TicketsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent

class ArticleHtmlFragment: BaseFragment(), ViewTreeObserver.OnScrollChangedListener {

    /**
     * Bundle.getLong yields 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    private var articleId: Long? = null

    /**
     * When this parcelled article is present, it is shown directly and the id lookup never runs.
     */
    private var articleDetail: Article2? = null

    /**
     * Both are read from string resources before the view model streams are subscribed, so
     * onErrorStateChanged always finds them set.
     */
    private lateinit var localErrorTitle: String
    private lateinit var localErrorDesc: String

    /**
     * Koin scopes this to the host activity, so other fragments of that activity share its
     * LiveData and event streams.
     */
    private val ticketsViewModel: TicketsViewModel by sharedViewModel()
    
    /**
     * It is cleared rather than disposed in onDestroyView, so it can take new subscriptions if the
     * view is created again.
     */
    private val disposables = CompositeDisposable()

    private var articleWebView: WebView? = null
    private var progressBar: ProgressBar? = null
    private var scrollContainer: NestedScrollView? = null
    private var contactUsButton: TextView? = null
    private var toolbarTitle: TextView? = null
    
    override fun getScreenTag(): String = "ArticleHtmlFragment"

    override fun getInitialMessage(): String = "ArticleHtmlFragment"
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_article, container, false)
    }

    override fun onDestroyView() {
        disposables.clear()
        // The view is detached by now, so its own viewTreeObserver is a new, empty one; the listener
        // sits in the window's observer, which the activity's decor view still reaches.
        activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(this)
        super.onDestroyView()
    }

    /**
     * canScrollVertically(1) is false once the container is at its bottom. A GONE button is
     * neither visible nor invisible, so neither branch touches it.
     */
    override fun onScrollChanged() {
        scrollContainer?.let {
            if (!it.canScrollVertically(1) && contactUsButton?.isVisible == true) {
                contactUsButton?.visibility = View.INVISIBLE
            } else if (contactUsButton?.isInvisible == true) {
                contactUsButton?.visibility = View.VISIBLE
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        articleWebView   = view.findViewById(R.id.article_body_webview)
        progressBar      = view.findViewById(R.id.progress_bar)
        scrollContainer  = view.findViewById(R.id.scroll_container)
        toolbarTitle     = view.findViewById(R.id.toolbar_title)
        scrollContainer?.viewTreeObserver?.addOnScrollChangedListener(this)
        contactUsButton = view.findViewById(R.id.contact_us_button)
        localErrorDesc = getString(R.string.dialog_error_message_unknown)
        localErrorTitle = getString(com.alsabex.selfcare.tw.R.string.error)
        getViewModel().run {
            ticketCount.observe(viewLifecycleOwner, ::onTicketCountChanged)
            // Each subscription is added to disposables. messageEvents items go straight to
            // displayArticle, and loadingEvents items go to onErrorStateChanged.
            disposables += messageEvents.subscribe(::displayArticle)
            disposables += retryEvents.subscribe(::onRetryEvents)
            disposables += loadingEvents.subscribe(::onErrorStateChanged)
        }
        articleId = arguments?.getLong("article_id")
        articleDetail = arguments?.getParcelable<Article2>("article_detail_key")
        // Posting 0 (View.VISIBLE) makes onTicketCountChanged show the progress bar. Because let
        // returns Unit here, the id branch after the elvis runs only when no article was
        // parcelled.
        articleDetail?.let { detail ->
            getViewModel().ticketCount.postValue(0)
            displayArticle(detail)
        } ?: articleId?.let { id ->
            // The shared view model loads the article and keeps the subscription
            getViewModel().run {
                // The load runs on the io scheduler and its callbacks run on the main thread. The
                // subscription is tied to this view's lifetime through disposables.
                disposables += repository.getArticle(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(::onSuccessArticleDetail)
                    .subscribe(::handleArticleDetail, ::handleArticleDetailFailure)
            }
        }
        articleWebView?.apply {
            webChromeClient = WebChromeClient()
            // Compatibility mode lets some insecure resources load inside a secure page.
            settings.javaScriptEnabled  = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // The client keeps both the WebView and this fragment, so it can reveal the page and
            // the contact button when loading ends.
            webViewClient = ArticleWebViewClient(this, this@ArticleHtmlFragment)
        }
    }

    // The posted value is a View visibility constant
    private fun onTicketCountChanged(visibility: Int) {
        progressBar?.visibility = visibility
    }

    /** Shows a loaded [article] on the page (the Java article callback's entry). */
    fun showArticle(article: Article2) = displayArticle(article)

    private fun displayArticle(article: Article2) {
        ReferralEvents.logEvent(article.title)
        // Null title or body become empty strings. For example, title "Roaming" and body
        // "<p>Hi</p>" give ...<body><h1>Roaming</h1><p>Hi</p><footer><p></p></footer></body>...
        // with the bundled CSS asset linked in the head.
        val html = String.format(
                "<HTML><HEAD><LINK href='%s' type='text/css' rel='stylesheet'/></HEAD><body><h1>%s</h1>%s<footer><p>%s</p></footer></body></HTML>",
                "file:///android_asset/help_center_article_style.css", article.title ?: "", article.body ?: "", "")
        // Relative links and images in the body resolve against the environment's zenAcctUri.
        articleWebView?.loadDataWithBaseURL(
                KoinJavaComponent.get(EnvironmentConfig::class.java).zenAcctUri,
                html, "text/html", "UTF-8", null)
        // The toolbar keeps its earlier text when the title is null or blank.
        article.title?.let { title ->
            if (title.isNotBlank()) {
                toolbarTitle?.text = title
            }
        }
    }

    /**
     * A SimpleMessageState goes to messageWithAction and any other state goes to message. A null
     * payload does nothing.
     */
    private fun onMessageEvent(it: SingleEvent<MessageState?>) {
        it.data?.run {
            if (this is SimpleMessageState) {
                messageWithAction(this)
            } else {
                message(this)
            }
        }
    }

    /**
     * Any retry emission, whatever its value, triggers a new fetchTickets on the view model.
     */
    private fun onRetryEvents(any: Any) {
        getViewModel().fetchTickets()
    }

    /**
     * Null is ignored. True opens the error dialog first, and both true and false then bring up
     * the contact button.
     */
    fun onErrorStateChanged(isError: Boolean?) {
        isError?.let {
            if (it) {
                showError(localErrorTitle, localErrorDesc)
            }
            showContactButton()
        }
    }

    private fun showError(header: String, desc: String) {
        // Nothing is shown when no fragment manager is attached. The builder's fields and extras
        // are copied into a Bundle under fixed keys that become the dialog's arguments.
        fragmentManager?.let { manager ->
            val builder = DialogBuilder()
            builder.apply {
                title = header
                message = desc
                positiveButton = getString(com.alsabex.selfcare.tw.R.string.close)
            }
            val dialog = SphereDialogFragment()
            val args = Bundle()
            args.putString("x_title", builder.title)
            args.putString("x_pos_btn", builder.positiveButton)
            args.putString("x_neg_btn", builder.negativeButton)
            args.putString("x-msg", builder.message)
            args.putAll(builder.extras)
            dialog.arguments = args
            dialog.show(manager, "SphereDialogFragment")
        }
    }

    private fun showContactButton() {
        // Posting 8 (View.GONE) hides the progress bar through onTicketCountChanged. The button
        // then fades to full opacity after a 5 s delay, over 1.2 s.
        getViewModel().ticketCount.postValue(8)
        contactUsButton?.let {
            it.animate().alpha(1.0f).setStartDelay(5000L).setDuration(1200L).setListener(null)
            it.setOnClickListener(DialogClickListener(this, 8))
        }
    }

    fun getViewModel(): TicketsViewModel {
        return ticketsViewModel
    }

    /**
     * The WebView and contact button are revealed on page finish only when progress reports 100.
     * Any received error shows the contact button right away.
     */
    private class ArticleWebViewClient(private val webView: WebView, private val fragment: ArticleHtmlFragment): WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (webView.progress == 100) {
                webView.visibility = View.VISIBLE
                fragment.showContactButton()
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            fragment.showContactButton()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
