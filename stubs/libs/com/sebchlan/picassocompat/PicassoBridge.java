/*
 * Stand-in for the com.sebchlan.picassocompat library (not served by any registry): a thin
 * wrapper that hands every call on to Picasso 2.71828. Only the members this app calls.
 */
package com.sebchlan.picassocompat;

import android.content.Context;

public final class PicassoBridge {
    private PicassoBridge() {
    }

    public static PicassoCompat init(Context context) {
        return builder(context).build();
    }

    public static PicassoCompat.Builder builder(Context context) {
        return new PicassoCompat.Builder(context);
    }
}
