package com.galrotro.android.ui.utilities;

import androidx.fragment.app.FragmentTransaction;

import com.galrotro.android.ui.R;

/**
 * Slide animations for fragments pushed onto a back stack.
 */
public final class FragmentUtils {

    /** The new fragment slides up from the bottom and back down when popped. */
    public static final int DIRECTION_UP = 1;
    /** The new fragment slides in from the right and back out to the right when popped. */
    public static final int DIRECTION_LEFT = 2;

    private FragmentUtils() {
    }

    /**
     * Animation order is enter, exit, popEnter, popExit. Any direction other than the two
     * constants returns the transaction unchanged.
     */
    public static FragmentTransaction setDirectionAnimations(FragmentTransaction transaction, int direction) {
        switch (direction) {
            case DIRECTION_UP:
                // The outgoing fragment stays put (sg_nothing) while the new one slides over it
                // from the bottom.
                return transaction.setCustomAnimations(
                        R.anim.sg_animation_appears_from_bottom, R.anim.sg_nothing,
                        R.anim.sg_nothing, R.anim.sg_animation_disappears_to_bottom);
            case DIRECTION_LEFT:
                // Both fragments move together: forward pushes left, and popping pushes right.
                return transaction.setCustomAnimations(
                        R.anim.sg_animation_appears_from_right, R.anim.sg_animation_disappears_to_left,
                        R.anim.sg_animation_appears_from_left, R.anim.sg_animation_disappears_to_right);
            default:
                return transaction;
        }
    }
}
