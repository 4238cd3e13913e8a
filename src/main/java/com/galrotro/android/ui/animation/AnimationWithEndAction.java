package com.galrotro.android.ui.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * An {@link Animation} named by a tag (for example expand or collapse) whose frames are drawn by
 * {@link #applyTransformationInternal}; its end action is set as its listener.
 */
public abstract class AnimationWithEndAction extends Animation {
    private final String tag;

    public AnimationWithEndAction(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Final, so every frame goes through applyTransformationInternal. Subclasses override that
     * method instead.
     */
    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        applyTransformationInternal(interpolatedTime, t);
    }

    /**
     * tick is the interpolated time passed in by the framework.
     */
    protected abstract void applyTransformationInternal(float tick, Transformation t);
}
