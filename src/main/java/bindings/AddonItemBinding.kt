/*
 * Wraps the add-on bottom sheet layout so callers reach its title, texts, cost row and buttons as
 * typed fields. Inflate builds the view tree, and the constructor resolves every field from that
 * tree before the binding is handed back.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alsabex.commonui.views.LoadingTextView
import com.alsabex.selfcare.tw.R

/**
 * The views of the add-on bottom sheet (bottom_sheet_boost_dialog), looked up once.
 */
class AddonItemBinding(val root: View) {
    val titleView: TextView = root.findViewById(R.id.dialog_title)
    val subtitleView: TextView = root.findViewById(R.id.dialog_subtitle)
    val descriptionView: TextView = root.findViewById(R.id.dialog_description)
    val disclaimerView: TextView = root.findViewById(R.id.dialog_disclaimer)
    val costContainer: View = root.findViewById(R.id.cost_container)
    val priceView: TextView = root.findViewById(R.id.dialog_total_cost)
    val dismissButton: View = root.findViewById(R.id.dismiss_btn)
    val ctaButton: LoadingTextView = root.findViewById(R.id.dialog_cta)

    companion object {
        // Inflated with no parent, so the returned root is unattached and the caller must set it
        // as content itself.
        fun inflate(inflater: LayoutInflater): AddonItemBinding =
            AddonItemBinding(inflater.inflate(R.layout.bottom_sheet_boost_dialog, null))
    }
}
