package statepage

import android.animation.ValueAnimator
import android.view.View

/**
 * Fades a state view in: sets its alpha to the animator's current value (0 to 1).
 */
class ViewFadeListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.alpha = animation.animatedValue as Float
    }
}
