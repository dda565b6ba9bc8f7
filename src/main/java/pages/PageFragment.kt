package pages

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * One page of a [com.alsabex.selfcare.ui.widget.HorizontalPager]: builds its view from [args]
 * when the pager shows it.
 */
abstract class PageFragment(val activity: Activity, val args: Bundle) {

    protected val inflater: LayoutInflater? = LayoutInflater.from(activity)

    abstract fun createView(): ViewGroup
}
