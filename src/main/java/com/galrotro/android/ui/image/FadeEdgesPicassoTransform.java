/*
 * Produces a grayscale copy of the source, paints a horizontal gradient band over each side edge,
 * then scales the whole result's alpha. Colors are stored as resource ids and resolved through the
 * held context on each transform call. The Builder collects settings with defaults and passes them
 * to the private constructor in build. The drawing order matters: grayscale first so the bands sit
 * on top of it, alpha last so it also applies to the bands.
 */
package com.galrotro.android.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.sebchlan.picassocompat.TransformationCompat;

/**
 * Picasso transformation that converts image to grayscale with 2 edges gradients: left and right.
 *
 * <p/> Apply with {@code .transform(new FadeEdgesPicassoTransform.Builder(context).build())}.
 * <p/> Usage example: <pre> {@code Picasso
 * .with(context)
 * .load(url)
 * .transform(new FadeEdgesPicassoTransform.Builder(context).setRightGradientWidth(0.35f).build())
 * .into(imageView);
 * }
 * </pre>
 */
public class FadeEdgesPicassoTransform implements TransformationCompat {

    /**
     * Color resource ids, not color ints; outer is the color at the image edge, inner the color
     * where a band meets the middle.
     */
    @ColorRes
    private final int outerColorRes, innerColorRes;
    /**
     * Both gradient widths are fractions of the bitmap width; contentAlpha is a 0 to 1 opacity
     * factor.
     */
    private final float contentAlpha, leftGradientWidth, rightGradientWidth;

    private Context context;

    private FadeEdgesPicassoTransform() {
        // no instances
        throw new AssertionError("no new instances");
    }

    private FadeEdgesPicassoTransform(Context context, float alpha, float leftWidth,
            float rightWidth, int outerColor, int innerColor) {
        this.context = context;

        this.contentAlpha = alpha;
        this.leftGradientWidth = leftWidth;
        this.rightGradientWidth = rightWidth;
        this.outerColorRes = outerColor;
        this.innerColorRes = innerColor;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // A fresh ARGB_8888 bitmap gives an alpha channel for drawAlpha whatever the source's
        // config.
        Bitmap grayscaleWithEdgeGradientBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(grayscaleWithEdgeGradientBitmap);
        drawImageInGrayscale(source, canvas);
        drawLeftEdgeGradient(width, height, canvas);
        drawRightEdgeGradient(width, height, canvas);
        drawAlpha(canvas);
        // The source is no longer needed once it has been drawn onto the new bitmap.
        source.recycle();
        return grayscaleWithEdgeGradientBitmap;
    }

    private void drawAlpha(Canvas canvas) {
        // Maps the 0 to 1 factor onto 0 to 255: 0.5 gives 127 after truncation, so the color is
        // 0x7F000000.
        final int alpha = (int) (255.0f * contentAlpha) & 0xFF;
        final int alphaColor = alpha << 24;
        // DST_IN keeps the existing pixels and multiplies their alpha by this color's alpha; at
        // the default 1.0 the result is unchanged.
        canvas.drawColor(alphaColor, PorterDuff.Mode.DST_IN);
    }

    private void drawImageInGrayscale(Bitmap source, Canvas canvas) {
        Paint imagePaint = new Paint();
        ColorMatrixColorFilter grayscaleFilter = getGrayscaleFilter();
        imagePaint.setColorFilter(grayscaleFilter);
        canvas.drawBitmap(source, 0, 0, imagePaint);
    }

    private ColorMatrixColorFilter getGrayscaleFilter() {
        ColorMatrix grayscaleMatrix = new ColorMatrix();
        // Saturation 0 turns each pixel into its luminance-weighted gray.
        grayscaleMatrix.setSaturation(0);
        return new ColorMatrixColorFilter(grayscaleMatrix);
    }

    private void drawRightEdgeGradient(int width, int height, Canvas canvas) {
        Paint rightGradientPaint = new Paint();
        // rightGradientWidth is the band width measured in from the right edge. With width 1000
        // and 0.35 the band spans x=650..1000.
        float right = width - width * rightGradientWidth;
        float left = width;
        // The gradient runs from the inner color at the band's start to the outer color at the
        // right edge; the rectangle spans exactly the gradient, so MIRROR tiling never repeats
        // inside it.
        LinearGradient rightLinearGradient = new LinearGradient(
                right,
                0,
                left,
                0,
                getInnerStartColor(),
                getOuterEndColor(), Shader.TileMode.MIRROR);
        RectF rightGradientRectangle = new RectF(right, 0f, left, height);
        rightGradientPaint.setShader(rightLinearGradient);
        // Drawn after the left band, so if the two widths add up to more than 1 the right band
        // covers the overlap.
        canvas.drawRect(rightGradientRectangle, rightGradientPaint);
    }

    private void drawLeftEdgeGradient(int width, int height, Canvas canvas) {
        Paint leftGradientPaint = new Paint();
        // With width 1000 and 0.35 the left band spans x 0 to 350, fading from the outer color at
        // the edge to the inner color.
        float right = width * leftGradientWidth;
        float left = 0f;
        LinearGradient leftLinearGradient = new LinearGradient(
                left,
                0,
                right,
                0,
                getOuterStartColor(),
                getInnerEndColor(), Shader.TileMode.MIRROR);
        RectF leftGradientRectangle = new RectF(left, 0f, right, height);
        leftGradientPaint.setShader(leftLinearGradient);
        canvas.drawRect(leftGradientRectangle, leftGradientPaint);
    }

    private int getOuterStartColor() {
        return getColor(outerColorRes);
    }

    private int getInnerEndColor() {
        return getColor(innerColorRes);
    }

    private int getInnerStartColor() {
        return getColor(innerColorRes);
    }

    private int getOuterEndColor() {
        return getColor(outerColorRes);
    }

    private int getColor(@ColorRes int colorRes) {
        // Resolved on every call, so the held context must still be usable when the transformation
        // runs.
        return ContextCompat.getColor(context, colorRes);
    }

    @Override
    public String key() {
        // Every setting is part of the key, so transforms with different colors, alpha or widths
        // are cached apart.
        return "fadeEdges" + String.valueOf(innerColorRes) + String.valueOf(outerColorRes) + String
                .valueOf(
                        contentAlpha) + String.valueOf(leftGradientWidth) + String.valueOf(rightGradientWidth);
    }

    public static final class Builder {

        private final Context context;
        @ColorRes
        private int outerColorRes, innerColorRes;
        private float contentAlpha, leftGradientWidth, rightGradientWidth;

        /**
         * Defaults: full opacity, bands 35% wide on each side leaving the middle 30% untouched,
         * fading from transparent inside to white at the edges.
         */
        public Builder(Context context) {
            this.context = context;
            this.contentAlpha = 1.0f;
            this.innerColorRes = android.R.color.transparent;
            this.outerColorRes = android.R.color.white;
            this.leftGradientWidth = 0.35f;
            this.rightGradientWidth = 0.35f;
        }

        /**
         * Applies the alpha to the result with a DST_IN over the whole canvas.
         */
        public Builder setContentAlpha(float contentAlpha) {
            this.contentAlpha = contentAlpha;
            return this;
        }

        public Builder setOuterColorRes(@ColorRes int outerColorRes) {
            this.outerColorRes = outerColorRes;
            return this;
        }

        public Builder setInnerColorRes(@ColorRes int innerColorRes) {
            this.innerColorRes = innerColorRes;
            return this;
        }

        public Builder setLeftGradientWidth(float leftGradientWidth) {
            this.leftGradientWidth = leftGradientWidth;
            return this;
        }

        public Builder setRightGradientWidth(float rightGradientWidth) {
            this.rightGradientWidth = rightGradientWidth;
            return this;
        }

        public FadeEdgesPicassoTransform build() {
            // The builder's context goes into the transformation and is kept for color lookups.
            return new FadeEdgesPicassoTransform(context, contentAlpha, leftGradientWidth,
                    rightGradientWidth, outerColorRes,
                    innerColorRes);
        }
    }
}
