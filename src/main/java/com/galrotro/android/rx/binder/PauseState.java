/*
 * Two states a view reports; RxBinder ends bound streams on PAUSED.
 */
package com.galrotro.android.rx.binder;

@Deprecated
public enum PauseState {
    RESUMED,
    PAUSED
}
