/*
 * Animates a view's size by writing an interpolated height and width into the view's layout params
 * on each frame and requesting layout. When the animation completes, it puts back the size those
 * params held at construction. The constructor snapshots the params object, so changes reach the
 * view only while it still holds that same object. Registering a CancelAnimationListener makes
 * cancel() report to it, while a plain AnimationListener clears that slot.
 */
package com.galrotro.android.ui.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {

    private final ViewGroup.LayoutParams animationParams;
    final View view;
    final int startHeight;
    final int endHeight;
    final int startWidth;
    final int endWidth;
    final int finalLayoutHeight;
    final int finalLayoutWidth;
    CancelAnimationListener listener;

    public ResizeAnimation(View view, int startHeight, int startWidth, int endHeight, int endWidth) {
        this.view = view;
        this.startHeight = startHeight;
        this.startWidth = startWidth;
        this.endHeight = endHeight;
        this.endWidth = endWidth;
        this.animationParams = view.getLayoutParams();
        this.finalLayoutHeight = animationParams.height;
        this.finalLayoutWidth = animationParams.width;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // A float interpolated time may not land exactly on 1.0, so anything within 0.001 of it is
        // treated as the final frame.
        if (Math.abs(1.0f - interpolatedTime) < 0.001f) {
            // Animation ended, make sure we've set the final height/width
            animationParams.height = finalLayoutHeight;
            animationParams.width = finalLayoutWidth;
            view.requestLayout();
            return;
        }

        // Adding 0.5 before the int cast rounds the step. For example, start 100, end 200 and time
        // 0.333 give 33.3 + 0.5 = 33.8, which casts to 33, so the height is 133.
        int newHeight = startHeight + (int) ((endHeight - startHeight) * interpolatedTime + 0.5f);
        int newWidth = startWidth + (int) ((endWidth - startWidth) * interpolatedTime + 0.5f);

        animationParams.height = newHeight;
        animationParams.width = newWidth;
        view.requestLayout();
    }

    @Override
    public void setAnimationListener(AnimationListener listener) {
        super.setAnimationListener(listener);
        // Dropping the cancel listener means cancel() stops notifying one registered earlier.
        this.listener = null;
    }

    public void setAnimationListener(CancelAnimationListener listener) {
        super.setAnimationListener(listener);
        this.listener = listener;
    }

    @Override
    public void cancel() {
        super.cancel();
        if (listener != null) {
            listener.onAnimationCanceled(this);
        }
    }

    public AnimationListener getListener() {
        return listener;
    }
}
