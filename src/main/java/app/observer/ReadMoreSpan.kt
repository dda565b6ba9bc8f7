/*
 * A clickable span that restores a card's full description and then truncates it again, switching
 * between a view-less and a view-more link.
 */
package app.observer

import android.view.View
import android.widget.TextView
import com.alsabex.selfcare.discover.movies.MovieInfoCardLayout
import com.alsabex.selfcare.tw.R

class ReadMoreSpan(private val cardLayout: MovieInfoCardLayout,
                   private val textView: TextView,
                   private val expanded: Boolean) : MovieInfoCardLayout.ClickableTextSpan(true) {
    override fun onClick(widget: View) {
        this.textView.layoutParams = textView.layoutParams
        // Puts back the untruncated text kept in the view's tag before truncateDescription runs
        // again.
        this.textView.setText(this.textView.tag.toString(), TextView.BufferType.SPANNABLE)
        this.textView.invalidate()
        // When expanded is true it passes -1 lines, the view-less label and false. Otherwise it
        // passes 3 lines, the view-more label and true.
        if (this.expanded)
            cardLayout.truncateDescription(this.textView, -1, cardLayout.context.resources.getString(R.string.lab_view_less), false)
        else
            cardLayout.truncateDescription(this.textView, 3, cardLayout.context.resources.getString(R.string.lab_view_more), true)
    }

}
