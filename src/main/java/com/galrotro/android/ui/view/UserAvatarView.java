/*
 * Shows a user's avatar in one of three states: a photo loaded through PicassoCompat, uppercase
 * initials drawn straight onto the canvas, or a tinted placeholder icon when there is neither a
 * photo nor a first name. The setUser overloads choose the state. setPhoto, setInitials, setNoInfo
 * and setImage each toggle the two child ImageViews, swap the background and set or clear
 * photoPending. Photo results arrive asynchronously through the shared target, which drops them
 * once a later state change has cleared photoPending. The initials font size is searched in
 * measureIdealFontSize, which reruns on each size change and on new initials, and onDraw paints
 * the text at the position that search computes.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.image.CircleTransform;
import com.galrotro.android.ui.utilities.KotlinViewUtilsKt;
import com.galrotro.api.model.error.auth.UserInfo;
import com.galrotro.domain.common.model.user.UserAvatar;
import com.galrotro.java.util.SgTextUtils;
import com.sebchlan.picassocompat.PicassoCompat;
import com.sebchlan.picassocompat.TargetCompat;

import java.util.Locale;

/**
 * Styled attributes are read once in init; circle mode chosen there also selects the inflated
 * layout and the circular crop of loaded photos.
 */
public class UserAvatarView extends FrameLayout {

    /**
     * Called only for photos loaded through setUser, with the bitmap as delivered and before any
     * circle crop; resources shown by setImage never reach it.
     */
    public interface Listener {
        void onImageLoaded(Bitmap bitmap);
    }

    private static final String TAG = "UserAvatarView";

    ImageView imageAvatar;
    ImageView noImageNoInitialsAvatar;

    /**
     * Non-null only in the initials state; onDraw paints it, and measureIdealFontSize does nothing
     * while it is null or empty.
     */
    private String userInitialsText;
    private TextPaint initialsTextPaint = new TextPaint();

    private Drawable imageBackground;
    private Drawable initialsBackground;
    private Drawable noImageNoInitialsBackground;
    private Drawable noImageNoInitialsDrawable;
    private int placeholderColor;
    private int emptyTint;
    private boolean displayAsCircle;

    /**
     * Baseline position for drawText, recomputed at the end of each measureIdealFontSize run that
     * has text to measure.
     */
    private int textX, textY;

    /**
     * Last size tried by the search, kept so the next search starts near it instead of at the
     * minimum; 0 means no search has run yet.
     */
    private float previouslyMeasuredInitialsSize = 0;
    private int initialSizeIncrement;
    private int minInitialsSize;
    private int maxInitialsSize;
    /**
     * Half the view width, set in onSizeChanged; it stays 0 until the first layout.
     */
    private int maxInitialsWidth;

    private Listener listener;

    /**
     * True only while a setUser photo load is outstanding; each other state setter clears it so
     * that late callbacks are ignored.
     */
    private boolean photoPending;

    public UserAvatarView(Context context) {
        this(context, null, R.attr.sgUserAvatarViewStyle);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.sgUserAvatarViewStyle);
    }

    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The two- and three-argument constructors fall back to the library's default style
        // resource, while the four-argument one passes the caller's.
        init(context, attrs, defStyleAttr, R.style.SgUserAvatarView);
    }

    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
            R.styleable.SgUserAvatarView,
            defStyleAttr,
            defStyleRes
        );

        placeholderColor = typedArray.getColor(
            R.styleable.SgUserAvatarView_sgPlaceholderColor,
            ContextCompat.getColor(context, R.color.sg_white)
        );
        emptyTint = typedArray.getColor(
            R.styleable.SgUserAvatarView_sgNoImageTint,
            ContextCompat.getColor(context, R.color.sg_user_avatar_view_tint_color)
        );

        imageBackground =
            KotlinViewUtilsKt.getDrawableCompat(typedArray, R.styleable.SgUserAvatarView_sgImageBackground, context);

        initialsBackground =
            KotlinViewUtilsKt.getDrawableCompat(typedArray, R.styleable.SgUserAvatarView_sgInitialsBackground, context);

        noImageNoInitialsBackground =
            KotlinViewUtilsKt.getDrawableCompat(typedArray, R.styleable.SgUserAvatarView_sgNoImageNoInitialsBackground, context);

        noImageNoInitialsDrawable =
            KotlinViewUtilsKt.getDrawableCompat(typedArray, R.styleable.SgUserAvatarView_sgNoImageNoInitialsDrawable, context);

        displayAsCircle = typedArray.getBoolean(R.styleable.SgUserAvatarView_sgDisplayAsCircle, false);
        // Recycled before the fallbacks below, which use only the Context and not the typed array.
        typedArray.recycle();

        // Fall back to defaults for any styled resources that were not set
        if (imageBackground == null) {
            imageBackground = AppCompatResources.getDrawable(context, R.drawable.sg_default_user_background);
        }

        if (initialsBackground == null) {
            initialsBackground = AppCompatResources.getDrawable(context, R.drawable.sg_default_user_background);
        }

        if (noImageNoInitialsBackground == null) {
            noImageNoInitialsBackground = AppCompatResources.getDrawable(context, R.drawable.sg_default_user_background);
        }

        if (noImageNoInitialsDrawable == null) {
            noImageNoInitialsDrawable = AppCompatResources.getDrawable(context, R.drawable.sg_ic_person_white_24dp);
        }

        // The two layouts both have to provide user_image and user_image_no_info, which are looked
        // up next.
        if (!displayAsCircle) {
            inflate(context, R.layout.sg_view_user_avatar, this);
        } else {
            inflate(context, R.layout.sg_view_user_avatar_circle, this);
        }

        imageAvatar = (ImageView) findViewById(R.id.user_image);
        noImageNoInitialsAvatar = (ImageView) findViewById(R.id.user_image_no_info);
        noImageNoInitialsAvatar.setImageDrawable(noImageNoInitialsDrawable);
        // mutate() keeps the tint on this drawable instance from reaching other users of the same
        // drawable resource.
        noImageNoInitialsAvatar.getDrawable().mutate()
            .setColorFilter(emptyTint, PorterDuff.Mode.SRC_IN);

        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;

        // Size bounds in pixels, scaled by the user's font scale; for example scaledDensity 2
        // gives a 16px minimum, a 2px step and a 400px maximum.
        minInitialsSize = (int) (8 * scaledDensity);
        initialSizeIncrement = (int) (1 * scaledDensity);
        maxInitialsSize = (int) (200 * scaledDensity);

        // Paint setup is skipped in the layout editor preview.
        if (!isInEditMode()) {
            initialsTextPaint.setColor(emptyTint);
            initialsTextPaint.setAntiAlias(true);
            initialsTextPaint.setDither(true);
            initialsTextPaint.setTextAlign(Paint.Align.CENTER);
            try {
                Typeface typeface = ResourcesCompat.getFont(context, R.font.sg_family_headline_1);
                initialsTextPaint.setTypeface(typeface);
            } catch(Throwable e) {
                // Keep the default typeface if the font can't be loaded.
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Match our width and heights if possible
        int width = getLayoutParams().width;
        int height = getLayoutParams().height;

        // When only one dimension is MATCH_PARENT, its spec is passed for both, so height
        // MATCH_PARENT with width WRAP_CONTENT makes the view square at the height the parent
        // gives.
        if (height == LayoutParams.MATCH_PARENT && width != LayoutParams.MATCH_PARENT) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
            return;
        }

        if (width == LayoutParams.MATCH_PARENT && height != LayoutParams.MATCH_PARENT) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void clearUser() {
        setNoInfo();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Only a null default photo leads to initials or the no-info state; any non-null string is
     * parsed and loaded as a photo.
     */
    public void setUser(PicassoCompat picasso, UserAvatar user) {
        Uri photoUri = null;
        if (user.getDefaultPhoto() != null)
            photoUri = Uri.parse(user.getDefaultPhoto());

        if (photoUri == null) {
            String firstName = user.getFirstName();

            if (!TextUtils.isEmpty(firstName)) {
                String lastName = user.getLastName();
                // Initials are the firstCharacter of the first name plus, only when the last name
                // is non-empty, the firstCharacter of the last name.
                String initials = SgTextUtils.firstCharacter(firstName);

                if (!TextUtils.isEmpty(lastName)) {
                    initials += SgTextUtils.firstCharacter(lastName);
                }

                setInitials(initials);
            } else {
                setNoInfo();
            }
        } else {
            setPhoto(picasso, photoUri);
        }
    }

    public void setUser(PicassoCompat picasso, UserInfo user) {
        String photoUri = user.images.defaultImage;

        // Here an empty photo string also counts as absent, unlike in the UserAvatar overload.
        if (TextUtils.isEmpty(photoUri)) {
            String firstName = user.firstName;

            if (!TextUtils.isEmpty(firstName)) {
                String lastName = user.lastName;
                String initials = SgTextUtils.firstCharacter(firstName);

                if (!TextUtils.isEmpty(lastName)) {
                    initials += SgTextUtils.firstCharacter(lastName);
                }

                setInitials(initials);
            } else {
                setNoInfo();
            }

        } else {
            setPhoto(picasso, Uri.parse(photoUri));
        }
    }

    /**
     * Loads a drawable resource straight into imageAvatar rather than through target, so the
     * listener is not called; clearing photoPending makes any photo still loading for this view be
     * ignored when it arrives.
     */
    public void setImage(PicassoCompat picasso, int imageRes, int padding, ColorFilter filter) {
        userInitialsText = null;
        photoPending = false;
        noImageNoInitialsAvatar.setVisibility(GONE);

        setBackground(imageBackground);
        imageAvatar.setVisibility(VISIBLE);
        imageAvatar.setPadding(padding, padding, padding, padding);
        imageAvatar.setColorFilter(filter);

        picasso.load(imageRes).into(imageAvatar);
    }

    private void setPhoto(PicassoCompat picasso, Uri photoUri) {
        userInitialsText = null;
        noImageNoInitialsAvatar.setVisibility(GONE);
        setBackground(imageBackground);
        imageAvatar.setVisibility(VISIBLE);
        imageAvatar.setPadding(0, 0, 0, 0);
        imageAvatar.setColorFilter(null);
        photoPending = true;

        // The ColorDrawable placeholder reaches imageAvatar through onPrepareLoad.
        picasso.load(photoUri)
            .placeholder(new ColorDrawable(placeholderColor))
            .into(target);
    }

    /**
     * Kept in a field and reused for every setPhoto call.
     */
    private TargetCompat target = new TargetCompat() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, PicassoCompat.LoadedFrom from) {
            // A later setInitials, setNoInfo or setImage clears photoPending, so a stale result
            // cannot overwrite the current state.
            if (!photoPending) {
                return;
            }
            if(displayAsCircle) {
                // The crop runs on an immutable copy, so the listener still gets the bitmap
                // Picasso delivered.
                imageAvatar.setImageBitmap(new CircleTransform().transform(bitmap.copy(bitmap.getConfig(), false)));
            } else {
                imageAvatar.setImageBitmap(bitmap);
            }

            if(listener != null) {
                listener.onImageLoaded(bitmap);
            }
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            if (!photoPending) {
                return;
            }
            // On failure the view looks the same as after setNoInfo, but photoPending stays set.
            noImageNoInitialsAvatar.setVisibility(VISIBLE);
            setBackground(noImageNoInitialsBackground);
            imageAvatar.setVisibility(GONE);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            // Shows the placeholder that setPhoto supplied until the bitmap arrives.
            imageAvatar.setImageDrawable(placeHolderDrawable);
        }

    };

    private void setInitials(String firstLetters) {
        // Locale.US keeps the uppercasing independent of the device locale; null or empty input is
        // stored as it is.
        userInitialsText = TextUtils.isEmpty(firstLetters) ? firstLetters : firstLetters.toUpperCase(Locale.US);
        photoPending = false;

        imageAvatar.setVisibility(GONE);
        imageAvatar.setImageBitmap(null);
        noImageNoInitialsAvatar.setVisibility(GONE);
        setBackground(initialsBackground);

        // The search runs before invalidate so that onDraw uses the new size and position; before
        // the first layout maxInitialsWidth is 0, and onSizeChanged runs the search again.
        measureIdealFontSize();
        invalidate();
    }

    private void setNoInfo() {
        userInitialsText = null;
        photoPending = false;
        imageAvatar.setVisibility(GONE);
        noImageNoInitialsAvatar.setVisibility(VISIBLE);
        setBackground(noImageNoInitialsBackground);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // For example, a 100px-wide view allows 50px of initials, and the no-info icon gets 25px
        // of padding on each side.
        maxInitialsWidth = w / 2;
        updateNoInfoImageSize(maxInitialsWidth);
        measureIdealFontSize();
        invalidate();
    }

    private void updateNoInfoImageSize(int maxInitialsWidth) {
        // A quarter of the view width on every side, which leaves the middle half for the icon.
        int padding = (maxInitialsWidth / 2);
        noImageNoInitialsAvatar.setPadding(padding, padding, padding, padding);
    }

    /**
     * Steps the text size by initialSizeIncrement from the last result, upward while the text fits
     * measureForWidth and downward while it does not, and stops at the boundary between fitting
     * and not fitting or when the size leaves the range above 0 and up to maxInitialsSize. It
     * leaves the paint at the size found and sets textX and textY.
     */
    private void measureIdealFontSize() {
        if (TextUtils.isEmpty(userInitialsText)) {
            return;
        }

        int measureForWidth = maxInitialsWidth;

        // Adjust for single letter initials
        if (userInitialsText.length() == 1) {
            // A single letter is limited to a quarter of the view width, for example 25px in a
            // 100px view.
            measureForWidth = measureForWidth / 2;
        }

        Rect currentBounds = new Rect();
        Rect previousBounds = new Rect();
        boolean currentIsValid;
        boolean previousIsValid = true;

        // On the first run the search starts at the minimum and assumes it fits, so it moves
        // upward; later runs test the previous size first to pick the direction.
        if (previouslyMeasuredInitialsSize == 0) {
            previouslyMeasuredInitialsSize = minInitialsSize;
        } else {
            currentIsValid = isSizeValid(previouslyMeasuredInitialsSize, userInitialsText, measureForWidth, currentBounds);
            previousIsValid = currentIsValid;
        }

        int delta = initialSizeIncrement;

        if (!previousIsValid) {
            delta = -delta;
        }

        float currentSize = previouslyMeasuredInitialsSize;

        // Upward example with a 2px step and a 25px limit: if 30px is the first size whose bounds
        // are wider than 25px, the loop sets the paint to 28px, keeps the bounds of 28px for the
        // baseline and records 30px as the next starting point.
        while (currentSize <= maxInitialsSize && currentSize > 0) {
            currentIsValid = isSizeValid(currentSize, userInitialsText, measureForWidth, currentBounds);

            // When moving downward, the first size that fits ends the search; isSizeValid has
            // already left the paint at that size.
            if (!previousIsValid) {
                if (currentIsValid) {
                    previouslyMeasuredInitialsSize = currentSize;
                    break;
                }
            } else {
                if (!currentIsValid) {
                    initialsTextPaint.setTextSize(currentSize - delta);
                    previouslyMeasuredInitialsSize = currentSize;
                    currentBounds = previousBounds;
                    break;
                }
            }

            previousBounds = new Rect(currentBounds);
            previouslyMeasuredInitialsSize = currentSize;
            currentSize += delta;
            previousIsValid = currentIsValid;
        }

        textX = getWidth() / 2;
        // The baseline sits half the text's bounds height below the vertical centre: a 100px-tall
        // view with 30px-high text draws at y=65, and CENTER alignment centres the text on textX.
        textY = (getHeight() + currentBounds.height()) / 2;
    }

    /**
     * Sets the paint to size as a side effect and fills currentSize with the text's pixel bounds;
     * the size fits when that width is at most measureWidth.
     */
    private boolean isSizeValid(float size, String text, int measureWidth, Rect currentSize) {
        initialsTextPaint.setTextSize(size);

        initialsTextPaint.getTextBounds(text, 0, text.length(), currentSize);

        return currentSize.width() <= measureWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The initials are drawn over the initials background after the children are drawn.
        if (userInitialsText != null) {
            canvas.drawText(userInitialsText, textX, textY, initialsTextPaint);
        }
    }

}
