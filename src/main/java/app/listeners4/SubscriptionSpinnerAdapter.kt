package app.listeners4

import android.content.Context
import android.widget.ArrayAdapter
import com.alsabex.selfcare.sweetner.circlesinfinite.model.Subscription

/** The bill upload form's subscription-type spinner: each [Subscription]'s name in [resource], a TextView row. */
class SubscriptionSpinnerAdapter(context: Context, resource: Int, items: List<Subscription>) :
    ArrayAdapter<Subscription>(context, resource, items)
