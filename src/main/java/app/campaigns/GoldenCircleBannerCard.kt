/*
 * Shows the subscribed golden-circle banner and greets the user by the full name from SecurePrefs,
 * which is injected lazily through Koin and so is first resolved inside bindView. bindView clears
 * the header background and records the context as the deeplink container when it implements one.
 * It also makes a tap on the banner image call onActionClicked(true). The card has an empty title
 * and no arrow, and it ignores data changes.
 */
package app.campaigns

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.insurance.data.SecurePrefs
import com.alsabex.selfcare.data.model.BaseDataModel
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard as DashboardCard
import com.alsabex.selfcare.ui.deeplink.DeeplinkManager
import org.koin.java.KoinJavaComponent.inject

class GoldenCircleBannerCard(private val context: Context) : DashboardCard(context) {

    override fun getTitle(): String = ""

    override fun isHeaderVisible(): Boolean = true

    override fun getLayoutId(): Int = R.layout.golden_circle_subscribed_banner_layout

    private val userNameLazy: Lazy<SecurePrefs> = inject(SecurePrefs::class.java)

    private var deeplinkListener: DeeplinkManager.DeeplinkContainer? = null

    /** The host's deeplink container, as the Java banner click reads it. */
    @JvmField var mDeeplinkContainer: DeeplinkManager.DeeplinkContainer? = null

    private lateinit var mView:View

    override fun bindView(view: View) {
        mView=view
        header.rootView.setBackgroundResource(0)
        // Both deeplink fields stay null when the context is not a DeeplinkContainer, so anything
        // reading them must allow for null.
        if (context is DeeplinkManager.DeeplinkContainer) {
            deeplinkListener = context
            mDeeplinkContainer = context
        }
        mView.findViewById<ImageView>(R.id.circles_first_dashboard_subscribed_cardview_layout_banner_imageview)
                ?.setOnClickListener { onActionClicked(true) }
        val labelText: String = context
                .getString(R.string.goldencircle_dashboard_subscribed_cardview_label, userNameLazy.value.fullName)
        mView.findViewById<TextView>(R.id.circles_first_dashboard_subscribed_cardview_layout_banner_label).text = labelText
    }

    override fun onDataChanged(data: BaseDataModel?) {

    }

    override fun showsArrow(): Boolean = false
}
