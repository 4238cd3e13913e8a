/*
 * Keeps an on-disk copy of the My Tickets feed in step with the feed controller and publishes it
 * through the stored relay. initialize wires the flow: settled controller outputs start prefetch
 * jobs, are paired with a fresh read of the saved file, and go through storeInDatabase, whose
 * return value is pushed to stored. The saved copy is read first, so subscribers get cached
 * tickets before any new result. Update notifications and auth changes make the controller reload,
 * and a prefetch worker is queued. Nothing reaches stored until initialize has run.
 */
package com.galrotro.android.dayofevent.repository.mytickets

import android.app.Application
import arrow.core.getOrElse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buzzfeed.api.assignTypesAndRank
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.api.walkDownContent
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedDelegate
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.repository.DayOfEventOutputMerger
import com.galrotro.android.dayofevent.repository.DayOfEventOutputRetainer
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager
import com.galrotro.android.rx.util.withPrevious
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.api.model.AuthUser
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.google.gson.JsonIOException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

class MyTicketsRepositoryImpl(
    private val fileManager: DayOfEventRepositoryFileManager,
    private val gson: Gson,
    private val prefetchManager: PrefetchManager,
    private val crashReporter: CrashReporter,
    private val buzzfeedController: MyTicketsBuzzfeedController,
    private val updateNotifier: DayOfEventUpdateNotifier,
    private val galroTroWorkManager: GalroTroWorkManager,
    private val authController: AuthController,
) : MyTicketsRepository {

    /**
     * Holds the latest output from initialize's pipeline and replays it to each new subscriber.
     */
    override val stored: BehaviorRelay<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> =
        BehaviorRelay.create()

    /**
     * Counts incoming-transfer items in each raw controller output, not in the stored copy; an
     * output holding two such items emits 2.
     */
    override val transfers: Observable<Int>
        get() = buzzfeedController.output
            .map { output ->
                var transferCount = 0

                // walkDownContent visits the content items, and the counter is local to each map
                // call, so counts never carry over between outputs.
                output.walkDownContent { item ->
                    if (item is MyTicketsBuzzfeedContentTransferIncoming)
                        transferCount++
                }

                transferCount
            }

    override fun initialize(application: Application) {

        buzzfeedController
            .output
            .observeOn(Schedulers.io())
            .filter {
                // Outputs in Loading or ErrorReloading are dropped here, so prefetching and file
                // writes happen only for None or null, Complete, ErrorLoadingMore and NoMoreNext.
                when (it.state) {
                    is MyTicketsBuzzfeedState.Loading -> false
                    is MyTicketsBuzzfeedState.ErrorReloading -> false
                    is MyTicketsBuzzfeedState.None, null -> true
                    is MyTicketsBuzzfeedState.Complete -> true
                    is MyTicketsBuzzfeedState.ErrorLoadingMore -> true
                    is MyTicketsBuzzfeedState.NoMoreNext -> true
                }
            }
            .doOnNext(prefetchManager::triggerPrefetchJobs)
            .flatMapSingle { output ->
                readFromDatabase().map { it to output }
            }
            .map { pair -> storeInDatabase(storedOutput = pair.first, output = pair.second) }
            .startWith(readFromDatabase().toObservable())
            .subscribe(stored)

        // A reload's new output returns through the controller pipeline above and ends up in
        // stored.
        updateNotifier.updates
            .observeOn(Schedulers.io())
            .subscribe {
                buzzfeedController.reload()
            }

        // A failed auth result counts as LOGGED_OUT. A reload fires only when the pair from
        // withPrevious has LOGGED_OUT first and a real, non-null user second.
        authController.authUserUpdates()
            .map { authUserResult -> authUserResult.getOrElse { AuthUser.LOGGED_OUT } }
            .withPrevious()
            .filter { pair ->
                pair.first == AuthUser.LOGGED_OUT && pair.second != null && pair.second != AuthUser.LOGGED_OUT
            }
            .subscribe(
                { buzzfeedController.reload() },
                { onError -> crashReporter.failsafe(onError) }
            )

        // Success needs no action; an enqueue failure is only reported.
        galroTroWorkManager.enqueue(MyTicketsFetchWorker.forPrefetch())
            .subscribe(
                { /* success */ },
                { onError -> crashReporter.failsafe(onError) },
            )
    }

    /**
     * Every failure, including a missing file, becomes an empty ticket output in ErrorReloading
     * state, so this Single never errors and cannot end the stream feeding stored.
     */
    private fun readFromDatabase(): Single<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> {
        return Single.fromCallable {
            fileManager.openMyTicketsInput().use { inputStream ->
                InputStreamReader(inputStream).use { reader ->
                    gson.fromJson<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>(
                        reader,
                        object : TypeToken<BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>() {}.type
                    ).also { it.assignTypesAndRank() }
                }
            }
        }
            .doOnError {
                // missing the file is expected and should not be reported to crash reporting
                if (it !is FileNotFoundException) {
                    crashReporter.failsafe(it)
                }
            }
            .onErrorReturn {
                // The throwable stays in the state, so callers can tell a failed read from a real
                // empty list.
                MyTicketsBuzzfeedDelegate.noTickets(
                    state = MyTicketsBuzzfeedState.ErrorReloading(
                        throwable = it
                    ))
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Picks the output to save and emit: the saved copy when nothing should change, otherwise the
     * new or merged result, which it writes to the file.
     */
    private fun storeInDatabase(
        storedOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
        output: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
    ): BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {

        // initialize's filter already drops Loading and ErrorReloading, but this check keeps the
        // file unchanged if the method is called from elsewhere.
        when (output.state) {
            is MyTicketsBuzzfeedState.Loading,
            is MyTicketsBuzzfeedState.ErrorReloading -> {
                // this was probably an error because of a logout / expired token
                // bail out and don't touch the db
                return storedOutput
            }

            is MyTicketsBuzzfeedState.ErrorLoadingMore,
            is MyTicketsBuzzfeedState.Complete,
            is MyTicketsBuzzfeedState.NoMoreNext -> { // intentional fall-through
            }

            is MyTicketsBuzzfeedState.None, null -> {
                // we haven't made a request yet, no need to store anything
                return storedOutput
            }
        }

        val updatedOutput: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>

        // retain can return null. In that case an empty NoMoreNext output is saved, which clears
        // the stored tickets.
        val retainedOutput = DayOfEventOutputRetainer.retain(output)

        if (retainedOutput != null) {

            val serverResponse = retainedOutput.topLevelResponses.firstOrNull()
            val serverMeta = serverResponse?.meta
            // The check works on the status's string form. A status of 200 gives "200" and passes,
            // while 500 or a missing response or meta fails.
            val hasOkStatus = serverResponse != null && serverMeta != null && serverMeta.status.toString().startsWith("200")

            // Without an OK status, the new data is merged into the saved copy instead of
            // replacing it. If the merge gives null, an empty NoMoreNext output is used.
            updatedOutput = (if (!hasOkStatus) {
                DayOfEventOutputMerger.merge(storedOutput, retainedOutput)
            } else {
                retainedOutput
            }) ?: MyTicketsBuzzfeedDelegate.noTickets(
                state = MyTicketsBuzzfeedState.NoMoreNext()
            )

        } else {
            updatedOutput = MyTicketsBuzzfeedDelegate.noTickets(
                state = MyTicketsBuzzfeedState.NoMoreNext()
            )
        }

        // Write errors are caught and reported; they do not reach the stream.
        try {
            // The file is overwritten on every pass that gets this far. The streams are closed
            // even if writing throws.
            fileManager.openMyTicketsOutput().use { stream ->
                OutputStreamWriter(stream).use { writer ->
                    gson.toJson(updatedOutput, writer)
                }
            }
        } catch (e: IOException) {
            crashReporter.failsafe(e)
        } catch (e: JsonIOException) {
            crashReporter.failsafe(e)
        }

        // The value is returned even when the write failed, so stored and the file can differ
        // until the next successful write.
        return updatedOutput
    }
}
