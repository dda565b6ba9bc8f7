package referral

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.StringRes
import app.instrumentation.Instrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType

/**
 * The bonus screen's referral code entry: a code field; its edit tap is tracked and the entered code
 * goes to [listener] (the bonus screen's referral listener), which opens the referral code screen.
 */
class ReferralCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField val binding = Binding(EditText(context).also { addView(it) })
    @JvmField var listener: Any? = null
    @JvmField val tracker = Tracker()

    class Binding(@JvmField val codeInput: EditText)

    /** Tracks taps on the view under their label resource. */
    class Tracker {
        fun trackClick(@StringRes labelRes: Int, extras: Bundle?) {
            Instrumentation.trackResource(labelRes, ViewIdentifierType.referral, UserAction.click)
        }
    }
}
