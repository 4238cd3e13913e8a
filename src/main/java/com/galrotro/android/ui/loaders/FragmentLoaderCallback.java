/*
 * Hands the loader manager a fresh, empty FragmentLoader; since that loader never loads, the
 * result and reset callbacks have nothing to do.
 */
package com.galrotro.android.ui.loaders;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

/**
 * Creates the {@link FragmentLoader} that keeps a fragment's component; it never delivers data.
 */
public class FragmentLoaderCallback implements LoaderManager.LoaderCallbacks<Object> {
    private final Context context;

    public FragmentLoaderCallback(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        // id and args are ignored; the new loader's memoryObject and fragmentComponent start out
        // null.
        return new FragmentLoader<>(context);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Object> loader, Object data) {
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Object> loader) {
    }
}
