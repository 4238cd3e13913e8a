/*
 * Shows one order's details in a dialog by watching the event's ticket data, finding the order
 * whose id was stored in the arguments, and turning it into Epoxy models: a header row followed by
 * generic content rows. newInstance stores the event id, order id and status; the base class
 * exposes them as eventId, orderId and orderStatus. onStart logs the show event and then
 * subscribes. AutoDispose ends the subscription at the matching lifecycle stop, so each start
 * builds a new one.
 */
package com.galrotro.android.dayofevent.orderstatus

import android.os.Bundle
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderViewModel_
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.ofType
import io.reactivex.schedulers.Schedulers

/**
 * A dialog showing the full details of a single order.
 */
class OrderStatusDetailsFragment : BaseOrderStatusDetailsDialogFragment() {

    companion object {
        /**
         * Only the order's id and status go into the arguments, not the whole OrderStatus, so the
         * dialog reloads the full order from the repository.
         */
        fun newInstance(eventId: String?, orderStatus: OrderStatus): OrderStatusDetailsFragment =
            OrderStatusDetailsFragment().apply {
                // analyticsOrigin is null, so this entry point records no origin.
                arguments = applyArguments(
                    args = Bundle(),
                    eventId = eventId,
                    analyticsOrigin = null,
                    orderId = orderStatus.orderId,
                    orderStatusStatus = orderStatus.status
                )
            }
    }

    override fun onStart() {
        super.onStart()
        // Runs before the null check below, so it is logged on every start even when eventId is
        // null.
        analytics.onOrderDetailsShow(eventId, orderId, orderStatus)
        // A null eventId returns from onStart without subscribing, and the list keeps whatever
        // models it had. ofType lets only Content states through, dropping any other
        // DayOfEventData state. On an error, onErrorResumeNext emits one empty list and completes,
        // so later repository updates are ignored until the next onStart.
        eventTicketsRepository.observeData(eventId ?: return)
            .ofType<DayOfEventData.Content<EventTicketsResponse>>()
            .observeOn(Schedulers.computation())
            .flatMapMaybe { data ->
                // completes empty when no order with this id exists
                Maybe.fromCallable<OrderStatus> {
                    // A null orderStatuses list also yields null, so the Maybe completes empty and
                    // no new models are set.
                    data.response.orderStatuses?.firstOrNull { orderStatus ->
                        orderStatus.orderId == orderId
                    }
                }
            }
            .map { orderStatus ->
                listOf(
                    OrderStatusHeaderViewModel_()
                        .id("header")
                        .data(orderStatus)
                        .itemsListener(itemsListener)
                        .itemsToShow(emptyList())
                        .showDetails(false)
                        .showTitleAsMessage(false)
                        .hideBottomKeyline(true)
                ) + GenericContentEpoxyTransformer.convert(
                    genericContentContext = GenericContentContext.OrderStatusDetails(),
                    data = orderStatus.orderDetails,
                    listener = itemsListener
                )
            }
            // if there was an error loading the order statuses,
            // we're resilient to it and just return an empty set.
            // the UI elements won't be affected negatively, we'll just
            // miss the content
            .onErrorResumeNext(Observable.just(emptyList()))
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribe { models ->
                epoxyController.setModels(models)
            }
    }
}
