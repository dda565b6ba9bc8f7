package support

import app.support.ZendeskNotifier

/** The app's [SupportClient]: articles open through the Zendesk support set up at start. */
object SupportProvider {
    @JvmField val zendeskSupport: SupportClient = SupportClient(ZendeskNotifier::openArticle)
}
