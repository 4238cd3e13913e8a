package com.galrotro.android.ui;

/**
 * Something (an activity, a fragment or its host) that holds a dependency-injection component.
 */
public interface ComponentProvider<T> {
    /**
     * Typed by T, so callers get the component without a cast.
     */
    T getComponent();
}
