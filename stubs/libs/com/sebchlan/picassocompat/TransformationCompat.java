/*
 * Stand-in for the com.sebchlan.picassocompat library (not served by any registry): a thin
 * wrapper that hands every call on to Picasso 2.71828. Only the members this app calls.
 */
package com.sebchlan.picassocompat;

import android.graphics.Bitmap;

public interface TransformationCompat {
    Bitmap transform(Bitmap source);

    String key();
}
