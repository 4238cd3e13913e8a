/*
 * Source of pause states: bindings end on PAUSED, first-resume helpers wait for RESUMED.
 */
package com.galrotro.android.rx.binder;

import io.reactivex.Observable;

@Deprecated
public interface PauseStateProvider {

    Observable<PauseState> pauseState();
}
