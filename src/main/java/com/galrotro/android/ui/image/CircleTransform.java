/*
 * Image transformation that center-crops a bitmap to a square and returns it drawn as an
 * anti-aliased circle on a new bitmap of the same side length.
 */
package com.galrotro.android.ui.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.sebchlan.picassocompat.TransformationCompat;

public class CircleTransform implements TransformationCompat {

    @Override
    public Bitmap transform(Bitmap source) {
        // Center-crop offsets: a 400x300 source gives size 300, x 50 and y 0, cutting the middle
        // 300x300 square.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(
                source, x, y, size, size);

        // Read before the source may be recycled below; a null config falls back to ARGB_8888.
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() :
                Bitmap.Config.ARGB_8888;

        // Bitmap.createBitmap can return the source itself when the crop covers the whole bitmap,
        // and recycling it then would destroy the square still needed for drawing.
        if (squaredBitmap != source) {
            source.recycle();
        }

        Bitmap bitmap = Bitmap.createBitmap(size, size, config);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap,
                BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // For size 300 the circle is centered at (150,150) with radius 150, touching all four
        // edges; the corners stay transparent on a config with alpha.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        squaredBitmap.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // Constant key, so every instance counts as the same transformation for caching.
        return "circle";
    }
}
