package app.map

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import articles.Article2
import faq.FaqNavigator
import support.AttachmentPick
import support.FeedbackDraft
import support.NamedCallbackItem
import app.deeplink.DeepLinkCallback
import com.alsabex.selfcare.ui.fragment.BaseFragment

interface FragmentFactory: DeepLinkCallback, navigation.FragmentNavigator {
    /**
     * The result is nullable, so callers must handle getting no fragment. Args may be null here,
     * as in the shared-element variant.
     */
    fun createFragment(id: Int, addToBackStack: Boolean, args: Bundle?): BaseFragment?
    fun createFragmentWithSharedElements(
        id: Int,
        addToBackStack: Boolean,
        args: Bundle?,
        sharedElements: Map<String, View>?,
        tag: String?
    ) : BaseFragment?

    fun createFragmentForTab(id: Int, addToBackStack: Boolean): BaseFragment?

    /** Opens screen [id] without arguments, as Java click dispatchers call it. */
    fun openScreen(id: Int, addToBackStack: Boolean): BaseFragment? = createFragment(id, addToBackStack, null)

    /** Opens screen [id] with [args]. */
    fun openScreen(id: Int, addToBackStack: Boolean, args: Bundle?): BaseFragment? = createFragment(id, addToBackStack, args)

    /** Opens screen [id] with [args]; the caller then sets itself as the opened screen's target. */
    fun openScreenForResult(id: Int, addToBackStack: Boolean, args: Bundle?): BaseFragment? =
        createFragment(id, addToBackStack, args)

    /** Switches the host to screen [id]; the same as opening it with [createFragment]. */
    fun switchToFragment(id: Int, addToBackStack: Boolean, args: Bundle?) {
        createFragment(id, addToBackStack, args)
    }

    // FAQ screens open in the help container through FaqNavigator; a host that is not an activity opens nothing.

    /** A contact-us row or group was tapped (its title in the draft): opens the support requests. */
    fun onContactUsEvent(event: FeedbackDraft) {
        (this as? FragmentActivity)?.let { FaqNavigator.openFeedback(it) }
    }

    /** The FAQ landing page (its categories and search bar). */
    fun openFaqSearchPage(args: Bundle?) {
        (this as? FragmentActivity)?.let { FaqNavigator.openFaq(it, args) }
    }

    /** A row of the sections list: its article when it has one, else that section's list. */
    fun openFaqSectionPage(item: NamedCallbackItem) {
        val activity = this as? FragmentActivity ?: return
        val article: Article2? = item.article
        if (article != null) FaqNavigator.openArticle(activity, article.id) else FaqNavigator.showCategory(activity, item.id)
    }

    fun openFaqArticlePage(pick: AttachmentPick) {
        (this as? FragmentActivity)?.let { FaqNavigator.openArticle(it, pick.article.id) }
    }

    /** A picked section (position, article rows): opens its first article. */
    fun openFaqArticlePage(selection: Pair<Int, List<NamedCallbackItem>>) {
        val article = selection.second.firstOrNull()?.article ?: return
        (this as? FragmentActivity)?.let { FaqNavigator.openArticle(it, article.id) }
    }

    // Event booking's order confirmation leaves through these.

    /** Opens [url] outside the app, falling back to the browser. */
    fun openWebPage(url: String?) {
        app.dashboard5.FileShareUtils.openUrl(this as? android.content.Context, url, false, true)
    }

    /** Back to the first screen: the whole back stack is popped. */
    fun navigateToHome() {
        (this as? FragmentActivity)?.supportFragmentManager
            ?.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /** The user's event orders (screen 16007), after the booking screens are left. */
    fun navigateToEventTickets(eventImageUrl: String?) {
        navigateToHome()
        createFragment(16007, true, Bundle().apply { putString("eventImageUrl", eventImageUrl) })
    }

    /** Opens screen [id] without arguments. */
    override fun navigate(id: Int, addToBackStack: Boolean) {
        createFragment(id, addToBackStack, null)
    }

    /** Opens screen [id] with [args]. */
    override fun navigateWithArgs(id: Int, addToBackStack: Boolean, args: Bundle?) {
        createFragment(id, addToBackStack, args)
    }
}
