/*
 * Builds and recolors drawables for views: theme ripples, color-based ripple or pressed
 * backgrounds, tinted menu and toolbar icons, and resource URIs. Every ripple overload resolves
 * its color or shape resource and funnels into getAdaptiveRippleDrawableWithColorInt(int,
 * Drawable). That method picks a RippleDrawable on API 21 and above and a StateListDrawable below.
 * Tinting goes through wrapAndTintDrawable, which mutates before tinting so other drawables from
 * the same resource keep their color.
 */
package com.galrotro.android.ui.utilities;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.AnyRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import com.galrotro.android.ui.R;

/**
 * Utilities for creating drawables and modifying drawables at runtime.
 */
public final class DrawableUtil {

  /**
   * Alpha, out of 255, of the pre-21 highlight: 100 is 0x64, so 0xFF2196F3 becomes 0x642196F3.
   */
  public static final int COMPAT_SELECTION_ALPHA = 100;

  private DrawableUtil() {
    throw new AssertionError("No instances");
  }

  /**
   * Returns null when the theme attribute does not resolve to a resource; the TypedArray is
   * recycled once read, as the platform requires.
   */
  public static Drawable getDefaultRipple(@NonNull Context context, boolean borderless) {
    final TypedArray attr;
    Drawable res;
    if (borderless) {
      attr = context.obtainStyledAttributes(
          new int[]{R.attr.selectableItemBackgroundBorderless});
    } else {
      attr = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
    }
    res = getDrawableCompat(attr, 0, context);
    attr.recycle();
    return res;
  }

  public static @Nullable Drawable getDrawableCompat(@NonNull TypedArray array, int index, @NonNull Context context) {
    // -1 marks an attribute without a resource id, which becomes null rather than a failed lookup.
    int resourceId = array.getResourceId(index, -1);
    if (resourceId == -1) {
      return null;
    }
    return AppCompatResources.getDrawable(context, resourceId);
  }

  public static Drawable getAdaptiveRippleDrawableWithColorInt(int color, Drawable shapeDrawable) {
    // On API 21+ shapeDrawable is the ripple mask, with no content layer. The oval overloads pass
    // a null mask, which leaves the ripple unclipped, while the opaque white ColorDrawable clips
    // it to the view's bounds.
    if (Build.VERSION.SDK_INT >= 21) {
      return new RippleDrawable(ColorStateList.valueOf(color), null, shapeDrawable);
    }
    // Below API 21 shapeDrawable is ignored: the result is transparent normally and shows the
    // color at COMPAT_SELECTION_ALPHA when pressed, focused or activated.
    return getStateListDrawable(Color.TRANSPARENT, ColorUtils.setAlphaComponent(color, COMPAT_SELECTION_ALPHA));
  }

  public static Drawable getAdaptiveRippleDrawableWithColorInt(int color, boolean oval) {
    return getAdaptiveRippleDrawableWithColorInt(color, oval ? null : new ColorDrawable(Color.WHITE));
  }

  public static Drawable getAdaptiveRippleDrawableWithColorRes(Context context, int colorRes, boolean oval) {
    return getAdaptiveRippleDrawableWithColorInt(ContextCompat.getColor(context, colorRes), oval ? null : new ColorDrawable(Color.WHITE));
  }

  public static Drawable getAdaptiveRippleDrawableWithColorRes(Context context, int colorRes, Drawable shapeDrawable) {
    return getAdaptiveRippleDrawableWithColorInt(ContextCompat.getColor(context, colorRes), shapeDrawable);
  }

  public static Drawable getAdaptiveRippleDrawableWithColorInt(Context context, int color, int resIdShape) {
    return getAdaptiveRippleDrawableWithColorInt(color, AppCompatResources.getDrawable(context, resIdShape));
  }

  public static Drawable getAdaptiveRippleDrawableWithColorRes(Context context, int colorRes, int resIdShape) {
    return getAdaptiveRippleDrawableWithColorInt(ContextCompat.getColor(context, colorRes), AppCompatResources.getDrawable(context, resIdShape));
  }

  /**
   * StateListDrawable takes the first matching entry and the empty state set matches anything, so
   * it must stay last; placed earlier it would hide the three entries above it, which all share
   * the pressed color.
   */
  public static StateListDrawable getStateListDrawable(int normal, int pressed) {
    StateListDrawable listDrawable = new StateListDrawable();
    listDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressed));
    listDrawable.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(pressed));
    listDrawable.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(pressed));
    listDrawable.addState(new int[]{}, new ColorDrawable(normal));
    return listDrawable;
  }

  /**
   * The icon becomes a square 1.5 times the height of the text, measured when the
   * OnGlobalLayoutHelper.doOnce callback runs; for example, 20 px of text gives a 30 by 30 px
   * icon. setCompoundDrawables draws with the drawable's own bounds, which is why they are set
   * here, and later text changes do not resize the icon.
   */
  public static void attachScaledDrawableLeft(TextView textView, @DrawableRes final int resId) {
    OnGlobalLayoutHelper.doOnce(textView, () -> {
      Drawable image = AppCompatResources.getDrawable(textView.getContext(), resId);
      String text = textView.getText().toString();

      Rect bounds = new Rect();
      textView.getPaint().getTextBounds(text, 0, text.length(), bounds);

      int scaledSize = (int) (bounds.height() * 1.5F);
      image.setBounds(0, 0, scaledSize, scaledSize);

      textView.setCompoundDrawables(image, null, null, null);
      textView.requestLayout();
    });
  }

  public static Drawable wrapAndTintDrawable(@NonNull Context context,
                                             @DrawableRes int drawableId,
                                             @ColorRes int colorId) {
    Drawable baseDrawable = AppCompatResources.getDrawable(context, drawableId);
    int color = ContextCompat.getColor(context, colorId);
    return wrapAndTintDrawable(baseDrawable, color);
  }

  public static Drawable wrapAndTintDrawable(@NonNull Context context,
                                             @NonNull Drawable drawable,
                                             @ColorRes int colorId) {
    int color = ContextCompat.getColor(context, colorId);
    return wrapAndTintDrawable(drawable, color);
  }

  public static Drawable wrapAndTintDrawable(@NonNull Drawable baseDrawable, @ColorInt int color) {
    // Wrapping lets DrawableCompat tint on older API levels, and mutate gives this drawable its
    // own state so the tint does not spread to others loaded from the same resource.
    Drawable wrappedDrawable = DrawableCompat.wrap(baseDrawable).mutate();
    DrawableCompat.setTint(wrappedDrawable, color);
    return wrappedDrawable;
  }

  public static void setMenuItemColor(@NonNull Context context,
                                      @NonNull MenuItem menuItem,
                                      @ColorRes int colorId) {
    Drawable baseDrawable = menuItem.getIcon();
    Drawable wrappedDrawable = wrapAndTintDrawable(baseDrawable,
        ContextCompat.getColor(context, colorId));
    menuItem.setIcon(wrappedDrawable);
  }

  public static void setDefaultToolbarNavigationIcon(@NonNull Context context,
                                                     @NonNull Toolbar toolbar,
                                                     @ColorRes int colorId) {
    // set default icon
    toolbar.setNavigationIcon(getBackArrowDrawable(context));

    // set color
    setToolbarNavigationIconColor(context, toolbar, colorId);
  }

  public static void setToolbarNavigationIconColor(@NonNull Context context,
                                                   @NonNull Toolbar toolbar,
                                                   @ColorRes int colorId) {
    // Without a navigation icon there is nothing to tint, so the call returns.
    if (toolbar.getNavigationIcon() == null) {
      return;
    }
    toolbar.setNavigationIcon(
        wrapAndTintDrawable(context,
            toolbar.getNavigationIcon().mutate(),
            colorId));
  }

  public static Drawable getBackArrowDrawable(@NonNull Context context) {
    return AppCompatResources.getDrawable(context, R.drawable.sg_ic_arrow_back_white_24dp);
  }

  public static Drawable setColorFilter(@NonNull Drawable drawable, @NonNull Context context,
                                        @ColorRes int colorId) {
    // SRC_IN keeps the drawable's alpha and replaces its colors with the given one.
    Drawable mutatableDrawable = drawable.mutate();
    mutatableDrawable.setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_IN);
    return mutatableDrawable;
  }

  /**
   * Builds an android.resource URI from the resource's package, type and entry names; for example,
   * a drawable named icon gives package/drawable/icon after the scheme.
   */
  public static Uri uriForResource(@NonNull Context context, @AnyRes int drawableId) {
    Resources res = context.getResources();
    return new Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(res.getResourcePackageName(drawableId))
        .appendPath(res.getResourceTypeName(drawableId))
        .appendPath(res.getResourceEntryName(drawableId))
        .build();
  }
}
