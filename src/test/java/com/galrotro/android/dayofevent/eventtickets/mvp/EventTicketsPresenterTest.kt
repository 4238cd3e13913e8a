/*
 * Builds EventTicketsPresenterImpl from dynamic-proxy fakes of all its dependencies, feeds two
 * load errors through a subject, and counts the view calls the fakes record. A second test checks
 * how a transfer model maps a listing's state to its view state. All fakes write to one calls
 * list, so the first test clears it after binding to count only calls caused by the errors.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import android.app.Application
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.dayofevent.eventtickets.view.ListingTransferViewState
import com.galrotro.android.dayofevent.eventtickets.view.viewStateFor
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory2
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rules the event tickets screen rests on, through its presenter and view utilities. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventTicketsPresenterTest {
    /**
     * Every proxy made by fake appends to this list in call order, as the method name followed by
     * its comma-joined arguments in parentheses.
     */
    private val calls = mutableListOf<String>()

    /** Answers [answers] by method name, records the view's calls, and never emits on other streams. */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            calls += m.name + args.orEmpty().joinToString(",", "(", ")")
            // A named answer wins; methods sharing a name share it. Otherwise both Rx stream types
            // never emit, booleans are false, ints are the proxy's identity hash so hashCode stays
            // stable, and everything else is null.
            answers.toMap()[m.name] ?: when (m.returnType) {
                Observable::class.java -> Observable.never<Any>()
                rx.Observable::class.java -> rx.Observable.never<Any>()
                Boolean::class.javaPrimitiveType -> false
                Int::class.javaPrimitiveType -> System.identityHashCode(proxy)
                else -> null
            }
        } as T

    @Test
    fun aLoadErrorIsShownOnceAndTheModelStillReachesTheView() {
        val tickets = PublishSubject.create<DayOfEventData<Any>>()
        val trampoline = Schedulers.trampoline()
        // Trampoline schedulers run work on the calling thread, so each emission is fully handled
        // before onNext returns.
        val presenter = EventTicketsPresenterImpl(
            fake("observeData" to tickets), fake(), fake(), fake("observeData" to Observable.just(DayOfEventData.Loading)),
            fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(),
            SingleSchedulerRxSchedulerFactory2(trampoline), trampoline,
        )
        presenter.bind(fake<EventTicketsView>())
        presenter.setEventId("e1")
        // Binding and setting the event id already call the view; clearing here leaves only the
        // calls caused by the errors below.
        calls.clear()

        tickets.onNext(DayOfEventData.Error(RuntimeException("offline")))
        tickets.onNext(DayOfEventData.Error(RuntimeException("still offline")))

        // Two errors in a row give exactly one snackbar with the short network message id, while
        // the model is still set once.
        assertEquals(1, calls.count { it == "showErrorSnackbar(${R.string.sg_error_network_issue_short})" })
        assertEquals(1, calls.count { it.startsWith("setModel(") })
    }

    @Test
    fun aListingWithAPendingCancelShowsThatState() {
        val model = EventTicketsTransferSellController.Model(mapOf("l1" to EventTicketsTransferSellController.State.PENDING))
        // A listing in PENDING maps to PENDING_CANCEL, and a listing absent from the map maps to
        // NONE.
        assertEquals(ListingTransferViewState.PENDING_CANCEL, model.viewStateFor("l1"))
        assertEquals(ListingTransferViewState.NONE, model.viewStateFor("l2"))
    }
}
