package com.belravel.nba.mobile.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.belravel.common.android.model.MediaItem;

/**
 * The placeholder image of a media item without its own: one solid colour per media type.
 */
public class MediaIconFactory
{
	public static Bitmap getGenericBitmap(Context context, MediaItem.Type type)
	{
		int color;
		if (type == MediaItem.Type.VIDEO) color = Color.rgb(0x0B, 0x3D, 0x91);
		else if (type == MediaItem.Type.AUDIO) color = Color.rgb(0x2E, 0x7D, 0x32);
		else color = Color.rgb(0x60, 0x7D, 0x8B);
		// 16 by 9 pixels keeps the 16:9 shape at minimal memory; one solid colour needs no more.
		Bitmap bitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		return bitmap;
	}
}
