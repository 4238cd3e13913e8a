/*
 * Shows or hides the soft keyboard through the system InputMethodManager, looked up from the
 * view's own context. The fragment and activity overloads first find a focused view and pass it to
 * hideKeyboard(View), which also clears that view's focus. Each public method returns quietly when
 * its argument is null.
 */
package com.galrotro.android.ui.utilities;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Shows and hides the soft keyboard for a view, a fragment or the focused view of an activity.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void showKeyboard(@Nullable View view) {
        if (view == null) {
            return;
        }
        // The view takes focus first so that the keyboard opens for this view.
        view.requestFocus();
        InputMethodManager imm = inputMethodManager(view.getContext());
        // getSystemService can return null, and then no keyboard is shown.
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(@Nullable View view) {
        hideKeyboard(view, true);
    }

    /**
     * Hides the keyboard opened for view; with clearFocus the view also gives up its focus.
     */
    public static void hideKeyboard(@Nullable View view, boolean clearFocus) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = inputMethodManager(view.getContext());
        if (imm != null) {
            // Hiding is keyed on the view's window token, so a keyboard open on that window
            // closes. The flag 0 adds no extra conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (clearFocus) {
            view.clearFocus();
        }
    }

    public static void hideKeyboard(@Nullable Fragment fragment) {
        if (fragment == null) {
            return;
        }
        View view = fragment.getView();
        // This first hides for the focused view inside the fragment's own view. That view is null
        // when the fragment has no view or nothing is focused, and null does nothing. It then
        // hides for the activity's current focus, which covers focus held outside the fragment.
        hideKeyboard(view != null ? view.findFocus() : null);
        hideFromCurrentFocus(fragment.getActivity());
    }

    public static void hideFromCurrentFocus(@Nullable Fragment fragment) {
        if (fragment != null) {
            hideFromCurrentFocus(fragment.getActivity());
        }
    }

    public static void hideFromCurrentFocus(@Nullable Activity activity) {
        // When the activity has no focused view, nothing happens.
        if (activity != null && activity.getCurrentFocus() != null) {
            hideKeyboard(activity.getCurrentFocus());
        }
    }

    @Nullable
    private static InputMethodManager inputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
