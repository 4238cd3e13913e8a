/*
 * Interpolates a Rect for property animators by moving each edge separately from start to end.
 * Each call returns a new Rect and only reads its inputs.
 */
package com.galrotro.android.ui.animation;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class BoundsTypeEvaluator implements TypeEvaluator<Rect> {
    @Override
    @SuppressWarnings("PointlessArithmeticExpression")
    public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
        // Adding 0.5 before the int cast rounds: left going from 0 to 10 at fraction 0.25 gives
        // 2.5 + 0.5 = 3.
        int left = startValue.left + (int) (((endValue.left - startValue.left) * fraction) + 0.5f);
        int top = startValue.top + (int) (((endValue.top - startValue.top) * fraction) + 0.5f);
        int right = startValue.right + (int) (((endValue.right - startValue.right) * fraction) + 0.5f);
        int bottom = startValue.bottom + (int) (((endValue.bottom - startValue.bottom) * fraction) + 0.5f);
        return new Rect(left, top, right, bottom);
    }
}
