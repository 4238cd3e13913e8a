/*
 * Presenter that, on its first start with checking enabled, reads the first stored tickets value
 * once. It walks that content for event ticket pointers whose takeover window contains the current
 * time. If one is found, it tells the view to open the event tickets screen for it. The check runs
 * at most once per presenter instance, and later updates to the stored data never trigger it
 * again.
 */
package com.galrotro.android.dayofevent.eventtickets.takeover

import com.galrotro.android.buzzfeed.api.walkDownContent
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import io.reactivex.Maybe
import java.util.Date

class EventTicketsTakeoverPresenter(
    val shouldCheck: Boolean,
    val myTicketsRepository: MyTicketsRepository,
    rxSchedulerFactory: RxSchedulerFactory
) : BasePresenter<EventTicketsTakeoverUIView>(rxSchedulerFactory.main()) {

    /**
     * Set before the asynchronous work begins, so a second start() while the first lookup is still
     * running does not launch another lookup.
     */
    var hasChecked = false

    override fun start() {
        super.start()
        if (!hasChecked && shouldCheck) {
            hasChecked = true
            myTicketsRepository
                .stored
                .firstElement()
                .flatMap { output ->
                    Maybe.fromCallable<MyTicketsBuzzfeedContentEventTicketsPointer> {
                        var takeoverPointer: MyTicketsBuzzfeedContentEventTicketsPointer? = null

                        // Keep the last pointer whose takeover window contains the current time
                        output
                            .walkDownContent { content ->
                                when (content) {
                                    is MyTicketsBuzzfeedContentEventTicketsPointer -> {
                                        val now = Date()
                                        val schedule = content.data.schedule
                                        // Both bounds are strict and a missing bound counts as
                                        // outside the window. For example, with a start of 10:00
                                        // and an end of 12:00, now = 11:00 is inside, but now =
                                        // 12:00 is not.
                                        val started = schedule?.takeoverStartUtc?.before(now) ?: false
                                        val notFinished = schedule?.takeoverEndUtc?.after(now) ?: false
                                        val inTakeover = started && notFinished
                                        if (inTakeover) {
                                            takeoverPointer = content
                                        }
                                    }
                                }
                            }

                        // Returning null makes fromCallable complete empty, so the subscriber
                        // below runs only when a pointer matched.
                        takeoverPointer
                    }
                }
                .subscribe { data ->
                    sendToView {
                        it.startEventTicketsActivity(data!!)
                    }
                }
        }
    }
}
