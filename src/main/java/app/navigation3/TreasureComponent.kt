/*
 * Renders the same treasure icon, count badge and button as TreasureButtonComponent, with the same
 * stub handling; only the icon's click listener class and its numeric argument differ.
 */
package app.navigation3

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView
import app.analytics.actions.ActionTracker
import app.feed.cards.ButtonCard
import app.feed.cards.NotificationCard
import app.listeners4.ItemClickListener
import com.bumptech.glide.Glide
import com.alsabex.selfcare.tw.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.core.content.ContextCompat as ContextPermissions
import com.bumptech.glide.RequestManager

class TreasureComponent : BaseComponent() {


    override fun renderComponent(parent: View, instrumentation: ActionTracker?, bundle: Bundle?): View? {

        val countCard = getComponents()
            ?.filterIsInstance<NotificationCard>()?.firstOrNull()

        val buttonCard = getComponents()?.filterIsInstance<ButtonCard>()
            ?.firstOrNull()

        // Nothing is inflated when neither a NotificationCard nor a ButtonCard is present.
        if (countCard == null && buttonCard == null) return null

        // inflate replaces the stub on the first call; later calls find the inflated view by its
        // own id instead.
        val view = parent.findViewById<ViewStub>(R.id.stubTreasure)?.inflate()
            ?: parent.findViewById<View>(R.id.stubTreasureInflated)

        //treasure icon
        countCard?.let {
            // countCard.data is asserted non-null for the image load, so a card without data
            // throws NullPointerException.
            val mapButton = view.findViewById<FloatingActionButton>(R.id.listen_button)
            val mapCount = view.findViewById<TextView>(R.id.textOne)
            mapButton.visibility = View.VISIBLE
            mapCount.visibility = View.VISIBLE

            (Glide.with(view) as RequestManager).load(countCard.data!!.imageUrl).placeholder(R.drawable.ic_treasure)
                .into(mapButton)
            mapButton.setOnClickListener(ItemClickListener(instrumentation, countCard, 3))
            // Tints the button with a color such as "#FF8800"; a missing or unparseable value
            // falls back to the app's circlesSeconday_03 color.
            val color = try {
                Color.parseColor(countCard.data.backgroundColor)
            } catch (e: Exception) {
                ContextPermissions.getColor(view.context, R.color.circlesSeconday_03)
            }
            mapButton.setBackgroundTintList(ColorStateList.valueOf(color))
            val count = countCard.data.notificationCount
            mapCount.text = count.toString()
            // Overrides the VISIBLE set above: a count of 0 or less hides the badge, while 12
            // shows "12".
            mapCount.visibility = if (count > 0) View.VISIBLE else View.GONE

        }

        //button
        buttonCard?.let {
            val buttonLayout = view.findViewById<Button>(R.id.button)
            // A missing button on the ButtonCard hides the button view.
            buttonCard.button?.let {
                buttonLayout.text = it.title
                buttonLayout.visibility = View.VISIBLE
                buttonLayout.setOnClickListener(
                    BundleClickListener(instrumentation, buttonCard, bundle)
                )
            } ?: run {
                buttonLayout.visibility = View.GONE
            }
        }
        return view
    }


}
