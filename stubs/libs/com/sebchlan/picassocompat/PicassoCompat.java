/*
 * Stand-in for the com.sebchlan.picassocompat library (not served by any registry): a thin
 * wrapper that hands every call on to Picasso 2.71828. Only the members this app calls.
 */
package com.sebchlan.picassocompat;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.OkHttpClient;

public class PicassoCompat {
    public enum LoadedFrom { MEMORY, DISK, NETWORK }

    final Picasso picasso;
    // Picasso keeps targets weakly, so each TargetCompat's adapter lives as long as the TargetCompat.
    final Map<TargetCompat, com.squareup.picasso.Target> targets = new WeakHashMap<>();

    PicassoCompat(Picasso picasso) {
        this.picasso = picasso;
    }

    public RequestCreatorCompat load(String path) {
        return new RequestCreatorCompat(this, picasso.load(path));
    }

    public RequestCreatorCompat load(Uri uri) {
        return new RequestCreatorCompat(this, picasso.load(uri));
    }

    public RequestCreatorCompat load(File file) {
        return new RequestCreatorCompat(this, picasso.load(file));
    }

    public RequestCreatorCompat load(int resourceId) {
        return new RequestCreatorCompat(this, picasso.load(resourceId));
    }

    public void cancelRequest(ImageView view) {
        picasso.cancelRequest(view);
    }

    public void cancelRequest(TargetCompat target) {
        com.squareup.picasso.Target adapter = targets.remove(target);
        if (adapter != null) {
            picasso.cancelRequest(adapter);
        }
    }

    public static class Builder {
        private final Picasso.Builder builder;

        public Builder(Context context) {
            builder = new Picasso.Builder(context.getApplicationContext());
        }

        public Builder client(OkHttpClient client) {
            builder.downloader(new OkHttp3Downloader(client));
            return this;
        }

        public PicassoCompat build() {
            return new PicassoCompat(builder.build());
        }
    }
}
