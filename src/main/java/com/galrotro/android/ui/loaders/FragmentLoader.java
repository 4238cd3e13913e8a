package com.galrotro.android.ui.loaders;

import android.content.Context;

import androidx.loader.content.Loader;

/**
 * A loader that does no loading: the loader manager keeps it across configuration changes, so it
 * carries a fragment's component (and a marker object) over to the recreated fragment.
 */
public class FragmentLoader<C> extends Loader<Object> {
    /**
     * Public and filled in by callers. The loader itself never sets these fields.
     */
    public Object memoryObject;
    public C fragmentComponent;

    public FragmentLoader(Context context) {
        super(context);
    }
}
