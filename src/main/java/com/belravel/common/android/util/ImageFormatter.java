/*
 * Sets an ImageView to the portrait display width from BaseConfig and stretches the bitmap to fill
 * it with FIT_XY.
 */
package com.belravel.common.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belravel.common.android.util.config.BaseConfig;

/**
 * Sizes images to the screen.
 */
public class ImageFormatter {

    /**
     * Shows the bitmap across the display's width, its height kept in proportion.
     */
    public static void setFullWidthImage(Bitmap bitmap, ImageView view, Context context) {
        if (bitmap == null || view == null) return;
        int width = BaseConfig.DISPLAY_WIDTH;
        // The height keeps the bitmap's aspect ratio. For example, a width of 1080 and a 400x300
        // bitmap give 1080*300/400 = 810. The long product guards the multiplication against int
        // overflow, and a zero-width bitmap gives 0.
        int height = bitmap.getWidth() == 0 ? 0 : (int) ((long) width * bitmap.getHeight() / bitmap.getWidth());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // If the view has no layout params, its size is left as it is, but the bitmap is still
        // set.
        if (params != null) {
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setImageBitmap(bitmap);
    }
}
