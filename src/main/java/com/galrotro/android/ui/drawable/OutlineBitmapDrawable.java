/*
 * Gives a bitmap drawable an outline, used by views for shadows or clipping, fixed at a rectangle
 * chosen by the caller rather than taken from the drawable's bounds.
 */
package com.galrotro.android.ui.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

/**
 * Extends {@link BitmapDrawable} to report a fixed outline rect given at construction.
 */
public class OutlineBitmapDrawable extends BitmapDrawable {

  private final Rect outlineRect;

  public OutlineBitmapDrawable(Resources res, Bitmap bitmap, Rect outlineRect) {
    super(res, bitmap);
    this.outlineRect = outlineRect;
  }

  @Override
  public void getOutline(Outline outline) {
    // Ignores the current bounds; alpha 1 marks the outline fully opaque for shadow casting.
    outline.setRect(outlineRect);
    outline.setAlpha(1f);
  }

}
