/*
 * Collects one ViewPropertyAnimator per view into groups: setters reach only the newest group,
 * while startAll starts every animator gathered since animate. For example, animate(a,
 * b).alpha(0).chainAnimationWith(c).alpha(1).startAll() fades a and b out, fades c in, and starts
 * all three.
 */
package com.galrotro.android.ui.animation;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds property animations for several views: each call sets up the views last named (by
 * {@link #animate} or {@link #chainAnimationWith}), and {@link #startAll} starts them together.
 */
public final class MultipleAnimator {
    private final List<ViewPropertyAnimator> all = new ArrayList<>();
    /**
     * Each chainAnimationWith replaces this list rather than clearing it, so earlier groups keep
     * their settings and later setters no longer reach them.
     */
    private List<ViewPropertyAnimator> current = new ArrayList<>();

    /**
     * Private, so every instance starts from animate with a first group already named.
     */
    private MultipleAnimator() {
    }

    public static MultipleAnimator animate(View... views) {
        return new MultipleAnimator().chainAnimationWith(views);
    }

    public MultipleAnimator chainAnimationWith(View... views) {
        current = new ArrayList<>();
        for (View view : views) {
            ViewPropertyAnimator animator = view.animate();
            current.add(animator);
            all.add(animator);
        }
        return this;
    }

    public MultipleAnimator alpha(float value) {
        for (ViewPropertyAnimator animator : current) {
            animator.alpha(value);
        }
        return this;
    }

    public MultipleAnimator withLayer() {
        for (ViewPropertyAnimator animator : current) {
            animator.withLayer();
        }
        return this;
    }

    /**
     * Starts the animators in the order their views were named across all groups.
     */
    public void startAll() {
        for (ViewPropertyAnimator animator : all) {
            animator.start();
        }
    }
}
