package dialog

import android.view.View
import app.dashboard5.FileShareUtils
import com.alsabex.selfcare.faq.category.CategoryFragment
import com.alsabex.selfcare.tw.R

/** Click listener of the help category screen's email support card ([kind] 2): opens the email client on the support address. */
class DialogClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                val fragment = target as CategoryFragment
                FileShareUtils.openEmailClient(fragment.context, fragment.getString(R.string.support_email_questions_link))
            }
        }
    }
}
