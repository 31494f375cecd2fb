/*
 * Copies the animator's current value onto one property of the target view on every frame,
 * choosing the property by kind and redrawing where the branch calls invalidate.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import com.calsavia.blj.commom.widget.CustomSwitch
import com.calsavia.blj.imagepicker.camera.widget.CircleProgressButtonView

// kind 0 and 1 animate a CircleProgressButtonView, any other kind animates a CustomSwitch
class AnimationUpdateListener(val target:View, val kind : Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when(kind){
            0->{
                // This cast throws ClassCastException for any other view class, and kinds 0 and 1
                // need an animator producing Float values.
                target as CircleProgressButtonView
                target.outerRadius = animator.animatedValue as Float
                target.invalidate()
            }
            1->{
                target as CircleProgressButtonView
                target.sweepAngle = animator.animatedValue as Float
                target.invalidate()
            }
            else->{
                target as CustomSwitch
                // This branch needs Int values, for example from ValueAnimator.ofInt; a Float
                // animator fails the cast.
                target.thumbPosition = animator.animatedValue as Int
            }
        }
    }
}
