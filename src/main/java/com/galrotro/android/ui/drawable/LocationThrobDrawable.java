/*
 * Draws a pulsing location marker: two stroked rings that wobble in radius, and a filled spot that
 * grows from the center while fading out. start builds an AnimatorSet whose animators drive four
 * Property objects; their setters store fractions and call invalidateSelf, and draw turns those
 * fractions into radii each frame. Whenever the set ends without being cancelled, it restarts
 * itself after a 2000 ms delay, so the pulse loops until stop or setVisible(false) cancels it.
 * Sizes come from the canvas width, not from the drawable's bounds.
 */
package com.galrotro.android.ui.drawable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.galrotro.android.ui.utilities.ViewUtils;

public class LocationThrobDrawable extends Drawable implements Animatable {

  public static final int GRADIENT_RED = 48;
  public static final int GRADIENT_GREEN = 64;
  public static final int GRADIENT_BLUE = 84;

  public static final int INNER_CIRCLE_RED = 159;
  public static final int INNER_CIRCLE_GREEN = 177;
  public static final int INNER_CIRCLE_BLUE = 203;

  // The length in pixels of the outer stroke's width
  private final float mOuterStrokeInDp;

  private final Paint mInnerCirclePaint = new Paint();
  /**
   * Fills the spot with a radial gradient set in draw; setSpotAlpha rewrites this paint's color to
   * change its alpha.
   */
  private final Paint mSpotPaint = new Paint();

  /**
   * Null until the first start and replaced by a new set on each start after a stop; isRunning
   * reports whether it has been started.
   */
  private AnimatorSet mAnimator;

  /**
   * Opaque spot color, used as the gradient's outer color; setSpotAlpha leaves this field
   * unchanged.
   */
  private final int mSpotColor;

  // These will be percentages
  private float mFirstInnerWidthChange = 0f;
  /**
   * Like mFirstInnerWidthChange, this is an offset added to a ring's base fraction in draw (0.58
   * for the first ring, 0.78 for this one); 0 means the ring is at rest.
   */
  private float mSecondInnerWidthChange = 0f;
  /**
   * Spot radius as a fraction of the outer radius, animated from 0 to 1.
   */
  private float mSpotRadiusPercentage = 0f;
  /**
   * Holds the last alpha passed to setSpotAlpha so that SPOT_ALPHA can read it back.
   */
  private float mSpotAlpha = 1f;

  public LocationThrobDrawable(Context context) {
    mOuterStrokeInDp = ViewUtils.dpToPx(context, 2f);
    // Truncated to whole pixels, then used as the stroke width of both paints.
    float stroke = (int) ViewUtils.dpToPx(context, 1f);

    mInnerCirclePaint.setStrokeWidth(stroke);
    mInnerCirclePaint.setColor(Color.rgb(GRADIENT_RED, GRADIENT_GREEN, GRADIENT_BLUE));
    mInnerCirclePaint.setStyle(Paint.Style.STROKE);
    mInnerCirclePaint.setAntiAlias(true);

    mSpotPaint.setStrokeWidth(stroke);
    mSpotColor = Color.rgb(INNER_CIRCLE_RED, INNER_CIRCLE_GREEN, INNER_CIRCLE_BLUE);
    mSpotPaint.setColor(mSpotColor);
    mSpotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    mSpotPaint.setAntiAlias(true);
  }

  @Override
  public boolean setVisible(boolean visible, boolean restart) {
    // Visibility drives the animation: showing starts the loop and hiding cancels it, before the
    // base class records the new state.
    if (visible) {
      start();
    } else {
      stop();
    }

    return super.setVisible(visible, restart);
  }

  @Override
  public void start() {
    // Prevents a second call from stacking another set while one is running or still waiting out
    // its start delay.
    if (!isRunning()) {
      AnimatorSet spotAnimatorSet = new AnimatorSet();

      // Animates from explicit start values, so each loop starts the spot at full alpha and zero
      // radius.
      Animator spotOpacity = ObjectAnimator.ofFloat(this, SPOT_ALPHA, 1f, 0f);
      Animator spotSize = ObjectAnimator.ofFloat(this, SPOT_RADIUS, 0f, 1.0f);
      spotAnimatorSet.playTogether(spotOpacity, spotSize);

      AnimatorSet innerCircleSet = new AnimatorSet();

      AnimatorSet secondCircleWidthSet = new AnimatorSet();
      // A single-value animator takes its start from the property's current value, so these three
      // steps chain: the second ring shrinks by 0.05, overshoots to +0.025 and settles at 0, each
      // step over 100 ms.
      Animator secondCircleWidth1 = ObjectAnimator.ofFloat(this, SECOND_INNER_WIDTH, -0.05f);
      Animator secondCircleWidth2 = ObjectAnimator.ofFloat(this, SECOND_INNER_WIDTH, 0.025f);
      Animator secondCircleWidth3 = ObjectAnimator.ofFloat(this, SECOND_INNER_WIDTH, 0);
      secondCircleWidthSet.playSequentially(secondCircleWidth1, secondCircleWidth2, secondCircleWidth3);

      AnimatorSet firstCircleWidthSet = new AnimatorSet();
      Animator firstCircleWidth1 = ObjectAnimator.ofFloat(this, FIRST_INNER_WIDTH, -0.10f);
      AnimatorSet secondAndFirstCircleWidthSet = new AnimatorSet();
      secondAndFirstCircleWidthSet.playTogether(secondCircleWidth3, firstCircleWidth1);
      Animator firstCircleWidth2 = ObjectAnimator.ofFloat(this, FIRST_INNER_WIDTH, 0.05f);
      Animator firstCircleWidth3 = ObjectAnimator.ofFloat(this, FIRST_INNER_WIDTH, 0);
      firstCircleWidthSet.playSequentially(firstCircleWidth1, firstCircleWidth2, firstCircleWidth3);

      secondCircleWidth1.setDuration(100);
      secondCircleWidth1.setInterpolator(new DecelerateInterpolator());
      secondCircleWidth2.setDuration(100);
      secondCircleWidth2.setInterpolator(new AccelerateDecelerateInterpolator());
      secondCircleWidth3.setDuration(100);
      secondCircleWidth3.setInterpolator(new BounceInterpolator());

      firstCircleWidth1.setDuration(100);
      firstCircleWidth1.setInterpolator(new DecelerateInterpolator());
      firstCircleWidth2.setDuration(100);
      firstCircleWidth2.setInterpolator(new AccelerateDecelerateInterpolator());
      firstCircleWidth3.setDuration(100);
      firstCircleWidth3.setInterpolator(new BounceInterpolator());

      // Spot fade and growth run for 1000 ms after a 200 ms delay, so within one run they finish
      // at 1200 ms, well after the rings settle.
      spotAnimatorSet.setDuration(1000);
      spotAnimatorSet.setInterpolator(new DecelerateInterpolator());

      innerCircleSet.playTogether(firstCircleWidthSet, secondCircleWidthSet);
      // The first ring moves twice as far (to -0.10, then +0.05, then 0) and starts 50 ms later,
      // so it settles at 350 ms, against 300 ms for the second ring.
      firstCircleWidthSet.setStartDelay(50);
      spotAnimatorSet.setStartDelay(200);

      AnimatorSet entireSet = new AnimatorSet();
      entireSet.playTogether(spotAnimatorSet, innerCircleSet);

      // Delay before the first run only; onAnimationEnd replaces it with 2000 ms for every later
      // run.
      entireSet.setStartDelay(200);

      mAnimator = entireSet;
      mAnimator.addListener(new AnimatorListenerAdapter() {

        // Reset at each run's start and set by a cancel. A cancel also fires onAnimationEnd, so
        // this flag is what keeps a cancelled set from restarting.
        boolean mIsCanceled;

        @Override
        public void onAnimationStart(Animator animation) {
          super.onAnimationStart(animation);

          mIsCanceled = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
          super.onAnimationCancel(animation);

          mIsCanceled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);

          // If the animation was not cancelled, we want to restart it
          if (!mIsCanceled) {
            // Wait 2 seconds before starting again
            animation.setStartDelay(2000);
            // Each loop animates the spot again from alpha 1 and radius 0.
            animation.start();
          }
        }
      });

      mAnimator.start();
    }
  }

  /**
   * Animator hooks for the four animated values. The getters supply start values to single-value
   * animators, and the setters store the value and redraw.
   */
  public final static Property<LocationThrobDrawable, Float> FIRST_INNER_WIDTH = new Property<LocationThrobDrawable, Float>(Float.TYPE, "firstInnerWidth") {
    @Override
    public Float get(LocationThrobDrawable object) {
      return object.getFirstInnerWidthChange();
    }

    @Override
    public void set(LocationThrobDrawable object, Float value) {
      object.setFirstInnerWidthChange(value);
    }
  };

  public final static Property<LocationThrobDrawable, Float> SECOND_INNER_WIDTH = new Property<LocationThrobDrawable, Float>(Float.TYPE, "secondInnerWidth") {
    @Override
    public Float get(LocationThrobDrawable object) {
      return object.getSecondInnerWidthChange();
    }

    @Override
    public void set(LocationThrobDrawable object, Float value) {
      object.setSecondInnerWidthChange(value);
    }
  };

  public final static Property<LocationThrobDrawable, Float> SPOT_RADIUS = new Property<LocationThrobDrawable, Float>(Float.TYPE, "spotRadius") {
    @Override
    public Float get(LocationThrobDrawable object) {
      return object.getSpotRadius();
    }

    @Override
    public void set(LocationThrobDrawable object, Float value) {
      object.setSpotRadius(value);
    }
  };

  public final static Property<LocationThrobDrawable, Float> SPOT_ALPHA = new Property<LocationThrobDrawable, Float>(Float.TYPE, "spotAlpha") {
    @Override
    public Float get(LocationThrobDrawable object) {
      return object.getSpotAlpha();
    }

    @Override
    public void set(LocationThrobDrawable object, Float value) {
      object.setSpotAlpha(value);
    }
  };

  @Override
  public void draw(Canvas canvas) {
    // The center comes from the canvas size and the radius from half its width, so on a canvas
    // taller than it is wide, the marker is still sized by width.
    int centerX = canvas.getWidth() / 2;
    int centerY = canvas.getHeight() / 2;

    float baseRadius = centerX;

    // Example: a canvas 200 wide with mOuterStrokeInDp at 4 gives an outer radius of 96, rings of
    // 55.68 and 74.88 at rest, and a first ring of 46.08 when its change is -0.10.
    float outerRadius = baseRadius - mOuterStrokeInDp;
    float firstInnerCircle = outerRadius * (.58f + mFirstInnerWidthChange);
    float secondInnerCircle = outerRadius * (.78f + mSecondInnerWidthChange);

    canvas.drawCircle(centerX, centerY, firstInnerCircle, mInnerCirclePaint);
    canvas.drawCircle(centerX, centerY, secondInnerCircle, mInnerCirclePaint);

    // RadialGradient rejects a radius of zero or less, so the shader radius is held at 1 or more
    // while the spot radius starts at 0. The gradient runs from transparent at the center to the
    // spot color at the rim, and the paint alpha set by setSpotAlpha fades it as a whole.
    mSpotPaint.setShader(new RadialGradient(centerX, centerY, Math.max(1, outerRadius * mSpotRadiusPercentage), Color.TRANSPARENT, mSpotColor, Shader.TileMode.MIRROR));
    canvas.drawCircle(centerX, centerY, outerRadius * mSpotRadiusPercentage, mSpotPaint);
  }

  @Override
  public void stop() {
    if (isRunning()) {
      // Cancelling fires onAnimationCancel before onAnimationEnd, so the listener's flag stops the
      // loop.
      mAnimator.cancel();
    }
  }

  @Override
  public boolean isRunning() {
    // isStarted is also true during a start delay, so a set waiting out its 2000 ms pause still
    // counts as running.
    return !(mAnimator == null || !mAnimator.isStarted());
  }

  @Override
  public void setAlpha(int alpha) {

  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {

  }

  @Override
  public int getOpacity() {
    return PixelFormat.OPAQUE;
  }


  public void setFirstInnerWidthChange(float mFirstInnerWidthChange) {
    this.mFirstInnerWidthChange = mFirstInnerWidthChange;
    invalidateSelf();
  }

  public void setSecondInnerWidthChange(float mSecondInnerWidthChange) {
    this.mSecondInnerWidthChange = mSecondInnerWidthChange;
    invalidateSelf();
  }

  public void setSpotRadius(float radius) {
    mSpotRadiusPercentage = radius;
    invalidateSelf();
  }

  public void setSpotAlpha(float alpha) {
    // Scales the alpha to 0 to 255 and truncates it, so 0.5 gives 127; the RGB stays the spot
    // color.
    mSpotPaint.setColor(Color.argb((int) (255 * alpha), INNER_CIRCLE_RED, INNER_CIRCLE_GREEN, INNER_CIRCLE_BLUE));
    mSpotAlpha = alpha;
    invalidateSelf();
  }

  public float getFirstInnerWidthChange() {
    return mFirstInnerWidthChange;
  }

  public float getSecondInnerWidthChange() {
    return mSecondInnerWidthChange;
  }

  public float getSpotRadius() {
    return mSpotRadiusPercentage;
  }

  private float getSpotAlpha() {
    return mSpotAlpha;
  }
}
