/*
 * A plain settings row showing a title and an optional subtitle. bindView looks up the child views
 * in the given view, fills in the title and subtitle, hides the badge, icon, second icon and
 * counter, and makes the whole row send clicks to the listener that MenuAdapter.addItem set. The
 * title comes from titleResId when it is above 0, and from the title string otherwise.
 */
package app.tooltip2

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.alsabex.selfcare.ui.adapter.menu.MenuEnum
import app.dashboard5.ViewUtils
import app.data.db.ReminderTaskRunnable
import zendesk.chat.R

class TextMenuItem : MenuItem2 {
    @StringRes
    var titleResId = 0
    var title: String? = null
    var subtitle: String? = null
    var icon: ImageView? = null
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var counterView: TextView? = null
    var secondIcon: ImageView? = null
    var badgeView: ImageView? = null
    override fun getType(): MenuEnum {
        return MenuEnum.SETTINGS_ITEM_LIGHT
    }

    override fun bindView(
        currentView: View?,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        // MenuAdapter.getView always passes a recycled or inflated view here.
        val layoutView = currentView!!
        icon = layoutView.findViewById(R.id.icon)
        titleView = layoutView.findViewById(R.id.text)
        subtitleView = layoutView.findViewById(com.alsabex.selfcare.tw.R.id.text_subtitle)
        counterView = layoutView.findViewById(com.alsabex.selfcare.tw.R.id.counter)
        secondIcon = layoutView.findViewById(com.alsabex.selfcare.tw.R.id.second_icon)
        badgeView =
            layoutView.findViewById(com.alsabex.selfcare.tw.R.id.list_item_left_menu_item_settings_notification_badge)
        // For an item built with the string constructors titleResId is 0, so title is used and
        // must not be null or binding throws. Example: titleResId 0 and title "Help" shows "Help";
        // titleResId 0 and title null throws here.
        val titleText: String? = if (titleResId > 0) {
            titleView?.context?.getString(titleResId)
        } else {
            title!!
        }
        if (titleView != null) {
            titleView!!.text = titleText
        }
        if (badgeView != null) {
            badgeView!!.visibility = View.GONE
        }
        if (icon != null) {
            icon!!.visibility = View.GONE
        }
        // Visibility is set on every bind, so a recycled view that showed a subtitle is hidden
        // again when subtitle is null or empty.
        if (TextUtils.isEmpty(subtitle)) {
            if (subtitleView != null) {
                subtitleView!!.visibility = View.GONE
            }
        } else {
            if (!TextUtils.isEmpty(subtitle)) {
                if (subtitleView != null) {
                    subtitleView!!.text = subtitle
                }
            }
            if (subtitleView != null) {
                subtitleView!!.visibility = View.VISIBLE
            }
        }
        // The counter is reset to hidden and empty text on every bind.
        if (counterView != null) {
            counterView!!.visibility = View.GONE
            counterView!!.setText("")
            counterView!!.visibility =
                if (TextUtils.isEmpty(null)) View.GONE else View.VISIBLE
            counterView!!.text = if (!TextUtils.isEmpty(null)) null else ""
            if (!TextUtils.isEmpty(null)) {
                counterView!!.setBackgroundResource(com.alsabex.selfcare.tw.R.drawable.rectangle_shape_red)
                val padding = ViewUtils.dpToPx(counterView!!.context, 6f)
                counterView!!.setPadding(
                    padding,
                    counterView!!.paddingTop,
                    padding,
                    counterView!!.paddingBottom
                )
                val params = counterView!!.layoutParams
                params.height = ViewUtils.dpToPx(counterView!!.context, 22f)
                counterView!!.layoutParams = params
            }
        }
        if (secondIcon != null) {
            secondIcon!!.visibility = View.GONE
        }
        // The click key is the title text shown, the resource text for an item built from a
        // title resource.
        layoutView.setOnClickListener { listener!!.onItemClick(id, titleText.orEmpty(), layoutView, Bundle.EMPTY) }
        // The row with id 2009 posts a ReminderTaskRunnable for its view after 500 ms on every
        // bind.
        if (id == 2009) {
            layoutView.postDelayed(
                ReminderTaskRunnable(layoutView, 1),
                500 /* ms */
            )
        }
        return layoutView
    }

    /**
     * Builds the title from a string resource; title stays null.
     */
    constructor(
        id: Int,
        settingKey: Int,
        @StringRes titleResId: Int,
        isNew: Boolean
    ) : super(id) {
        this.titleResId = titleResId
    }

    /**
     * titleResId stays 0, so bindView shows this title string.
     */
    constructor(
        id: Int,
        settingKey: Int,
        title: String?,
        isNew: Boolean
    ) : super(id) {
        this.title = title
    }

    constructor(
        id: Int,
        settingKey: Int,
        title: String?,
        subtitle: String?,
        isNew: Boolean
    ) : super(id) {
        this.title = title
        this.subtitle = subtitle
    }
}
