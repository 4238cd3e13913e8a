/*
 * Static view helpers. Both snackbar builders go through makeColoredSnackbar, which colors the
 * background from a color resource. The dp conversion uses the context's display metrics.
 * runWhenLaidOut and doOnNextFrame put work off until the next layout pass or frame. Toolbar
 * tinting applies one color filter to each icon that is present.
 */
package com.galrotro.android.ui.utilities;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Choreographer;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.galrotro.android.ui.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * View helpers shared by the screens: snackbars, density conversion, layout and toolbar tinting.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static Snackbar makeErrorSnackbar(View parent, CharSequence message, int duration) {
        return makeColoredSnackbar(parent, message, duration, R.color.sg_brand_error);
    }

    /**
     * The string resource is resolved with the parent's context before the snackbar is built.
     */
    public static Snackbar makeErrorSnackbar(View parent, @StringRes int message, int duration) {
        return makeErrorSnackbar(parent, parent.getContext().getString(message), duration);
    }

    public static Snackbar makeSuccessSnackbar(View parent, CharSequence message, int duration) {
        return makeColoredSnackbar(parent, message, duration, R.color.sg_brand_success);
    }

    private static Snackbar makeColoredSnackbar(View parent, CharSequence message, int duration, int colorRes) {
        Snackbar snackbar = Snackbar.make(parent, message, duration);
        // Only the snackbar view's background is colored. The snackbar comes back unshown, so
        // callers can add actions before calling show().
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(parent.getContext(), colorRes));
        return snackbar;
    }

    public static float dpToPx(Context context, float dp) {
        // The dp value is multiplied by the display density, so at density 2.0, 16 dp gives 32.0
        // px. The result stays a float, and callers round it as they need.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPx(View view, float dp) {
        return dpToPx(view.getContext(), dp);
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * The height the view wants at the given width, with unbounded height.
     */
    public static int getMeasuredHeight(View view, int width) {
        // EXACTLY fixes the width, while UNSPECIFIED with size 0 lets the view pick any height.
        // The call overwrites the view's measured size until its next layout pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * Runs the action now if the view has been laid out, else after its next layout.
     */
    public static void runWhenLaidOut(final View view, final Runnable action) {
        // isLaidOut is true once the view has had at least one layout since it was last attached,
        // and then the action runs at once.
        if (view.isLaidOut()) {
            action.run();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before running the action, so the action runs once
                // even though global layouts keep coming.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }

    public static void doOnNextFrame(final Runnable action) {
        // Choreographer.getInstance belongs to the calling thread, so this must be called on a
        // thread with a Looper. The frame time is ignored.
        Choreographer.getInstance().postFrameCallback(frameTimeNanos -> action.run());
    }

    /**
     * Tints the navigation, overflow and menu icons of the toolbar.
     */
    public static void tintToolbarIcons(Toolbar toolbar, @ColorInt int color) {
        tint(toolbar.getNavigationIcon(), color);
        tint(toolbar.getOverflowIcon(), color);
        Menu menu = toolbar.getMenu();
        // Menu items are tinted by index, and tint skips any item that has no icon.
        for (int i = 0; i < menu.size(); i++) {
            tint(menu.getItem(i).getIcon(), color);
        }
    }

    private static void tint(Drawable drawable, @ColorInt int color) {
        if (drawable != null) {
            // mutate() keeps the filter off other drawables that share the same state. SRC_IN
            // replaces the icon's color and keeps its alpha shape.
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
