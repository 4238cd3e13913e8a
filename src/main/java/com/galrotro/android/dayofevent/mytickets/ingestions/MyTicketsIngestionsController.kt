/*
 * Keeps the set of ingestion ids the user has dismissed and tells the backend about each one.
 * dismiss takes the first DISMISS action that has a URL, starts the dismiss request on the io
 * scheduler with its result ignored, and at once adds the id to the relay so subscribers drop the
 * card without waiting. onReload cancels pending requests and empties the set.
 */
package com.galrotro.android.dayofevent.mytickets.ingestions

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.rx.util.toV2
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

class MyTicketsIngestionsController(
    val coreGalroTroApi: CoreGalroTroApi,
    val crashReporter: CrashReporter,
) {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Seeded with an empty set so a new subscriber to removedIngestionIds gets a value at once.
     */
    private val removedIngestionIds = BehaviorRelay.createDefault<Set<String>>(emptySet())

    fun removedIngestionIds(): Observable<Set<String>> {
        return removedIngestionIds
    }

    fun onReload() {
        compositeDisposable.clear()
        removedIngestionIds.accept(emptySet())
    }

    fun dismiss(data: MyTicketsBuzzfeedContentIngestion) {
        data.data.actions
            ?.firstOrNull { it.type == MyTicketsBuzzfeedContentIngestion.Data.Action.Type.DISMISS }
            ?.let { dismissAction ->
                val postUrl = dismissAction.meta?.url ?: return@let

                compositeDisposable += coreGalroTroApi.dismissIngestion(postUrl)
                    .toV2()
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            // do nothing
                        },
                        {
                            // do nothing
                        }
                    )

                // For example, with {"a"} the result is {"a", "b"}; a repeated id leaves the set
                // unchanged, but the relay still emits it.
                removedIngestionIds.value?.let {
                    val newSet = it + data.id
                    removedIngestionIds.accept(newSet)
                }
            }
    }
}
