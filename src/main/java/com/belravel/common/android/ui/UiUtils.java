package com.belravel.common.android.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Unit conversions and colour parsing for views.
 */
public class UiUtils
{
	public static int dpToPixels(int dp)
	{
		// Uses the system density, so no Context is needed. E.g. 16 dp at density 2.0 gives 32 px.
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}

	public static int pixelsFromDips(int dips, Context context)
	{
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, context.getResources().getDisplayMetrics()));
	}

	/**
	 * The colour a hex string ("#RRGGBB", "RRGGBB", "#AARRGGBB") names, else the given colour resource.
	 */
	public static int colorFromHex(Context context, String hex, int defaultColorRes)
	{
		if (!TextUtils.isEmpty(hex))
		{
			String value = hex.trim();
			try
			{
				// Color.parseColor needs the leading '#'. Bad digits or a bad length throw and
				// fall through to the default.
				return Color.parseColor(value.startsWith("#") ? value : "#" + value);
			}
			catch (IllegalArgumentException ignored)
			{
			}
		}
		return ContextCompat.getColor(context, defaultColorRes);
	}
}
