/*
 * Wraps another drawable and pins it to float bounds held here, so layout code that calls
 * setBounds cannot move or resize it. setPersistentBounds stores the floats and rounds them onto
 * both the wrapped drawable and this wrapper; both setBounds overrides discard their arguments and
 * reapply the stored values. Nearly every other Drawable call passes straight through to the
 * wrapped drawable. The wrapper also registers itself as that drawable's callback and relays its
 * invalidation and scheduling requests through its own callback. Until setPersistentBounds is
 * called, the stored bounds are all zero.
 */
package com.galrotro.android.ui.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BoundsIgnorantDrawable extends Drawable implements Drawable.Callback {

  /**
   * Set once in the constructor and receives the drawing and state calls; within this class its
   * bounds are set only in setBoundsPriv.
   */
  final Drawable realDrawable;
  public BoundsIgnorantDrawable(Drawable drawable) {
    realDrawable = drawable;
    // Registering as callback routes the wrapped drawable's invalidate and schedule requests into
    // the three Callback methods at the end, which pass them on to whatever hosts this wrapper;
    // without it, animated or stateful content would not redraw the host.
    realDrawable.setCallback(this);
  }

  /**
   * Pinned edges in pixels, kept as floats so getWidth and getHeight report the unrounded size;
   * all start at zero.
   */
  float left, top, right, bottom;

  /**
   * Stores the pinned rectangle and applies it at once; later setBounds calls from a parent only
   * reapply these values.
   */
  public void setPersistentBounds(float left, float top, float right, float bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    setBoundsPriv();
  }

  public float getLeft() {
    return left;
  }

  public float getTop() {
    return top;
  }

  public float getRight() {
    return right;
  }

  public float getBottom() {
    return bottom;
  }

  /**
   * Measured from the floats, so it can differ from the width of the rounded bounds: left 0.4 and
   * right 10.6 give 10.2 here, while the bounds become 0 to 11.
   */
  public float getWidth() {
    return right - left;
  }

  public float getHeight() {
    return bottom - top;
  }

  /**
   * Ignores the requested rectangle and reapplies the pinned one, so a view or container resizing
   * its drawable leaves this one in place.
   */
  @Override
  public void setBounds(int left, int top, int right, int bottom) {
    setBoundsPriv();
  }

  /**
   * The Rect is never read; as with the int version, the pinned bounds are reapplied.
   */
  @Override
  public void setBounds(Rect bounds) {
    setBoundsPriv();
  }

  /**
   * Rounds each edge by adding 0.5 and truncating, so 10.4 becomes 10 and 10.6 becomes 11.
   * Truncation goes toward zero, so a negative edge such as -1.7 becomes -1 rather than -2.
   */
  private void setBoundsPriv() {
    int ileft   = (int)(left   + 0.5f);
    int itop    = (int)(top    + 0.5f);
    int iright  = (int)(right  + 0.5f);
    int ibottom = (int)(bottom + 0.5f);
    realDrawable.setBounds(ileft, itop, iright, ibottom);
    // Calling the base setBounds directly records the same rectangle as this drawable's own
    // bounds, so getBounds matches the wrapped drawable; calling this.setBounds here would loop
    // back into setBoundsPriv forever.
    super.setBounds(ileft, itop, iright, ibottom);
  }

  // Everything below delegates to the wrapped drawable
  @Override
  public void draw(Canvas canvas) {
    realDrawable.draw(canvas);
  }

  @Override
  public void setAlpha(int alpha) {
    realDrawable.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    realDrawable.setColorFilter(cf);
  }

  @Override
  public int getOpacity() {
    return realDrawable.getOpacity();
  }

  @Override
  public Rect getDirtyBounds() {
    return realDrawable.getDirtyBounds();
  }

  @Override
  public void setChangingConfigurations(int configs) {
    realDrawable.setChangingConfigurations(configs);
  }

  @Override
  public int getChangingConfigurations() {
    return realDrawable.getChangingConfigurations();
  }

  @Override
  public void setDither(boolean dither) {
    realDrawable.setDither(dither);
  }

  @Override
  public void setFilterBitmap(boolean filter) {
    realDrawable.setFilterBitmap(filter);
  }

  @Override
  public boolean isFilterBitmap() {
    return realDrawable.isFilterBitmap();
  }

  @Override
  public int getLayoutDirection() {
    return realDrawable.getLayoutDirection();
  }

  @Override
  public boolean onLayoutDirectionChanged(int layoutDirection) {
    return realDrawable.onLayoutDirectionChanged(layoutDirection);
  }

  @Override
  public int getAlpha() {
    return realDrawable.getAlpha();
  }

  @Override
  public void setColorFilter(int color, PorterDuff.Mode mode) {
    realDrawable.setColorFilter(color, mode);
  }

  @Override
  public void setTint(int tintColor) {
    realDrawable.setTint(tintColor);
  }

  @Override
  public void setTintList(ColorStateList tint) {
    realDrawable.setTintList(tint);
  }

  @Override
  public void setTintMode(PorterDuff.Mode tintMode) {
    realDrawable.setTintMode(tintMode);
  }

  @Override
  public ColorFilter getColorFilter() {
    return realDrawable.getColorFilter();
  }

  @Override
  public void clearColorFilter() {
    realDrawable.clearColorFilter();
  }

  @Override
  public void setHotspot(float x, float y) {
    realDrawable.setHotspot(x, y);
  }

  @Override
  public void setHotspotBounds(int left, int top, int right, int bottom) {
    realDrawable.setHotspotBounds(left, top, right, bottom);
  }

  @Override
  public void getHotspotBounds(Rect outRect) {
    realDrawable.getHotspotBounds(outRect);
  }

  @Override
  public boolean isStateful() {
    return realDrawable.isStateful();
  }

  @Override
  public boolean setState(int[] stateSet) {
    return realDrawable.setState(stateSet);
  }

  @Override
  public int[] getState() {
    return realDrawable.getState();
  }

  @Override
  public void jumpToCurrentState() {
    realDrawable.jumpToCurrentState();
  }

  @Override
  public Drawable getCurrent() {
    return realDrawable.getCurrent();
  }

  @Override
  public boolean setVisible(boolean visible, boolean restart) {
    return realDrawable.setVisible(visible, restart);
  }

  @Override
  public void setAutoMirrored(boolean mirrored) {
    realDrawable.setAutoMirrored(mirrored);
  }

  @Override
  public boolean isAutoMirrored() {
    return realDrawable.isAutoMirrored();
  }

  @Override
  public void applyTheme(Resources.Theme t) {
    realDrawable.applyTheme(t);
  }

  @Override
  public boolean canApplyTheme() {
    return realDrawable.canApplyTheme();
  }

  @Override
  public Region getTransparentRegion() {
    return realDrawable.getTransparentRegion();
  }

  @Override
  public int getIntrinsicWidth() {
    return realDrawable.getIntrinsicWidth();
  }

  @Override
  public int getIntrinsicHeight() {
    return realDrawable.getIntrinsicHeight();
  }

  @Override
  public int getMinimumWidth() {
    return realDrawable.getMinimumWidth();
  }

  @Override
  public int getMinimumHeight() {
    return realDrawable.getMinimumHeight();
  }

  @Override
  public boolean getPadding(Rect padding) {
    return realDrawable.getPadding(padding);
  }

  @Override
  public void getOutline(Outline outline) {
    realDrawable.getOutline(outline);
  }

  @Override
  public Drawable mutate() {
    // Mutates the wrapped drawable but returns this wrapper, so callers that keep the result
    // keep the pinned bounds.
    realDrawable.mutate();
    return this;
  }

  @Override
  public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs) throws XmlPullParserException, IOException {
    realDrawable.inflate(r, parser, attrs);
  }

  @Override
  public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
    realDrawable.inflate(r, parser, attrs, theme);
  }

  @Override
  public ConstantState getConstantState() {
    // Hands out the wrapped drawable's state, so a drawable rebuilt from it is built from the
    // wrapped one and has neither this wrapper nor its pinned bounds.
    return realDrawable.getConstantState();
  }

  @Override
  public void invalidateDrawable(Drawable who) {
    // The who argument is not checked: any invalidation from the wrapped drawable redraws this
    // wrapper through the wrapper's own callback.
    invalidateSelf();
  }

  @Override
  public void scheduleDrawable(Drawable who, Runnable what, long when) {
    // Scheduling goes through this wrapper's callback, so a host that knows only the wrapper still
    // runs the wrapped drawable's timed frames.
    scheduleSelf(what, when);
  }

  @Override
  public void unscheduleDrawable(Drawable who, Runnable what) {
    unscheduleSelf(what);
  }
}
