/*
 * Shows one ticket group's tickets as a horizontal carousel that snaps one page at a time, with a
 * sell/send bar, the event title and the event date. The arguments carry an event id, a group id
 * and an optional ticket id, and onCreate passes them to the presenter. While the presenter is
 * bound, between onStart and onStop, it delivers a ContentViewModel through setModel, which stores
 * the model in a relay. The onStart subscriptions build Epoxy models from that relay off the main
 * thread, log the carousel once, and pair each model with the snapped page to log tickets shown.
 * setModel touches views and the layout manager, so it needs onViewCreated to have run first.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dayofevent.api.model.core.prettyPrimarySecondary
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselView
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselViewModel.ContentViewModel
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.shared.TicketsSellSendBarView
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.requireString
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class TicketsCarouselFragment : BaseGalroTroFragment<Parcelable, TicketsCarouselFragmentComponent>(),
    TicketsCarouselView {

    @Inject
    lateinit var analytics: TicketsCarouselAnalytics

    @Inject
    lateinit var presenter: TicketsCarouselPresenter

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    /**
     * Read from the arguments on first access, so it must not be used before arguments are set, as
     * newInstance does.
     */
    private val eventId by lazy {
        requireArguments().requireString(KEY_PARENT_EVENT_TICKETS_ID)
    }
    private val ticketGroupId by lazy {
        requireArguments().requireString(KEY_CHILD_EVENT_TICKETS_GROUP_ID)
    }

    /**
     * One shared instance is passed to every conversion, so each rebuilt model list forwards
     * clicks to the same presenter calls.
     */
    private val listener = object : TicketsCarouselEpoxyTransformer.Listener {
        override fun onTicketClick(eventTicket: EventTicket, ticketGroup: EventTicketGroup) {
            presenter.openTicket(eventTicket, ticketGroup)
        }

        override fun onInfoClick(ticketGroup: EventTicketGroup) {
            presenter.navigateToAdditionalNotes(eventId, ticketGroup)
        }
    }
    /**
     * Its adapter is attached to the recycler only when the first model list arrives in onStart.
     */
    private val epoxyController: NoDuplicateSimpleEpoxyController by lazy { NoDuplicateSimpleEpoxyController() }
    /**
     * Assigned in onViewCreated; setModel scrolls it, so a model delivered before the view exists
     * would fail on this uninitialized property.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private val snapHelper = PagerSnapHelper()
    /**
     * Starts at 0, so the combineLatest in onStart can log the first page before any scroll
     * happens.
     */
    private val lastSnapPositionUpdates: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)

    private val viewModelRelay = BehaviorRelay.create<ContentViewModel>()
    /**
     * The !! throws if no model has arrived yet. It is read only in the sell/send click handlers,
     * which setModel installs after it has put a model in the relay, so a click reads the latest
     * model, not the one that installed the handler.
     */
    private val viewModel get() = viewModelRelay.value!!

    override fun onCreate() {
        super.onCreate()

        // With no arguments the presenter receives no data. A missing ticket id reaches it as
        // null.
        arguments?.let {
            presenter.setData(
                eventId = eventId,
                ticketGroupId = ticketGroupId,
                ticketId = it.getString(KEY_TICKET_ID, null)
            )
        }
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sg_tickets_carousel_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Horizontal, not reversed, with 16dp spacing added between items.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycler_tickets).run {
            layoutManager = this@TicketsCarouselFragment.layoutManager
            addItemDecoration(SpacingItemDecoration(16.dpToPx(context), 0))
        }
        // PagerSnapHelper makes each fling settle on exactly one ticket, and that ticket is the
        // one the scroll listener reports.
        snapHelper.attachToRecyclerView(view.findViewById(R.id.recycler_tickets))
        requireView().findViewById<RecyclerView>(R.id.recycler_tickets).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // onScrolled fires many times per drag. The snap view is turned into an adapter
                // position, and only a change is pushed. For example, a drag from page 0 to page 1
                // emits 1 once, and the later callbacks that still see 1 are filtered out.
                val currentSnap =
                    snapHelper.findSnapView(recyclerView.layoutManager)?.let {
                        recyclerView.layoutManager?.getPosition(it)
                    }

                if (currentSnap != null && currentSnap != lastSnapPositionUpdates.value) {
                    lastSnapPositionUpdates.accept(currentSnap)
                }
            }
        })
    }

    /**
     * Interpolates a fraction from 0 to 1 and ignores transit and nextAnim. On enter, at fraction
     * 0.25 in a 400px-wide view, the alpha is 0.25 and the recycler sits at translationX 300,
     * sliding in from the right. On exit the same frame gives alpha 0.75 and translationX 100,
     * moving out to the right.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        val fragmentView = view
        val animator = ValueAnimator.ofFloat(0f, 1f)
        if (enter) {
            animator.addListener(object : Animator.AnimatorListener {
                // Sets the starting state before the first frame, so the view does not show fully
                // opaque in its final place for an instant.
                override fun onAnimationStart(animation: Animator) {
                    fragmentView?.alpha = 0f
                    fragmentView
                        ?.findViewById<RecyclerView?>(R.id.recycler_tickets)
                        ?.translationX = requireView().width.toFloat()
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator.addUpdateListener { animation ->
                fragmentView?.alpha = animation.animatedFraction
                fragmentView
                    ?.findViewById<RecyclerView?>(R.id.recycler_tickets)
                    ?.translationX = requireView().width.toFloat() * (1f - animation.animatedFraction)
            }
        } else {
            animator.addUpdateListener { animation ->
                fragmentView?.alpha = 1f - animation.animatedFraction
                fragmentView
                    ?.findViewById<RecyclerView?>(R.id.recycler_tickets)
                    ?.translationX = requireView().width.toFloat() * (animation.animatedFraction)
            }
        }
        return animator
    }

    /**
     * The activity component must implement the provider interface, or this cast throws.
     */
    override fun generateFragmentComponent(activityComponent: Any?): TicketsCarouselFragmentComponent =
        (activityComponent as TicketsCarouselFragmentComponentProvider)
            .ticketsCarouselFragmentComponentBuilder()
            .build()

    override fun injectSelf(fragmentComponent: TicketsCarouselFragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()

        // Because both relays replay their latest value, the subscriptions below still see a model
        // the presenter may already have delivered.
        presenter.bind(this)

        // Emits whenever either the model or the snapped index changes. getOrNull skips an index
        // past the end, for example index 3 after a model with only two tickets arrives. After
        // onStop and onStart, the replayed values log the current ticket again.
        Observables
            .combineLatest(viewModelRelay, lastSnapPositionUpdates)
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribe { (model, index) ->
                model.tickets.getOrNull(index)?.let { ticket ->
                    analytics.onTicketShown(
                        eventId = eventId,
                        ticketGroup = model.ticketGroup,
                        ticket = ticket
                    )
                }
            }

        // firstElement takes the relay's current or next model, so the carousel-shown event is
        // logged once for each start, not once per fragment.
        viewModelRelay
            .firstElement()
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribe { model ->
                analytics.onCarouselShown(eventId = eventId, ticketGroup = model.ticketGroup)
            }

        // The conversion runs on the computation scheduler and the result is applied on the main
        // thread, where setModels must run. The adapter is attached on the first emission only.
        viewModelRelay
            .observeOn(Schedulers.computation())
            .map { TicketsCarouselEpoxyTransformer.convert(it, listener) }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribe { models ->
                if (requireView().findViewById<RecyclerView>(R.id.recycler_tickets).adapter == null) {
                    requireView().findViewById<RecyclerView>(R.id.recycler_tickets).adapter =
                        epoxyController.adapter
                }
                epoxyController.setModels(models)
            }
    }

    override fun onStop() {
        super.onStop()
        // Detaches the view so the presenter stops calling setModel while the fragment is stopped.
        presenter.unbind()
    }

    override fun setModel(model: ContentViewModel) {
        // The relay is updated first, so the Epoxy and analytics streams and the viewModel getter
        // all see this model.
        viewModelRelay.accept(model)

        // Both text colors use the same resource, and so do both image tints.
        val salesBgColor = ContextCompat.getColor(requireContext(), R.color.sg_white)
        val sellTransferBgColor = ContextCompat.getColor(requireContext(), R.color.sg_brand_text_inverse)
        // Each button shows only when the group has an action of its type. Null actions mean
        // neither is shown.
        requireView().findViewById<TicketsSellSendBarView>(R.id.view_sell_send_bar).setData(
            showSell = model.ticketGroup.actions?.any { it.type == EventTicketGroup.Action.Type.SELL } ?: false,
            showSend = model.ticketGroup.actions?.any { it.type == EventTicketGroup.Action.Type.SEND } ?: false,
            textColorSell = salesBgColor,
            textColorSend = salesBgColor,
            imageTintSell = sellTransferBgColor,
            imageTintSend = sellTransferBgColor,
            onClickSell = {
                analytics.onClickSell(ticketGroupId = ticketGroupId)
                presenter.navigateToSell(
                    parent = viewModel.parent,
                    ticketGroup = viewModel.ticketGroup,
                    tickets = viewModel.tickets
                )
            },
            onClickSend = {
                analytics.onClickSend(ticketGroupId = ticketGroupId)
                presenter.navigateToSend(
                    ticketGroup = viewModel.ticketGroup,
                    tickets = viewModel.tickets
                )
            }
        )

        // A null index leaves the current scroll position unchanged. Otherwise the list jumps to
        // that position without animation.
        model.index?.let { ticketTypeIndex ->
            layoutManager.scrollToPosition(ticketTypeIndex)
        }
        (model.parent.displayInfo?.title ?: model.parent.displayInfo?.shortTitle).prettyPrimarySecondary().let {
            // Uses title, or shortTitle when title is null, before formatting.
            setTextOrGoneIfEmpty(requireView().findViewById<GalroTroTextView>(R.id.event_info), it)
        }
        setTextOrGoneIfEmpty(
            requireView().findViewById<GalroTroTextView>(R.id.date),
            with(requireContext()) { model.parent.schedule.getFormattedLocalDatetime(this) }
        )
    }

    // Screen views are not tracked for this fragment.
    override fun trackScreenView() {}

    /**
     * Each key is prefixed with the fragment's canonical class name, so these keys stay distinct
     * from other keys in the same bundle.
     */
    companion object {
        val KEY_PARENT_EVENT_TICKETS_ID = "${TicketsCarouselFragment::class.java.canonicalName}.parent_event_tickets_id"
        val KEY_CHILD_EVENT_TICKETS_GROUP_ID = "${TicketsCarouselFragment::class.java.canonicalName}.child_event_tickets_group_id"
        val KEY_TICKET_ID = "${TicketsCarouselFragment::class.java.canonicalName}.ticket_event_tickets_group_id"

        /**
         * A null ticketId is stored as null, and onCreate reads it back as null.
         */
        fun newInstance(
            eventId: String,
            groupId: String,
            ticketId: String?,
        ) = TicketsCarouselFragment()
            .apply {
                arguments = Bundle().apply {
                    putString(KEY_PARENT_EVENT_TICKETS_ID, eventId)
                    putString(KEY_CHILD_EVENT_TICKETS_GROUP_ID, groupId)
                    putString(KEY_TICKET_ID, ticketId)
                }
            }
    }
}
