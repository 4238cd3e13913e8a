package com.galrotro.android.ui.animation;

import android.view.animation.Animation;

/**
 * A {@link CancelAnimationListener} that does nothing; subclasses override the events they need.
 */
public abstract class NoopAnimationListener implements CancelAnimationListener {
    @Override public void onAnimationStart(Animation animation) {
    }

    @Override public void onAnimationEnd(Animation animation) {
    }

    @Override public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Also empty, so a cancel gets no handling unless a subclass adds it.
     */
    @Override public void onAnimationCanceled(Animation animation) {
    }
}
