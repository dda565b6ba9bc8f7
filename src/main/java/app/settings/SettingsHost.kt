package app.settings

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/**
 * Base of the activities shown as dialogs: a header with the title, subtitle and description
 * above the subclass's own layout. A dialog that is not dismissible ignores Back and outside taps.
 */
abstract class SettingsHost : AppCompatActivity() {

    /** The header views built in onCreate, for subclasses to adjust. */
    class BaseViews {
        @JvmField var descriptionView: TextView? = null
    }

    @JvmField val baseViews = BaseViews()

    open val titleText: String?
        get() = null

    open val subtitle: String?
        get() = null

    open val description: String?
        get() = null

    /** A colour resource for the header; 0 keeps the theme's. */
    open val toolbarColor: Int
        get() = 0

    open val isExpandable: Boolean
        get() = false

    open val layoutId: Int
        get() = 0

    open fun dialogTitle(): String? = titleText

    open fun layoutRes(): Int = layoutId

    open fun isDismissible(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFinishOnTouchOutside(isDismissible())
        val column = LinearLayout(this)
        column.orientation = LinearLayout.VERTICAL
        for (text in listOf(dialogTitle(), subtitle)) {
            if (!text.isNullOrEmpty()) {
                column.addView(TextView(this).apply { this.text = text })
            }
        }
        val descriptionView = TextView(this)
        descriptionView.text = description
        descriptionView.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
        column.addView(descriptionView)
        baseViews.descriptionView = descriptionView
        if (toolbarColor != 0 && column.childCount > 0) {
            column.getChildAt(0).setBackgroundColor(ContextCompat.getColor(this, toolbarColor))
        }
        if (layoutRes() != 0) {
            // The subclass's layout sits in a RelativeLayout, whose layout params its code adjusts.
            column.addView(android.widget.RelativeLayout(this).also { layoutInflater.inflate(layoutRes(), it, true) })
        }
        setContentView(column)
    }

    override fun onBackPressed() {
        if (isDismissible()) {
            super.onBackPressed()
        }
    }
}
