package intro

import android.view.View
import com.alsabex.selfcare.ui.activity.SplashAnimationActivity

/** Runs an intro page's start action when its start button is clicked. */
class StartClickListener(private val page: SplashAnimationActivity.IntroPageFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        page.onStartClick()
    }
}
