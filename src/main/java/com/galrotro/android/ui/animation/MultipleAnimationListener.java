/*
 * Forwards each animation callback to every added listener, in the order they were added. A
 * listener instance added twice is kept only once, so it is called once per event.
 */
package com.galrotro.android.ui.animation;

import android.view.animation.Animation;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class MultipleAnimationListener implements CancelAnimationListener {
    /**
     * A synchronized set still needs manual locking while iterating, which is why each dispatch
     * holds the set's lock for its whole loop.
     */
    final Set<CancelAnimationListener> listeners = Collections.synchronizedSet(new LinkedHashSet<>());

    public MultipleAnimationListener() {
    }

    public void addListener(CancelAnimationListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        synchronized (listeners) {
            for (CancelAnimationListener listener : listeners) {
                listener.onAnimationStart(animation);
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        synchronized (listeners) {
            for (CancelAnimationListener listener : listeners) {
                listener.onAnimationEnd(animation);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        synchronized (listeners) {
            for (CancelAnimationListener listener : listeners) {
                listener.onAnimationRepeat(animation);
            }
        }
    }

    @Override
    public void onAnimationCanceled(Animation animation) {
        synchronized (listeners) {
            for (CancelAnimationListener listener : listeners) {
                listener.onAnimationCanceled(animation);
            }
        }
    }
}
