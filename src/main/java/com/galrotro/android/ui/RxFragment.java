/*
 * Fragment that sends an RxLifecycle FragmentEvent into a BehaviorSubject from each lifecycle
 * callback, letting RxLifecycle transformers end streams at a chosen point. On the way up (attach,
 * create, view creation, start, resume) the event goes out after super. On the way down (pause,
 * stop, view destruction, destroy, detach) it goes out before super, so bound streams stop before
 * the fragment tears itself down.
 */
package com.galrotro.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * A fragment that publishes its lifecycle as RxLifecycle {@link FragmentEvent}s, so streams can be
 * bound to it.
 */
public abstract class RxFragment extends Fragment implements LifecycleProvider<FragmentEvent> {

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound
     * mid-life still learns the current stage.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @NonNull
    @Override
    public final Observable<FragmentEvent> lifecycle() {
        // asObservable hides the subject, so callers can watch events but cannot push their own.
        return lifecycleSubject.asObservable();
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        // The stream ends when the given event is emitted; for example, DESTROY_VIEW ends it when
        // the view is torn down, whatever stage it started in.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // The end point is the event paired with the latest one: bound after RESUME, a stream ends
        // at PAUSE; after START, at STOP; after CREATE_VIEW, at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Emitted after super, so subscribers see ATTACH only once the fragment is attached.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @CallSuper
    @Override
    public void onPause() {
        // Emitted before super, so streams ending at PAUSE stop while the fragment is still
        // resumed.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @CallSuper
    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        // Emitted before super, so streams that touch views end while those views still exist.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onDetach() {
        // DETACH is the last event; binding with bindToLifecycle after it has no later event to
        // end at, and RxLifecycle signals an error for it.
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
