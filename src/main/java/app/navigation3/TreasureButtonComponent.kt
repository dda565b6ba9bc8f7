/*
 * Renders a treasure icon with a notification count from the first NotificationCard, and a button
 * from the first ButtonCard, into a stub that is inflated on first use. Returns null when neither
 * card exists.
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
import app.callbacks6.ItemClickListener
import app.feed.cards.ButtonCard
import app.feed.cards.NotificationCard
import com.bumptech.glide.Glide
import com.alsabex.selfcare.tw.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.core.content.ContextCompat as ContextPermissions
import com.bumptech.glide.RequestManager

class TreasureButtonComponent : BaseComponent() {


    override fun renderComponent(parent: View, instrumentation: ActionTracker?, bundle: Bundle?): View? {

        val countCard = getComponents()?.filterIsInstance<NotificationCard>()?.firstOrNull()
        val buttonCard = getComponents()?.filterIsInstance<ButtonCard>()?.firstOrNull()

        if (countCard == null && buttonCard == null) return null

        // On a later call the stub is gone, so the already inflated view is found by its own id.
        val view = parent.findViewById<ViewStub>(R.id.stubTreasure)?.inflate()
            ?: parent.findViewById<View>(R.id.stubTreasureInflated)

        //treasure icon
        countCard?.let {
            // The NotificationCard's data must be non-null: the image load asserts it and throws
            // NullPointerException otherwise.
            val mapButton = view.findViewById<FloatingActionButton>(R.id.listen_button)
            val mapCount = view.findViewById<TextView>(R.id.textOne)
            mapButton.visibility = View.VISIBLE
            mapCount.visibility = View.VISIBLE

            (Glide.with(view) as RequestManager).load(countCard.data!!.imageUrl).placeholder(R.drawable.ic_treasure)
                .into(mapButton)
            mapButton.setOnClickListener(ItemClickListener(instrumentation, countCard, 6))
            // A color such as "#FF8800" is used as the tint; a missing or unparseable value falls
            // back to the app's circlesSeconday_03 color.
            val color = try {
                Color.parseColor(countCard.data.backgroundColor)
            } catch (e: Exception) {
                ContextPermissions.getColor(view.context,R.color.circlesSeconday_03)
            }
            mapButton.setBackgroundTintList(ColorStateList.valueOf(color))
            val count = countCard.data.notificationCount
            mapCount.text = count.toString()
            // Overrides the earlier VISIBLE: a count of 0 or less hides the badge, while 3 shows
            // "3".
            mapCount.visibility = if (count > 0) View.VISIBLE else View.GONE

        }

        //button
        buttonCard?.let {
            val buttonLayout = view.findViewById<Button>(R.id.button)
            // A ButtonCard without a button hides the button.
            buttonCard.button?.let {
                buttonLayout.text = it.title
                buttonLayout.visibility = View.VISIBLE
                buttonLayout.setOnClickListener(BundleClickListener(instrumentation, buttonCard, bundle))
            } ?: run { buttonLayout.visibility = View.GONE }
        }
        return view
    }

}
