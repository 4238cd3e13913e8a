/*
 * Static helpers for view animation: a decaying shake, size animations that drive layout params
 * frame by frame, a circular colour splash, image loading that reveals views, and number and
 * colour interpolation. Each expand or collapse helper first cancels any unfinished Animation on
 * the view. It then either finishes at once when there is nothing to change, or starts an
 * animation whose per-frame step writes a layout param and requests layout. Bounds changes work
 * differently: they queue behind a running ResizeAnimation instead of cancelling it. Callbacks get
 * the target size (expand helpers only), every tick, a final tick of 1.0 and then completion.
 * Image loading stores the last requested URL in a view tag and uses it to decide whether to hide
 * views before loading.
 */
package com.galrotro.android.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.drawable.BoundsIgnorantDrawable;
import com.galrotro.android.ui.utilities.OnGlobalLayoutHelper;
import com.galrotro.android.ui.utilities.ViewUtils;
import com.galrotro.java.util.ObjectUtils;
import com.galrotro.java.util.SgTextUtils;
import com.sebchlan.picassocompat.CallbackCompat;
import com.sebchlan.picassocompat.PicassoCompat;
import com.sebchlan.picassocompat.RequestCreatorCompat;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unused", "UnusedReturnValue", "WeakerAccess", "BooleanMethodIsAlwaysInverted"})
public final class AnimationUtils {
    // Shared by all four expand and collapse helpers; the bounds resize in newBoundsAnimation uses
    // its own 150 ms.
    public static final long EXPAND_COLLAPSE_DURATION = 200L;
    public static final long RIPPLE_DELAY_MS = 250L;

    // Tags handed to AnimationWithEndAction: the two collapse helpers pass COLLAPSE and the two
    // expand helpers pass EXPAND.
    private static final String TAG_COLLAPSE = "COLLAPSE";
    private static final String TAG_EXPAND = "EXPAND";

    public static final int DIRECTION_HORIZONTAL = 0;
    public static final int DIRECTION_VERTICAL = 1;

    private AnimationUtils() {
    }

    // Plays seven moves back to back, with amplitude shrinking from 100% to 75% to 25% on each
    // side before returning to 0. Each ObjectAnimator is given one value, so it starts from
    // wherever the previous move left the view.
    public static void shake(View view, int direction, float dpToShiftAmount) {
        final float pxToShiftAmount = ViewUtils.dpToPx(view, dpToShiftAmount);

        // Any direction other than DIRECTION_HORIZONTAL shakes along Y.
        final Property propertyToChange = direction == DIRECTION_HORIZONTAL
                                          ? View.TRANSLATION_X
                                          : View.TRANSLATION_Y;

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(
                ObjectAnimator.ofFloat(view, propertyToChange, -pxToShiftAmount),
                ObjectAnimator.ofFloat(view, propertyToChange, pxToShiftAmount),
                ObjectAnimator.ofFloat(view, propertyToChange, -pxToShiftAmount * 0.75f),
                ObjectAnimator.ofFloat(view, propertyToChange, pxToShiftAmount * 0.75f),
                ObjectAnimator.ofFloat(view, propertyToChange, -pxToShiftAmount * 0.25f),
                ObjectAnimator.ofFloat(view, propertyToChange, pxToShiftAmount * 0.25f),
                ObjectAnimator.ofFloat(view, propertyToChange, 0f)
        );
        // AnimatorSet.setDuration applies to every child, so the seven 50 ms moves make a 350 ms
        // shake.
        set.setDuration(50);
        // The set's interpolator is applied to each child, so every single move eases in and out
        // rather than the shake as a whole.
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();
    }

    // Single completion hook; HeightCallback and WidthCallback extend it with size and tick
    // events.
    public interface Callback {
        void onComplete();
    }

    // Animates a view from its current size to the size the next layout gives it.
    public static void animateBoundsChange(View view, Callback callback) {
        int initialHeight = view.getHeight();
        int initialWidth = view.getWidth();

        view.requestLayout();

        // The end size is read inside the lambda, when the helper runs it, not now; the start size
        // was captured before requestLayout, so the two can differ.
        OnGlobalLayoutHelper.doOnce(view, () -> animateBounds(
                view,
                initialHeight,
                initialWidth,
                view.getHeight(),
                view.getWidth(),
                callback
        ));
    }

    // Runs a resize at once, or defers it until a ResizeAnimation still running on the view ends.
    // The sizes used are the ones passed now; they are not re-read when the deferred call runs.
    public static void animateBounds(
            View view,
            int startHeight,
            int startWidth,
            int endHeight,
            int endWidth,
            @Nullable Callback completion
    ) {
        Animation animation = view.getAnimation();
        if ((animation instanceof ResizeAnimation) && !animation.hasEnded()) {
            // queue up behind the running resize animation
            MultipleAnimationListener existingMultiple = (MultipleAnimationListener) ((ResizeAnimation) animation).getListener();
            // Queued listeners fire in the order they were added. If an earlier queued call has
            // already started a new resize, the next one finds it running and queues behind it, so
            // pending resizes run one after another.
            existingMultiple.addListener(new NoopAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // When this re-runs on end, the finished animation may still be attached, but
                    // it has ended, so the new resize starts at once.
                    AnimationUtils.animateBounds(view, startHeight, startWidth, endHeight, endWidth, completion);
                }
            });

            return;
        }

        newBoundsAnimation(view, startHeight, startWidth, endHeight, endWidth, completion);
    }

    // view.startAnimation replaces any animation already on the view, so callers wanting to queue
    // should go through animateBounds.
    public static void newBoundsAnimation(
            View view,
            int startHeight,
            int startWidth,
            int endHeight,
            int endWidth,
            @Nullable Callback completion
    ) {
        ResizeAnimation animation = new ResizeAnimation(
                view,
                startHeight,
                startWidth,
                endHeight,
                endWidth
        );

        animation.setDuration(150L);

        // Captured before the resize starts. On end or cancel, setLayoutParams puts these params
        // back on the view, which also requests a new layout.
        final ViewGroup.LayoutParams finalLayoutParams = view.getLayoutParams();

        // Wrapped in a MultipleAnimationListener so animateBounds can add more end listeners to
        // this animation later.
        MultipleAnimationListener listener = new MultipleAnimationListener();
        listener.addListener(new NoopAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                cleanup();
            }

            @Override
            public void onAnimationCanceled(Animation animation) {
                cleanup();
            }

            // Params are restored before completion runs, so the callback always sees them back in
            // place.
            public void cleanup() {
                view.setLayoutParams(finalLayoutParams);

                if (completion != null) {
                    completion.onComplete();
                }
            }
        });

        animation.setAnimationListener(listener);

        view.startAnimation(animation);
    }

    // Cancelling first stops two size animations from writing the same height. Nothing is started
    // when the view already has its measured height.
    public static void animateExpandHeight(View view, int containerWidth, @Nullable HeightCallback callback) {
        Animation animation = view.getAnimation();
        if ((animation != null) && !animation.hasEnded()) {
            animation.cancel();
        }

        animation = getExpandHeightAnimationInternal(view, containerWidth, callback);
        if (animation != null) {
            view.startAnimation(animation);
        }
    }

    @SuppressWarnings("SameParameterValue")
    private static Animation getExpandHeightAnimationInternal(
            final View view,
            int containerWidth,
            final HeightCallback callback
    ) {
        final int startHeight = view.getHeight();

        // Measures the height the view would take with WRAP_CONTENT at containerWidth. The current
        // pixel height is then put back, so the first frame starts from it.
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final int targetHeight = ViewUtils.getMeasuredHeight(view, containerWidth);

        // reset height
        view.getLayoutParams().height = startHeight;

        // Reported before the equal-height check, so callers get the target even when no animation
        // runs.
        if (callback != null) {
            callback.onHeightCalculated(targetHeight);
        }

        // Nothing to animate: the view is left in the state an animation would reach (WRAP_CONTENT
        // and visible), and the final tick and completion fire at once.
        if (startHeight == targetHeight) {
            // Undoes the pixel height set just above, so the view is back on WRAP_CONTENT.
            if (view.getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
            }

            if (!ViewUtils.isVisible(view)) {
                view.setVisibility(View.VISIBLE);
            }

            if (callback != null) {
                callback.onAnimationTick(1.0f);
                callback.onComplete();
            }

            // Null tells the caller there is nothing to start.
            return null;
        }

        AnimationWithEndAction animation = new AnimationWithEndAction(TAG_EXPAND) {
            @Override
            protected void applyTransformationInternal(float tick, Transformation t) {
                // Linear from start to target, truncated: start 0, target 240, tick 0.5 gives 120.
                view.getLayoutParams().height = (int) (startHeight + ((targetHeight - startHeight) * tick));
                view.requestLayout();

                if (callback != null) {
                    callback.onAnimationTick(tick);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setAnimationListener(new NoopAnimationListener() {
            @Override
            public void onAnimationEnd(Animation a) {
                // Ends on WRAP_CONTENT rather than the pixel target, so later content changes can
                // still resize the view.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();

                if (callback != null) {
                    callback.onAnimationTick(1.0f);
                    callback.onComplete();
                }
            }
        });

        animation.setDuration(EXPAND_COLLAPSE_DURATION);
        // Made visible before starting, so a hidden view is shown while it grows.
        view.setVisibility(View.VISIBLE);
        return animation;
    }

    // Same cancel-then-start pattern as animateExpandHeight, shrinking width to zero.
    public static void animateCollapseWidth(View view, @Nullable WidthCallback callback) {
        Animation animation = view.getAnimation();
        if ((animation != null) && !animation.hasEnded()) {
            animation.cancel();
        }

        animation = getCollapseWidthAnimationInternal(view, callback);
        if (animation != null) {
            view.startAnimation(animation);
        }
    }

    private static Animation getCollapseWidthAnimationInternal(
            final View view,
            final WidthCallback callback
    ) {
        final int startWidth = view.getWidth();

        // A view that is already zero wide needs no animation, but the callback still gets tick
        // 1.0 and completion.
        if (startWidth == 0) {
            if (!ViewUtils.isVisible(view)) {
                view.setVisibility(View.VISIBLE);
            }

            if (callback != null) {
                callback.onAnimationTick(1.0f);
                callback.onComplete();
            }

            return null;
        }

        AnimationWithEndAction animation = new AnimationWithEndAction(TAG_COLLAPSE) {
            @Override
            protected void applyTransformationInternal(float tick, Transformation t) {
                // lerp(int) truncates: start 300 at tick 0.25 gives 225.
                view.getLayoutParams().width = lerp(startWidth, 0, tick);
                view.requestLayout();

                if (callback != null) {
                    callback.onAnimationTick(tick);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Unlike the expand helpers, this end listener does not set the width; it stays where the
        // last frame put it.
        animation.setAnimationListener(new NoopAnimationListener() {
            @Override
            public void onAnimationEnd(Animation a) {
                if (callback != null) {
                    callback.onAnimationTick(1.0f);
                    callback.onComplete();
                }
            }
        });

        animation.setDuration(EXPAND_COLLAPSE_DURATION);
        view.setVisibility(View.VISIBLE);

        return animation;
    }

    // Animates width to a fixed pixel value instead of a measured one, after cancelling any
    // unfinished animation.
    public static void animateExpandWidthExact(
            View view,
            final int targetWidth,
            @Nullable final WidthCallback callback
    ) {
        Animation animation = view.getAnimation();
        if ((animation != null) && !animation.hasEnded()) {
            animation.cancel();
        }

        animation = getExpandWidthExactAnimationInternal(view, targetWidth, callback);
        if (animation != null) {
            view.startAnimation(animation);
        }
    }

    private static Animation getExpandWidthExactAnimationInternal(
            final View view,
            final int targetWidth,
            final WidthCallback callback
    ) {
        final int startWidth = view.getWidth();

        // Reported before the equal-width check, as in the height expand.
        if (callback != null) {
            callback.onWidthCalculated(targetWidth);
        }

        // Width already matches; the layout param is pinned to the exact value if it holds
        // something else, then the call finishes at once.
        if (startWidth == targetWidth) {
            if (view.getLayoutParams().width != targetWidth) {
                view.getLayoutParams().width = targetWidth;
                view.requestLayout();
            }

            if (!ViewUtils.isVisible(view)) {
                view.setVisibility(View.VISIBLE);
            }

            if (callback != null) {
                callback.onAnimationTick(1.0f);
                callback.onComplete();
            }

            return null;
        }

        AnimationWithEndAction animation = new AnimationWithEndAction(TAG_EXPAND) {
            @Override
            protected void applyTransformationInternal(float tick, Transformation t) {
                // Truncating cast: start 100, target 301, tick 0.5 gives 200.5, stored as 200.
                view.getLayoutParams().width = (int) (startWidth + ((targetWidth - startWidth) * tick));
                view.requestLayout();

                if (callback != null) {
                    callback.onAnimationTick(tick);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setAnimationListener(new NoopAnimationListener() {
            @Override
            public void onAnimationEnd(Animation a) {
                // Sets the exact target at the end, so truncation in the frames cannot leave the
                // width one pixel short.
                view.getLayoutParams().width = targetWidth;
                view.requestLayout();

                if (callback != null) {
                    callback.onAnimationTick(1.0f);
                    callback.onComplete();
                }
            }
        });

        animation.setDuration(EXPAND_COLLAPSE_DURATION);
        view.setVisibility(View.VISIBLE);
        return animation;
    }

    // Same cancel-then-start pattern, shrinking height to zero.
    public static void animateCollapseHeight(View view, @Nullable HeightCallback callback) {
        Animation animation = view.getAnimation();
        if ((animation != null) && !animation.hasEnded()) {
            animation.cancel();
        }

        animation = getCollapseAnimationInternal(view, callback);
        if (animation != null) {
            view.startAnimation(animation);
        }
    }

    private static Animation getCollapseAnimationInternal(
            final View view,
            final HeightCallback callback
    ) {
        final int startHeight = view.getHeight();

        // A view that is already zero high needs no animation; the callback still gets tick 1.0
        // and completion.
        if (startHeight == 0) {
            if (!ViewUtils.isVisible(view)) {
                view.setVisibility(View.VISIBLE);
            }

            if (callback != null) {
                callback.onAnimationTick(1.0f);
                callback.onComplete();
            }

            return null;
        }

        AnimationWithEndAction animation = new AnimationWithEndAction(TAG_COLLAPSE) {
            @Override
            protected void applyTransformationInternal(float tick, Transformation t) {
                // Scales the start height down: 200 at tick 0.3 gives 140.
                view.getLayoutParams().height = (int) (startHeight * (1.0f - tick));
                view.requestLayout();

                if (callback != null) {
                    callback.onAnimationTick(tick);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // As with width collapse, the height is not set at the end and stays where the last frame
        // put it.
        animation.setAnimationListener(new NoopAnimationListener() {
            @Override
            public void onAnimationEnd(Animation a) {
                if (callback != null) {
                    callback.onAnimationTick(1.0f);
                    callback.onComplete();
                }
            }
        });

        animation.setDuration(EXPAND_COLLAPSE_DURATION);
        view.setVisibility(View.VISIBLE);

        return animation;
    }

    // Every hook defaults to a no-op. Calls arrive in this order: onHeightCalculated (expand
    // only), onAnimationTick for each frame, then tick 1.0 and onComplete, either when the
    // animation ends or at once when none is needed.
    public static abstract class HeightCallback implements Callback {
        public void onHeightCalculated(int height) {

        }

        public void onAnimationTick(float tick) {

        }

        @Override
        public void onComplete() {

        }
    }

    // Same call order as HeightCallback; onWidthCalculated comes only from
    // animateExpandWidthExact.
    public static abstract class WidthCallback implements Callback {
        public void onWidthCalculated(int width) {

        }

        public void onAnimationTick(float tick) {

        }

        @Override
        public void onComplete() {

        }
    }

    // Uses View.postOnAnimationDelayed, so the action runs on the UI thread in the animation frame
    // after RIPPLE_DELAY_MS.
    public static void waitForRipple(View view, Runnable runnable) {
        view.postOnAnimationDelayed(runnable, RIPPLE_DELAY_MS);
    }

    // Adds a square view to parent, centred on (x, y) given in reference's coordinates, and grows
    // a filled circle inside it from nothing to the full square.
    public static void colorSplashFromPoint(
            final ViewGroup parent,
            final View reference,
            float x, final float y,
            @ColorInt int color
    ) {
        // The difference of the two window positions is reference's offset inside parent.
        int[] referenceLocation = new int[2];
        reference.getLocationInWindow(referenceLocation);

        int[] parentLocation = new int[2];
        parent.getLocationInWindow(parentLocation);

        // create a fancy object to hold our paint
        final View splash = new View(reference.getContext());

        // edit the shape to be circular
        ShapeDrawable background = new ShapeDrawable(new OvalShape());
        background.getPaint().setColor(color);

        BoundsIgnorantDrawable splashCircleBackground = new BoundsIgnorantDrawable(background);
        splashCircleBackground.setPersistentBounds(0f, 0f, 0f, 0f);
        // annnnnd use it
        splash.setBackground(splashCircleBackground);

        // add ourselves on...
        parent.addView(splash);

        // size the splash view to its end state at 'finalRadius' and center it on x,y;
        // the circle inside starts with zero size and grows to fill it
        float initialRadius = parent.getWidth() * 1.5f;
        // Example: a 400x600 parent gives initialRadius 600 and finalRadius max(900, 600) = 900,
        // so the splash is a 900 px square. Despite its name, this value is used as the square's
        // side, not a radius.
        float finalRadius = Math.max(parent.getHeight() * 1.5f, initialRadius);

        // The reference offset within the parent is added to x,y, minus half the size. That places
        // the splash centre at x,y measured from the reference view.
        splash.setX((referenceLocation[0] - parentLocation[0]) + x - (finalRadius / 2));
        splash.setY((referenceLocation[1] - parentLocation[1]) + y - (finalRadius / 2));

        final int finalRadius2 = (int) (finalRadius);

        // addView gave the new view default layout params, which is why they are not null here;
        // this has to come after addView.
        ViewGroup.LayoutParams lp = splash.getLayoutParams();
        lp.width = lp.height = finalRadius2;
        splash.requestLayout();

        // And animate the splash in place!
        Property<BoundsIgnorantDrawable, Float> boundsFloatProperty = new Property<BoundsIgnorantDrawable, Float>(Float.class, "PERSISTENT_BOUNDS_CENTERED") {
            @Override
            public Float get(BoundsIgnorantDrawable object) {
                // Both accessors use the captured drawable, which is the same object the animator
                // targets.
                return splashCircleBackground.getHeight();
            }

            @Override
            public void set(BoundsIgnorantDrawable object, Float value) {
                // The value is the circle's diameter, and the bounds are centred in the square:
                // 450 in a 900 square gives (225, 225, 675, 675).
                float radi = value / 2;
                splashCircleBackground.setPersistentBounds((int) (finalRadius / 2 - radi), (int) (finalRadius / 2 - radi), (int) (finalRadius / 2 + radi), (int) (finalRadius / 2 + radi));
            }
        };

        // Animates the diameter from 0 to the square's side. AccelerateInterpolator makes it start
        // slowly and speed up, and since no duration is set, the animator default applies.
        Animator finalAnimator = ObjectAnimator.ofFloat(splashCircleBackground, boundsFloatProperty, 0f, finalRadius);
        finalAnimator.setInterpolator(new AccelerateInterpolator());
        finalAnimator.start();
    }

    // Null entries are skipped, so callers can pass fields that may never have been created. The
    // two overloads below follow the same rule.
    public static void cancel(ValueAnimator... animators) {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < animators.length; i++) {
            ValueAnimator animator = animators[i];
            if (animator != null) animator.cancel();
        }
    }

    public static void cancel(Animation... animations) {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < animations.length; i++) {
            Animation animation = animations[i];
            if (animation != null) animation.cancel();
        }
    }

    public static void cancel(ViewPropertyAnimatorCompat... animators) {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < animators.length; i++) {
            ViewPropertyAnimatorCompat animator = animators[i];
            if (animator != null) animator.cancel();
        }
    }

    // Cancelling first lets registered listeners still get their cancel and end callbacks.
    // Removing them afterwards means later starts of the same animator won't call them.
    public static void cancelAndRemoveListeners(Animator... animators) {
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < animators.length; i++) {
            Animator animator = animators[i];
            if (animator != null) {
                animator.cancel();
                animator.removeAllListeners();
            }
        }
    }

    // Shared empty array, used when the varargs parameter arrives as null.
    private static final View[] DEFAULT_OTHER_VIEWS = new View[0];

    // An empty URL becomes null, so it is treated as no URL both in the request and in the
    // emptiness check further down.
    public static void loadImageWithFadeFromNetwork(@NonNull PicassoCompat picasso, String imageUrl, ImageView builderImage, View... fadingAdditionalViews) {
        if ((imageUrl != null) && imageUrl.isEmpty()) {
            imageUrl = null;
        }

        loadImageWithFadeFromNetwork(picasso, picasso.load(imageUrl), imageUrl, builderImage, fadingAdditionalViews);
    }

    public static void loadImageWithFadeFromNetwork(
            @NonNull PicassoCompat picasso,
            String imageUrl,
            ImageView builderImage,
            CallbackCompat callback,
            View... fadingAdditionalViews
    ) {
        if ((imageUrl != null) && imageUrl.isEmpty()) {
            imageUrl = null;
        }

        loadImageWithFadeFromNetwork(picasso, picasso.load(imageUrl), imageUrl, builderImage, callback, fadingAdditionalViews);
    }

    // Delegates with no callback.
    public static void loadImageWithFadeFromNetwork(
            @NonNull PicassoCompat picasso,
            @NonNull RequestCreatorCompat requestCreator,
            String imageUrl,
            ImageView builderImage,
            View... fadingAdditionalViews
    ) {
        loadImageWithFadeFromNetwork(picasso, requestCreator, imageUrl, builderImage, null, fadingAdditionalViews);
    }

    // Loads into builderImage and reveals it, together with fadingAdditionalViews, on success.
    // Views are hidden before loading only when the stored tag differs from this URL or there is
    // no URL, so binding the same URL again does not make them blink.
    public static void loadImageWithFadeFromNetwork(
            @NonNull PicassoCompat picasso,
            @NonNull RequestCreatorCompat requestCreator,
            String imageUrl,
            ImageView builderImage,
            CallbackCompat callback,
            View... fadingAdditionalViews
    ) {
        final View[] otherViews = fadingAdditionalViews == null
                                  ? DEFAULT_OTHER_VIEWS
                                  : fadingAdditionalViews;

        boolean emptyImage = SgTextUtils.isEmpty(imageUrl);

        Object existingTag = builderImage.getTag(R.id.sg_tag_image);
        // A missing tag becomes the string "null" here.
        String imageTag = String.valueOf(existingTag);

        if (!ObjectUtils.nullSafeEquals(imageTag, imageUrl) || emptyImage) {
            // hide the image before we begin
            builderImage.setAlpha(0f);

            for (View view : otherViews) {
                view.setAlpha(0f);
            }
        }

        // if we have no image, stop here (image should be GONE)
        if (!emptyImage) {
            // The tag is set before the request, so another call with the same URL while loading
            // leaves the views as they are. noFade turns off the loader's own fade so it does not
            // stack with the alpha fade below.
            builderImage.setTag(R.id.sg_tag_image, imageUrl);

            // stays false if the request completes synchronously, so cached images skip the fade
            final AtomicBoolean shouldAnimateIn = new AtomicBoolean();

            // request the image to be downloaded
            requestCreator.noFade().into(builderImage, new CallbackCompat() {
                @Override
                public void onSuccess() {
                    if (shouldAnimateIn.get()) {
                        // fade up the image and other view
                        MultipleAnimator.animate(builderImage)
                                        .alpha(1f)
                                        .withLayer()
                                        .chainAnimationWith(otherViews)
                                        .alpha(1f)
                                        .withLayer()
                                        .startAll();
                    }
                    else {
                        builderImage.setAlpha(1f);
                        for (View view : otherViews) {
                            view.setAlpha(1f);
                        }
                    }

                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError() {
                    // Clearing the tag makes the next call with the same URL hide the views and
                    // request the image again.
                    builderImage.setTag(R.id.sg_tag_image, null);

                    for (View view : otherViews) {
                        view.setAlpha(0f);
                    }

                    if (callback != null) {
                        callback.onError();
                    }
                }
            });

            shouldAnimateIn.set(true);
        }
        else {
            // No URL: any request still pending for this view is cancelled so it cannot fill the
            // image later, and the drawable is cleared. The views were already hidden above,
            // because emptyImage forces the hide.
            picasso.cancelRequest(builderImage);
            builderImage.setImageDrawable(null);
        }
    }

    // Raises HSL lightness toward 1 by factor while keeping hue and saturation: lightness 0.4 with
    // factor 0.5 gives 0.7, and factor 1 gives white.
    public static int lerpColorToFullLuminosity(@ColorInt int color, float factor) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);

        hsl[2] = lerp(hsl[2], 1.0f, factor);

        return ColorUtils.HSLToColor(hsl);
    }

    public static double lerp(double point1, double point2, float factor) {
        return point1 + (factor * (point2 - point1));
    }

    public static float lerp(float point1, float point2, float factor) {
        return point1 + (factor * (point2 - point1));
    }

    // Truncates toward zero: lerp(0, 10, 0.55f) is 5.5, returned as 5. Factors outside 0..1
    // extrapolate.
    public static int lerp(int point1, int point2, float factor) {
        return (int) (point1 + (factor * (point2 - point1)));
    }

    // Maps val to its position between start and end, clamped to 0..1: start 100, end 200, val 150
    // gives 0.5. When start equals end, every val falls into one of the first two branches, so the
    // division never sees zero.
    public static float shiftRange(float startForLerp, float endForLerp, float val) {
        if (val >= endForLerp) {
            return 1.0F;
        }
        else if (val <= startForLerp) {
            return 0.0F;
        }
        else {
            return (val - startForLerp) / (endForLerp - startForLerp);
        }
    }
}
