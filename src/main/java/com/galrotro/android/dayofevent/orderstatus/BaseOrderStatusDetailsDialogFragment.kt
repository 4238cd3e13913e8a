/*
 * Base bottom sheet for order or ticket group details. onCreate looks up a containing component
 * that can inject it and fills the four lateinit dependencies. onCreateView shows a vertical
 * RecyclerView on epoxyController's adapter. Ids come from the arguments Bundle written by
 * applyArguments, and itemsListener records each row tap with them before handing the action to
 * GenericContentClickHandler.
 */
package com.galrotro.android.dayofevent.orderstatus

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.generic.content.GenericContentClickHandler
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.generic.content.navigation.ClickHandlerNavigatorImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.domain.common.model.content.GenericContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * A bottom sheet listing the details of one order or ticket group. Subclasses build the rows and
 * set them on epoxyController; taps on rows are tracked and opened through itemsListener.
 */
abstract class BaseOrderStatusDetailsDialogFragment : BottomSheetDialogFragment() {

    /**
     * These four fields are set in onCreate through Injector.inject; reading any of them before
     * then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: OrderStatusAnalytics

    @Inject
    lateinit var eventTicketsRepository: EventTicketsRepository

    @Inject
    lateinit var customTabsController: CustomTabsController

    @Inject
    lateinit var authenticatedRedirector: AuthenticatedRedirector

    /**
     * The controller is created with the fragment, so the same controller and adapter serve every
     * view that onCreateView builds for this instance.
     */
    protected val epoxyController = SimpleEpoxyController()

    /**
     * Each of these is read from arguments on every access and is null when arguments were never
     * set or the key is absent.
     */
    protected val eventId: String?
        get() = arguments?.getString(ARG_EVENT_ID)

    protected val ticketGroupId: String?
        get() = arguments?.getString(ARG_TICKET_GROUP_ID)

    protected val orderId: String?
        get() = arguments?.getString(ARG_ORDER_ID)

    protected val orderStatus: OrderStatus.Status?
        get() = arguments?.getParcelable(ARG_ORDER_STATUS)

    protected val analyticsOrigin: String?
        get() = arguments?.getString(ARG_ANALYTICS_ORIGIN)

    /**
     * Analytics is called before navigation, so the tap is recorded whatever handling does. A
     * fresh navigator is built per tap from the injected controller and redirector.
     */
    protected val itemsListener = object : GenericContentEpoxyTransformer.Listener {
        override fun onClick(contentContext: GenericContentContext, action: GenericContent.Item.ItemAction.Action?) {
            analytics.onClickDetailItem(action, eventId, ticketGroupId, orderId)
            GenericContentClickHandler.handleClick(
                fragment = this@BaseOrderStatusDetailsDialogFragment,
                navigator = ClickHandlerNavigatorImpl(customTabsController, authenticatedRedirector),
                data = action,
            )
        }
    }

    interface Injector {
        fun inject(fragment: BaseOrderStatusDetailsDialogFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parent fragments are searched for an Injector first, then the host and the activity.
        val component = generateSequence<Fragment>(this) { it.parentFragment }
            .mapNotNull { (it as? ComponentProvider<*>)?.component }
            .firstOrNull { it is Injector }
            ?: (host as? ComponentProvider<*>)?.component
            ?: (activity as? ComponentProvider<*>)?.component
        // The chain starts at this fragment itself, and only fragment components are tested for
        // Injector. A host or activity component is taken as it is, so the cast below throws
        // ClassCastException if it is not an Injector. With nothing found, requireNotNull throws
        // IllegalArgumentException.
        requireNotNull(component) { "Some containing object (Fragment parent(s) or Activity of $this must implement ${Injector::class.simpleName}" }
        (component as Injector).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return RoundedCornerBottomSheetDialog(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The list is built in code without inflating a layout; container is not used, and
        // LinearLayoutManager's default makes the list vertical.
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = epoxyController.adapter
        }
    }

    /**
     * Puts the ids the sheet reads into this bundle and returns it.
     */
    fun Bundle.applyArguments(
        eventId: String?,
        ticketGroupId: String?,
        orderId: String?,
        analyticsOrigin: String?,
    ): Bundle = apply {
        // A null value is still put under its key, so the matching property reads null.
        putString(ARG_EVENT_ID, eventId)
        putString(ARG_TICKET_GROUP_ID, ticketGroupId)
        putString(ARG_ORDER_ID, orderId)
        putString(ARG_ANALYTICS_ORIGIN, analyticsOrigin)
    }

    /**
     * This forwards by name to the extension, whose parameter order differs, and always writes a
     * null ticket group id.
     */
    fun applyArguments(
        args: Bundle,
        eventId: String?,
        analyticsOrigin: String?,
        orderId: String?,
        orderStatusStatus: OrderStatus.Status?,
    ): Bundle = args.applyArguments(eventId, null, orderId, analyticsOrigin).apply {
        // orderStatus reads this Parcelable back under the same key.
        putParcelable(ARG_ORDER_STATUS, orderStatusStatus)
    }

    companion object {
        private const val ARG_EVENT_ID = "ARG_EVENT_ID"
        private const val ARG_TICKET_GROUP_ID = "ARG_TICKET_GROUP_ID"
        private const val ARG_ORDER_ID = "ARG_ORDER_ID"
        private const val ARG_ORDER_STATUS = "ARG_ORDER_STATUS"
        private const val ARG_ANALYTICS_ORIGIN = "ARG_ANALYTICS_ORIGIN"
    }
}
