/*
 * Adds a cancel callback, which the platform animation listener lacks.
 */
package com.galrotro.android.ui.animation;

import android.view.animation.Animation;

public interface CancelAnimationListener extends Animation.AnimationListener {
    void onAnimationCanceled(Animation animation);
}
