package com.galrotro.android.ui.utilities;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs an action once, on the next global layout of a view.
 */
public final class OnGlobalLayoutHelper {

    private OnGlobalLayoutHelper() {
    }

    public static void doOnce(final View view, final Runnable action) {
        // Callers pass a view whose next layout will come. If none comes, the action never runs.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The observer is fetched again rather than kept, and the listener is removed
                // before the action, so a layout the action causes does not run it twice.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }
}
