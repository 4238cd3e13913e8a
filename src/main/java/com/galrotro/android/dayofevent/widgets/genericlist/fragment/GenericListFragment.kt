/*
 * Bottom-sheet fragment created through newInstance, which stores the banner data and the item
 * list in its arguments bundle. onCreate finds an Injector component and injects the fields.
 * onViewCreated reads the arguments back, fills the banner and turns the items into Epoxy rows
 * with this fragment as click listener. Row clicks go to the shared click handler, and dismissal
 * is reported to analytics with the current content context.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.authorized_redirector.AuthenticatedRedirector
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList
import com.galrotro.android.dayofevent.generic.content.GenericContentClickHandler
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.navigation.ClickHandlerNavigatorImpl
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.widgets.genericlist.GenericContentAnalytics
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListContentEpoxyTransformer
import com.galrotro.android.dayofevent.widgets.genericlist.R
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.bottomsheet.RoundedCornerBottomSheetDialog
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.domain.common.model.content.GenericContent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

/**
 * The whole of a generic list in a bottom sheet: its banner above every row.
 */
class GenericListFragment : BottomSheetDialogFragment(), GenericContentActionView.Listener {

    @Inject
    lateinit var customTabController: CustomTabsController

    @Inject
    lateinit var authenticatedRedirector: AuthenticatedRedirector

    @Inject
    lateinit var dayOfEventTracking: DayOfEventTracking

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var analytics: GenericContentAnalytics

    /**
     * Defaults to a generic-list-row context, and setGenericContentContext replaces it. It is a
     * plain field, not an argument, so a fragment re-created from saved state starts from this
     * default again.
     */
    private var contentContext: GenericContentContext = GenericContentContext.GenericListRow()

    /**
     * One controller lives as long as the fragment; setModels in onViewCreated rebuilds its rows
     * from the arguments each time a view is made.
     */
    private val controller = SimpleEpoxyController()

    /**
     * Returns this so it can be chained after newInstance. Call it before the view is created,
     * because onViewCreated and onDismiss read the context.
     */
    fun setGenericContentContext(contentContext: GenericContentContext): GenericListFragment {
        this.contentContext = contentContext
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parent fragments are searched for an Injector first, then the host and the activity.
        val component = generateSequence<Fragment>(this) { it.parentFragment }
            .mapNotNull { (it as? ComponentProvider<*>)?.component }
            .firstOrNull { it is Injector }
            ?: (host as? ComponentProvider<*>)?.component
            ?: (activity as? ComponentProvider<*>)?.component
        // The sequence starts at this fragment itself. A fragment component is taken only if it is
        // an Injector, while the host or activity component is taken whatever its type, so the
        // cast below throws ClassCastException if that one is not an Injector.
        requireNotNull(component) { "Some containing object (Fragment parent(s) or Activity of $this must implement ${Injector::class.simpleName}" }
        (component as Injector).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return RoundedCornerBottomSheetDialog(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sg_generic_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        // The !! throws when the banner argument is missing, so the fragment must be created
        // through newInstance or given the same bundle keys.
        view.findViewById<GenericListBannerView>(R.id.generic_list_banner)
            .setBannerData(arguments.getParcelable<GenericList.Banner.BannerData>(ARG_BANNER_DATA)!!)
        view.findViewById<RecyclerView>(R.id.generic_list_rows).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }
        // A missing item list becomes empty, so the sheet then shows only the banner.
        val items = arguments.getParcelableArrayList<GenericList.Item>(ARG_ITEMS).orEmpty()
        controller.setModels(GenericListContentEpoxyTransformer.convertToEpoxyModels(items, this, contentContext))
    }

    /**
     * Builds a new navigator on each click from the injected tab controller and redirector. The
     * trailing lambda shows the error snackbar only while the fragment still has a view; otherwise
     * nothing is shown.
     */
    override fun onClick(contentContext: GenericContentContext, action: GenericContent.Item.ItemAction.Action?) {
        GenericContentClickHandler.handleClick(
            fragment = this,
            navigator = ClickHandlerNavigatorImpl(customTabController, authenticatedRedirector),
            data = action,
        ) {
            view?.let { Snackbar.make(it, R.string.sg_error_unknown, DURATION_ERROR_MESSAGE_MS).show() }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        analytics.onGenericListBottomSheetDismiss(contentContext)
    }

    companion object {
        private const val ARG_BANNER_DATA = "banner_data"
        private const val ARG_ITEMS = "items"
        /**
         * Passed to Snackbar.make as a custom duration in milliseconds, so 4000 keeps the message
         * up for four seconds.
         */
        private const val DURATION_ERROR_MESSAGE_MS = 4000

        fun newInstance(bannerData: GenericList.Banner.BannerData, list: List<GenericList.Item>): GenericListFragment {
            return GenericListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_BANNER_DATA, bannerData)
                    putParcelableArrayList(ARG_ITEMS, ArrayList(list))
                }
            }
        }

        interface Injector {
            fun inject(fragment: GenericListFragment)
        }
    }
}
