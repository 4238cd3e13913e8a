package com.galrotro.android.view.paymentcard.util;

import android.view.View;

/**
 * Called when the user presses the keyboard's next action on the last field of a card entry;
 * returns whether the event was handled.
 */
public interface OnImeNextListener {
    /**
     * Receives the view on which the next action was pressed.
     */
    boolean onImeNext(View view);
}
