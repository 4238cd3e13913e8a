/*
 * Stand-in for the com.sebchlan.picassocompat library (not served by any registry): a thin
 * wrapper that hands every call on to Picasso 2.71828. Only the members this app calls.
 */
package com.sebchlan.picassocompat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import java.io.IOException;

public class RequestCreatorCompat {
    private final PicassoCompat picasso;
    private final RequestCreator creator;

    RequestCreatorCompat(PicassoCompat picasso, RequestCreator creator) {
        this.picasso = picasso;
        this.creator = creator;
    }

    public RequestCreatorCompat fit() {
        creator.fit();
        return this;
    }

    public RequestCreatorCompat centerCrop() {
        creator.centerCrop();
        return this;
    }

    public RequestCreatorCompat centerInside() {
        creator.centerInside();
        return this;
    }

    public RequestCreatorCompat noFade() {
        creator.noFade();
        return this;
    }

    public RequestCreatorCompat placeholder(int placeholderResId) {
        creator.placeholder(placeholderResId);
        return this;
    }

    public RequestCreatorCompat placeholder(Drawable placeholderDrawable) {
        creator.placeholder(placeholderDrawable);
        return this;
    }

    public RequestCreatorCompat error(int errorResId) {
        creator.error(errorResId);
        return this;
    }

    public RequestCreatorCompat error(Drawable errorDrawable) {
        creator.error(errorDrawable);
        return this;
    }

    public RequestCreatorCompat resize(int targetWidth, int targetHeight) {
        creator.resize(targetWidth, targetHeight);
        return this;
    }

    public RequestCreatorCompat transform(final TransformationCompat transformation) {
        creator.transform(new Transformation() {
            @Override public Bitmap transform(Bitmap source) {
                return transformation.transform(source);
            }

            @Override public String key() {
                return transformation.key();
            }
        });
        return this;
    }

    public Bitmap get() throws IOException {
        return creator.get();
    }

    public void fetch() {
        creator.fetch();
    }

    public void fetch(CallbackCompat callback) {
        creator.fetch(adapt(callback));
    }

    public void into(ImageView target) {
        creator.into(target);
    }

    public void into(ImageView target, CallbackCompat callback) {
        creator.into(target, adapt(callback));
    }

    public void into(final TargetCompat target) {
        Target adapter = new Target() {
            @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                target.onBitmapLoaded(bitmap, PicassoCompat.LoadedFrom.valueOf(from.name()));
            }

            @Override public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                target.onBitmapFailed(errorDrawable);
            }

            @Override public void onPrepareLoad(Drawable placeHolderDrawable) {
                target.onPrepareLoad(placeHolderDrawable);
            }
        };
        picasso.targets.put(target, adapter);
        creator.into(adapter);
    }

    private static Callback adapt(final CallbackCompat callback) {
        if (callback == null) {
            return null;
        }
        return new Callback() {
            @Override public void onSuccess() {
                callback.onSuccess();
            }

            @Override public void onError(Exception e) {
                callback.onError();
            }
        };
    }
}
