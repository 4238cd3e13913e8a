package com.galrotro.android.rx

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.CompletableSubscribeProxy
import com.uber.autodispose.MaybeSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.lifecycle.LifecycleScopeProvider

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Binds the subscription to the scope held by the given GalroTroAutoDispose, so it is disposed
 * when that scope ends rather than outliving the screen.
 */
inline fun <T : Any?> Observable<T>.autoDispose(galroTroAutoDispose: GalroTroAutoDispose): ObservableSubscribeProxy<T> {
    return `as`(AutoDispose.autoDisposable<T>(galroTroAutoDispose.androidScope))
}

inline fun <T : Any?> Single<T>.autoDispose(galroTroAutoDispose: GalroTroAutoDispose): SingleSubscribeProxy<T> {
    return `as`(AutoDispose.autoDisposable<T>(galroTroAutoDispose.androidScope))
}

inline fun <T : Any?> Maybe<T>.autoDispose(galroTroAutoDispose: GalroTroAutoDispose): MaybeSubscribeProxy<T> {
    return `as`(AutoDispose.autoDisposable<T>(galroTroAutoDispose.androidScope))
}

/**
 * Completable has no item type, so Any is passed only to satisfy the generic converter.
 */
inline fun Completable.autoDispose(galroTroAutoDispose: GalroTroAutoDispose): CompletableSubscribeProxy {
    return `as`(AutoDispose.autoDisposable<Any>(galroTroAutoDispose.androidScope))
}

/**
 * Holds the scope that subscriptions bound through [autoDispose] end with.
 */
interface GalroTroAutoDispose {
    val androidScope: LifecycleScopeProvider<*>
}
