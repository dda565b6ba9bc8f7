package slides

import android.view.View
import android.widget.TextView
import com.alsabex.commonui.fragments.onboarding.OnboardingFragment
import slidemodels.OnboardingSlide

/** Click on the onboarding dialog's skip label; [kind] 0 runs Skip with the label's text. */
class SkipClickListener(private val fragment: OnboardingFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) fragment.handleAction(OnboardingSlide.Action.Skip((v as? TextView)?.text?.toString()))
    }
}
