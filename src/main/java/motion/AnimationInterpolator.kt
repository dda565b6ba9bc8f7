package motion

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/** The ease-in, ease-out curve the app's progress animations run on. */
class AnimationInterpolator : Interpolator by FastOutSlowInInterpolator()
