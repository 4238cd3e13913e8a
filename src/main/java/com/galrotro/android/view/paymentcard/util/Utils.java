package com.galrotro.android.view.paymentcard.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class Utils {
    private Utils() {
        throw new AssertionError("No instances");
    }

    /**
     * @param value text input for checking if null or empty.
     * @return true if the value is null or an empty string, false otherwise
     */
    public static boolean isEmpty(final CharSequence value) {
        // Null and zero-length values both count as empty.
        return value == null || value.length() == 0;
    }

    public static Drawable getDrawableCompat(final TypedArray attrs, final int index, final Context context) {
        // -1 is the fallback when the attribute is unset, which leads to a null drawable.
        final int resId = attrs.getResourceId(index, -1);
        return resId == -1 ? null :
                AppCompatResources.getDrawable(context, resId);
    }
}
