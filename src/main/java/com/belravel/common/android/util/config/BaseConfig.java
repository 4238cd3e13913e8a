package com.belravel.common.android.util.config;

import android.content.res.Resources;

/**
 * Device values the screens lay out by.
 */
public class BaseConfig {

    /** The display's width in pixels, portrait. */
    public static int DISPLAY_WIDTH = Math.min(Resources.getSystem().getDisplayMetrics().widthPixels,
            Resources.getSystem().getDisplayMetrics().heightPixels);
}
