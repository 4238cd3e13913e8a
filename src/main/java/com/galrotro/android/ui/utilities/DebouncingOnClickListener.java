package com.galrotro.android.ui.utilities;

import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {

  private static final long DEBOUNCE_WINDOW_MS = 1000L;

  private long previousClickTime;

  @Override
  public final void onClick(View v) {
    // A click is handled only when more than 1000 ms have passed since the last handled click. The
    // first click always passes because previousClickTime starts at 0.
    if ((System.currentTimeMillis() - DEBOUNCE_WINDOW_MS) > previousClickTime) {
      doClick(v);
      // The time is recorded after doClick returns, so the window is measured from when the
      // handler finishes.
      previousClickTime = System.currentTimeMillis();
    }
  }

  /**
   * Called for a click that comes more than {@link #DEBOUNCE_WINDOW_MS} after the last handled one.
   */
  public abstract void doClick(View v);

}
