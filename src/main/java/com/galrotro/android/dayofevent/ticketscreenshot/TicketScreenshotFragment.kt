/*
 * Shows the screenshots of a ticket group as swipeable pages, with a dot indicator, a toolbar that
 * can slide away and a back button. newInstance works out the first page from the chosen ticket
 * and stores it in the arguments, and onCreate passes that index and the group to the presenter.
 * The presenter gets this fragment through bind in onStart and loses it in onStop, and it reaches
 * the screen through the overridden view methods. Taps and vertical flings on the pager go back to
 * the presenter. A private PagerAdapter recycles page views and loads each image with Picasso, and
 * any failed load switches the whole screen to its error state.
 */
package com.galrotro.android.dayofevent.ticketscreenshot

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.util.forEach
import androidx.core.view.GestureDetectorCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.meetme.android.multistateview.MultiStateView
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotView
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotViewModel
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.view.DotPagerIndicatorView
import com.galrotro.barcode.dagger.Screenshot
import com.sebchlan.picassocompat.CallbackCompat
import com.sebchlan.picassocompat.PicassoCompat
import java.util.Stack
import javax.inject.Inject

class TicketScreenshotFragment : BaseGalroTroFragment<Parcelable, TicketScreenshotFragmentComponent>(),
    TicketScreenshotView {

    /**
     * The Screenshot qualifier picks which PicassoCompat binding is injected, and the adapter
     * loads every page image with it.
     */
    @Screenshot
    @Inject
    lateinit var picasso: PicassoCompat

    @Inject
    lateinit var presenter: TicketScreenshotPresenter

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    private lateinit var ticketScreenshotAdapter: TicketScreenshotAdapter

    override fun onCreate() {
        super.onCreate()

        // Without arguments setData is skipped, so the presenter never gets data. With arguments
        // but no ticket group, creation fails with IllegalArgumentException, while a missing start
        // index falls back to 0.
        arguments?.apply {
            val startIndex = getInt(ARG_START_INDEX, 0)
            val ticketGroup = getParcelable<EventTicketGroup>(ARG_TICKET_GROUP)
                ?: throw IllegalArgumentException("Event ticket group must be provided")

            presenter.setData(
                startIndex = startIndex,
                ticketGroup = ticketGroup
            )
        }
    }

    /**
     * The activity component must implement TicketScreenshotFragmentComponentProvider, because any
     * other object, null included, fails this cast.
     */
    override fun generateFragmentComponent(activityComponent: Any?): TicketScreenshotFragmentComponent {
        return (activityComponent as TicketScreenshotFragmentComponentProvider)
            .ticketScreenShotFragmentComponentBuilder().build()
    }

    override fun injectSelf(ticketScreenshotFragmentComponent: TicketScreenshotFragmentComponent) {
        ticketScreenshotFragmentComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Binding here and unbinding before super.onStop means the presenter can reach the view
        // only while the fragment is started.
        presenter.bind(this)
    }

    override fun onStop() {
        presenter.unbind()
        super.onStop()
    }

    override fun onCreateCustomView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.sg_event_tickets_screenshot_fragment,
            container,
            false
        )
    }

    /**
     * Built in onAfterCreateView and only used by the pager's touch listener below.
     */
    private var gestureDetectorCompat: GestureDetectorCompat? = null

    override fun onAfterCreateView(
        fragmentCreationState: FragmentCreationState,
        savedInstanceState: Bundle?
    ) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)

        // The toolbar keeps no navigation icon or title, because going back is handled by the
        // separate back_button.
        requireView().findViewById<Toolbar>(R.id.toolbar).run {
            navigationIcon = null
            title = ""
        }

        requireView().findViewById<ConstraintLayout>(R.id.back_button).setOnClickListener {
            presenter.navigateBack()
        }

        // Routes pager touches to the gesture detector for tap and fling handling
        gestureDetectorCompat = GestureDetectorCompat(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    presenter.onScreenTouched()
                    return super.onSingleTapUp(e)
                }

                override fun onFling(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // Only mostly vertical flings count. For example, velocityX 200 and velocityY
                    // -1500 give 1500 > 200, so the presenter is told, while horizontal swipes are
                    // left to the pager for paging.
                    if (Math.abs(velocityY) > Math.abs(velocityX)) presenter.onFling()
                    return super.onFling(e1, e2, velocityX, velocityY)
                }
            }
        ).also {
            // The listener returns whatever the detector reports, so the ViewPager still handles
            // each event the detector leaves unhandled and keeps swiping.
            requireView().findViewById<ViewPager>(R.id.pager).setOnTouchListener { _, event ->
                it.onTouchEvent(event)
            }
        }

        // The callback runs once for each page whose image fails to load, so one bad screenshot
        // replaces the whole pager with the error state.
        ticketScreenshotAdapter = TicketScreenshotAdapter(
            picasso,
            requireContext()
        ) {
            // PicassoCompat error callback
            showErrorState()
        }

        requireView().findViewById<ViewPager>(R.id.pager).adapter = ticketScreenshotAdapter

        requireView().findViewById<DotPagerIndicatorView>(R.id.pager_indicator)
            .attachToViewPager2(
                requireView().findViewById(R.id.pager),
                ticketScreenshotAdapter
            )

        // Selecting a dot moves the pager to that page, so the indicator works both ways.
        requireView().findViewById<DotPagerIndicatorView>(R.id.pager_indicator)
            .setOnPageSelectedListener(object : DotPagerIndicatorView.OnPageSelectedListener {
                override fun onPageSelected(position: Int) {
                    requireView().findViewById<ViewPager>(R.id.pager)
                        .currentItem = (position)
                }
            })

        // The focused dot uses translucent white and the other dots solid white.
        requireView().findViewById<DotPagerIndicatorView>(R.id.pager_indicator)
            .setColors(
                colorFocused = ContextCompat.getColor(
                    requireContext(),
                    R.color.sg_white_light_translucent
                ),
                colorNormal = ContextCompat.getColor(
                    requireContext(),
                    R.color.sg_white
                )
            )
    }

    override fun showScreenshots(viewModel: TicketScreenshotViewModel.Content) {
        // The content state is switched on before the pages are filled, so the pager is shown
        // while the adapter loads its images.
        showContentState()

        ticketScreenshotAdapter.updateData(viewModel.urls)

        // A start index past the end falls back to the first page. For example, startIndex 3 with
        // 2 urls selects page 0.
        val index =
            if (viewModel.startIndex < viewModel.urls.size) viewModel.startIndex
            else 0

        requireView().findViewById<ViewPager>(R.id.pager)
            .currentItem = (index)
    }

    private fun showContentState() {
        requireView().findViewById<MultiStateView>(R.id.multi_state_view).setContentState(0)

        // The retry listener is replaced with a no-op, so only the error state reacts to a retry
        // tap.
        requireView().findViewById<MultiStateView>(R.id.multi_state_view).setOnTapToRetryClickListener {
            // No-op on retry
        }
    }

    override fun showErrorState() {
        requireView().findViewById<MultiStateView>(R.id.multi_state_view).setContentState(3)

        requireView().findViewById<MultiStateView>(R.id.multi_state_view).setOnTapToRetryClickListener {
            // In the error state a retry tap asks the presenter to reload.
            presenter.reload()
        }
    }

    override fun showLoadingState() {
        requireView().findViewById<MultiStateView>(R.id.multi_state_view).setContentState(1)

        requireView().findViewById<MultiStateView>(R.id.multi_state_view).setOnTapToRetryClickListener {
            // no op when loading
        }
    }

    override fun showNavigationViews() {
        // The toolbar becomes visible as the animation starts, then slides back to translationY 0
        // with a slowing curve, which undoes hideNavigationViews.
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .animate()
            .withStartAction {
                requireView().findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
            }
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .start()

        // The indicator starts from alpha 0 and fades in to full opacity.
        requireView().findViewById<DotPagerIndicatorView>(R.id.pager_indicator)
            .animate()
            .withStartAction {
                requireView().findViewById<DotPagerIndicatorView>(R.id.pager_indicator)
                    .alpha = 0f
            }
            .withStartAction {
                requireView().findViewById<DotPagerIndicatorView>(R.id.pager_indicator).visibility = View.VISIBLE
            }
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    override fun hideNavigationViews() {
        // The toolbar moves up by its own bottom coordinate. For example, bottom 168 px gives
        // translationY -168, which puts a toolbar with top 0 fully above the screen. Its
        // visibility stays VISIBLE.
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .animate()
            .translationY(-requireView().findViewById<Toolbar>(R.id.toolbar).bottom.toFloat())
            .setInterpolator(AccelerateInterpolator())
            .start()

        // The indicator only fades to alpha 0 and is not set to GONE.
        requireView().findViewById<DotPagerIndicatorView>(R.id.pager_indicator)
            .animate()
            .alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .start()
    }

    /**
     * Pages are the views themselves, with no fragments. Each page holds one ImageView filled from
     * a Uri.
     */
    private class TicketScreenshotAdapter(
        private val picasso: PicassoCompat,
        private val context: Context,
        private val errorCallback: () -> Unit
    ) : PagerAdapter() {

        /**
         * These are all of the view objects that are "thrown away"
         * after being destroyed. We will recycle them, instead of
         * creating new view objects
         */
        private val views = Stack<View>()

        /**
         * Stays null until the first updateData, and getCount reports 0 in the meantime.
         */
        private var urls: List<Uri>? = null

        /**
         * Update data
         *
         * 1. If the new list equals the current one, the active views are
         *    reloaded in place; otherwise the data source is replaced and
         *    the pager is notified
         *
         * 2. We need to update active views, because recycling occurs when
         *    the view is deactivated (a call to destroyItem()). So if we
         *    receive a data source update while the views are still active,
         *    they won't recycle. Therefor, we manually update them here
         */
        internal fun updateData(urls: List<Uri>) {
            // The check uses List equality, which compares Uri elements in order. viewsActive is
            // keyed by page position, so each key indexes straight into the same list.
            if (this.urls != null && this.urls == urls) {
                // Update views
                viewsActive.forEach { index: Int, view: View ->
                    updateView(view, this.urls?.get(index))
                }
            } else {
                // Update data source
                this.urls = urls
                // Tells the pager to read the new count and set up pages for the new list.
                notifyDataSetChanged()
            }
        }

        override fun getCount(): Int = urls?.size ?: 0
        /**
         * instantiateItem returns the page view as its key object, so an identity check is enough.
         */
        override fun isViewFromObject(view: View, o: Any) = view === o

        /**
         * Maps page position to its attached view. Entries are put in by instantiateItem and
         * removed by destroyItem, so it only holds pages the pager currently has attached.
         */
        private val viewsActive = SparseArray<View>()

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // This is null only while urls is null, and then getCount is 0 and no pages are
            // requested.
            val url = urls?.get(position)

            return (if (views.isEmpty()) {
                // Only allocate a view if we have none to re-use
                LayoutInflater.from(context).inflate(
                    R.layout.sg_event_tickets_ticket_screenshot_view,
                    container,
                    false
                )
            } else {
                // Recycle a view, rather than making a new one
                views.pop()
            })
                // Load the screenshot into the view
                .also { updateView(it, url) }
                // Add the view into the ViewPager
                .also(container::addView)
                // Track this view as an active view
                .also { viewsActive.put(position, it) }
        }

        private fun updateView(view: View, url: Uri?) {
            val iv = view.findViewById<ImageView>(R.id.screenshot)

            // Cancelling first drops any load still pending for the page this recycled view showed
            // before, so an older image cannot land over the new one. fit and centerInside then
            // scale the image to the ImageView's bounds and keep its aspect ratio.
            picasso.cancelRequest(iv)
            picasso.load(url)
                .fit()
                .centerInside()
                .into(
                    iv,
                    object : CallbackCompat {
                        override fun onError() {
                            errorCallback()
                        }

                        override fun onSuccess() {
                            // no-op
                        }
                    }
                )
        }

        /**
         * The detached view goes onto the stack, and the next instantiateItem pops it back, taking
         * the most recently destroyed view first.
         */
        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            // Clean up the view embedding
            val itemView: View = view as View
            container.removeView(itemView)

            // Track this view as an inactive view for later re-use
            viewsActive.remove(position)
            views.push(itemView)
        }
    }

    /**
     * This screen keeps no initial state of its own.
     */
    override fun createInitialState(): Parcelable? {
        return null
    }

    /**
     * This screen records no screen view.
     */
    override fun trackScreenView() { /* Nothing here */
    }

    companion object {
        private const val ARG_START_INDEX = "start_index"
        private const val ARG_TICKET = "arg_ticket"
        private const val ARG_TICKET_GROUP = "arg_ticket_group"

        fun newInstance(
            eventTicket: EventTicket,
            ticketGroup: EventTicketGroup
        ): TicketScreenshotFragment {
            // The start page is the position of the ticket with a matching id. For example, ids
            // [a, b, c] with ticket b give 1. An id that is not found gives -1 from indexOfFirst,
            // which coerceAtLeast raises to 0.
            val index = ticketGroup.tickets
                // Find the given ticket to be the first screenshot to display
                .indexOfFirst { it.id == eventTicket.id }
                // If no matching ticket is found, start at position 0
                .coerceAtLeast(0)

            return TicketScreenshotFragment().apply {
                // bundleOf needs values it can store in a Bundle, and the group is read back in
                // onCreate with getParcelable.
                arguments =
                    bundleOf(
                        ARG_START_INDEX to index,
                        ARG_TICKET to eventTicket,
                        ARG_TICKET_GROUP to ticketGroup
                    )
            }
        }
    }
}
