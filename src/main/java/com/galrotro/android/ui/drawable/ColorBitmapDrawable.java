/*
 * Bitmap drawable whose visible color can be animated. COLOR_PROPERTY lets an animator read and
 * write currentColor, and each new value is applied as a SRC_IN color filter, which keeps the
 * bitmap's alpha shape but paints it entirely in the given color.
 */
package com.galrotro.android.ui.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.util.Property;

import java.io.InputStream;

public class ColorBitmapDrawable extends BitmapDrawable {
  private int currentColor;
  /**
   * Declared with the primitive int type, so int or ARGB animators can drive it; values are boxed
   * on each get and set.
   */
  public static final Property<ColorBitmapDrawable, Integer> COLOR_PROPERTY = new Property<ColorBitmapDrawable, Integer>(Integer.TYPE, "currentColor") {
    @Override
    public Integer get(ColorBitmapDrawable object) {
      return object.getCurrentColor();
    }

    @Override
    public void set(ColorBitmapDrawable object, Integer value) {
      object.setCurrentColor(value);
    }
  };

  public ColorBitmapDrawable(Resources res) {
    super(res);
  }

  public ColorBitmapDrawable(Bitmap bitmap) {
    super(bitmap);
  }

  public ColorBitmapDrawable(Resources res, Bitmap bitmap) {
    super(res, bitmap);
  }

  public ColorBitmapDrawable(String filepath) {
    super(filepath);
  }

  public ColorBitmapDrawable(Resources res, String filepath) {
    super(res, filepath);
  }

  public ColorBitmapDrawable(InputStream is) {
    super(is);
  }

  public ColorBitmapDrawable(Resources res, InputStream is) {
    super(res, is);
  }

  public int getCurrentColor() {
    return currentColor;
  }

  public void setCurrentColor(int currentColor) {
    // Skips work when the color is unchanged. Because the field starts at 0, a first call with 0
    // installs no filter and the bitmap keeps its own colors.
    if (currentColor != this.currentColor) {
      this.currentColor = currentColor;
      setColorFilter(this.currentColor, PorterDuff.Mode.SRC_IN);
      invalidateSelf();
    }
  }
}
