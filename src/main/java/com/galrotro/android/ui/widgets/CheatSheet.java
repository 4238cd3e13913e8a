/*
 * Shows a short Toast with a view's description when the view is long-pressed, centred
 * horizontally on the view and placed above it, or below it when the view is too close to the top
 * of the screen. The setup variants differ only in where the text comes from: the view's content
 * description read at press time, a string resource resolved at press time, or fixed text. remove
 * clears the long-click listener, whatever set it.
 */
package com.galrotro.android.ui.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.galrotro.android.ui.utilities.ViewUtils;

public class CheatSheet {

  /**
   * Approximate height of a Toast, used to position it above the view in
   * {@link #showCheatSheet(View, CharSequence)}.
   */
  private static final int ESTIMATED_TOAST_HEIGHT_DIPS = 48;

  public static void setup(final View view) {
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        return showCheatSheet(view, view.getContentDescription());
      }
    });
  }

  public static void setup(final View view, final int contentDescriptionResId) {
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        return showCheatSheet(view, view.getContext().getString(contentDescriptionResId));
      }
    });
  }

  public static void setup(final View view, final CharSequence contentDescription) {
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        return showCheatSheet(view, contentDescription);
      }
    });
  }

  public static void remove(View view) {
    view.setOnLongClickListener(null);
  }

  /**
   * Null or empty text returns false, so the long press is not consumed and no Toast appears.
   */
  private static boolean showCheatSheet(View view, CharSequence contentDescription) {

    if (TextUtils.isEmpty(contentDescription)) {
      return false;
    }

    final int[] screenPos = new int[2]; // origin is device display
    final Rect displayFrame = new Rect();

    view.getLocationOnScreen(screenPos);
    view.getWindowVisibleDisplayFrame(displayFrame);

    final Context context = view.getContext();
    final int viewWidth = view.getWidth();
    final int viewHeight = view.getHeight();
    final int viewCenterX = screenPos[0] + viewWidth / 2;
    final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    final int estimatedToastHeight = (int) ViewUtils.dpToPx(context, ESTIMATED_TOAST_HEIGHT_DIPS);

    Toast cheatSheet = Toast.makeText(context, contentDescription, Toast.LENGTH_SHORT);
    // With 48dp at a density of 2, the limit is 96px: a view whose top is at y=50 gets the Toast
    // below it, one at y=300 above it.
    boolean showBelow = screenPos[1] < estimatedToastHeight;
    // The x offset moves from screen centre to view centre, e.g. a 200px view at x=100 on a 1080px
    // screen gives 200 - 540 = -340. The y offset is taken from the top of the visible frame:
    // below adds the view height, above subtracts the estimated Toast height, e.g. 300 - 50 - 96 =
    // 154.
    if (showBelow) {
      // Show below
      // Offsets are after decorations (e.g. status bar) are factored in
      cheatSheet.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
        viewCenterX - screenWidth / 2,
          screenPos[1] - displayFrame.top + viewHeight);
    } else {
      // Show above
      // Offsets are after decorations (e.g. status bar) are factored in
      cheatSheet.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
        viewCenterX - screenWidth / 2,
          screenPos[1] - displayFrame.top - estimatedToastHeight);
    }
    // Returning true consumes the long press so no other long-click handling runs.
    cheatSheet.show();
    return true;
  }
}
