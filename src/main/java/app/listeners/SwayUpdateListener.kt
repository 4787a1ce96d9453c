/*
 * Writes each frame's animated value straight into the view's rotation, so the animator must
 * produce Float values or the cast throws.
 */
package app.listeners

import android.animation.ValueAnimator
import android.view.View

/**
 * Turns each animated value into the view's rotation in degrees (kind 2 is the bells' sway).
 */
class SwayUpdateListener(val kind: Int, val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.rotation = animation.animatedValue as Float
    }
}
