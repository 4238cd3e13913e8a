/*
 * A Picasso transformation that turns an image into a circle. It centre-crops the largest square
 * and paints that square through a clamped shader as a filled circle on a new ARGB bitmap. It
 * recycles both inputs and returns only the result.
 */
package com.belravel.nba.mobile.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Crops an image to a circle.
 */
public class ImageViewCircleTransformer implements Transformation
{
	@Override
	public Bitmap transform(Bitmap source)
	{
		int size = Math.min(source.getWidth(), source.getHeight());
		// For a 300x200 image, size is 200, the x offset is (300-200)/2 = 50 and the y offset is
		// 0.
		Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
		// createBitmap can hand back the source itself when the crop covers all of it, so the
		// source is recycled only when a new bitmap was made.
		if (squared != source) source.recycle();
		Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
		squared.recycle();
		return result;
	}

	@Override
	public String key()
	{
		// Picasso puts this key in its cache entries, so it must differ from the keys of other
		// transformations.
		return "circle";
	}
}
