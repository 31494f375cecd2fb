/*
 * On each animator frame, copies the animated value into the button's inner radius and redraws the
 * button.
 */
package listeners;

import android.animation.ValueAnimator;

import com.calsavia.blj.imagepicker.camera.widget.CircleProgressButtonView;

/**
 * Animates the capture button's inner radius.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final CircleProgressButtonView view;
    private final int kind;

    public ProgressUpdateListener(CircleProgressButtonView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does; any other type
        // fails this cast.
        view.innerRadius = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
