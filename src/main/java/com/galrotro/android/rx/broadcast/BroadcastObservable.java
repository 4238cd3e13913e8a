/*
 * Turns Android broadcasts that match an IntentFilter into an RxJava 2 Observable. Each subscriber
 * registers its own BroadcastReceiver on the given Context. Every matching Intent it receives is
 * emitted wrapped in a Broadcast, and the receiver is unregistered when that subscriber disposes.
 * Nothing here completes the stream, so disposal is what ends it.
 */
package com.galrotro.android.rx.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Exposes an implementation of {@link BroadcastReceiver} as an observable.
 */
public final class BroadcastObservable {

    private BroadcastObservable() {
        throw new AssertionError("No instances");
    }

    /**
     * Creates an observable from a {@link BroadcastReceiver} and an {@link IntentFilter}.
     */
    public static Observable<Broadcast> create(Context context, IntentFilter intentFilter) {
        return Observable.create(new BroadcastOnSubscribe(context, intentFilter));
    }

    public final static class Broadcast {
        public Intent intent;

        protected Broadcast(Intent intent) {
            this.intent = intent;
        }
    }

    private final static class BroadcastOnSubscribe implements ObservableOnSubscribe<Broadcast> {
        private final Context context;
        private final IntentFilter intentFilter;

        BroadcastOnSubscribe(Context context, IntentFilter intentFilter) {
            this.context = context;
            this.intentFilter = intentFilter;
        }

        @Override
        public void subscribe(ObservableEmitter<Broadcast> broadcastAsyncEmitter) throws Exception {
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // With no Handler passed to registerReceiver, onReceive runs on the main
                    // thread, so items arrive there unless the caller adds observeOn.
                    broadcastAsyncEmitter.onNext(new Broadcast(intent));
                }
            };

            context.registerReceiver(receiver, intentFilter);
            // Tying unregistration to disposal keeps the receiver registered only as long as the
            // subscription lives.
            broadcastAsyncEmitter.setCancellable(() -> context.unregisterReceiver(receiver));
        }
    }
}
