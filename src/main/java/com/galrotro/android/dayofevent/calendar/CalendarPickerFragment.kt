/*
 * Shows a dialog that lists the user calendars passed in its arguments. Tapping a row publishes
 * that calendar's id through the injected notifier and dismisses the dialog. The steps run in
 * order: newInstance stores the list, onCreate injects the notifier from the nearest containing
 * component, and onViewCreated builds the adapter from the stored list. The notifier must be
 * injected before any row can be clicked.
 */
package com.galrotro.android.dayofevent.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.calendar.data.UserCalendarViewModel
import com.galrotro.android.ui.ComponentProvider
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.requireParcelableArrayList
import javax.inject.Inject

class CalendarPickerFragment : DialogFragment() {

    @Inject
    lateinit var calendarSelectNotifier: CalendarSelectNotifier

    companion object {
        val EXTRA_USER_CALENDAR_LIST = "EXTRA_USER_CALENDAR_LIST"

        /**
         * The list is stored in the arguments bundle, which Android keeps across fragment
         * recreation, so the dialog can rebuild its rows later.
         */
        fun newInstance(calendars: ArrayList<UserCalendarViewModel>): CalendarPickerFragment {
            return CalendarPickerFragment().apply {
                val args = Bundle()
                args.putParcelableArrayList(EXTRA_USER_CALENDAR_LIST, calendars)
                arguments = args
            }
        }
    }

    interface Injector {
        fun inject(fragment: CalendarPickerFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parent fragments are searched for an Injector first, then the host and the activity are used as fallbacks
        val component = generateSequence<Fragment>(this) { it.parentFragment }
            .mapNotNull { (it as? ComponentProvider<*>)?.component }
            .firstOrNull { it is Injector }
            ?: (host as? ComponentProvider<*>)?.component
            ?: (activity as? ComponentProvider<*>)?.component
        // Throws IllegalArgumentException when no component is found. The cast that follows throws
        // ClassCastException if a host or activity fallback component is not an Injector, since
        // only the fragment chain is filtered by type.
        requireNotNull(component) { "Some containing object (Fragment parent(s) or Activity of $this must implement ${Injector::class.simpleName}" }
        (component as Injector).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sg_calendar_picker_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The vertical layout manager is set on the same RecyclerView before the adapter is
        // attached.
        requireView().findViewById<RecyclerView>(R.id.recycler_calendar_list).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycler_calendar_list).adapter = buildCalendarListAdapter()
    }

    private fun buildCalendarListAdapter(): BaseRecyclerAdapter<UserCalendarViewModel, UserCalendarHolder> {
        // The adapter starts with a mutable copy of the argument list.
        return object : BaseRecyclerAdapter<UserCalendarViewModel, UserCalendarHolder>(buildCalendarList().toMutableList()) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserCalendarHolder {
                return UserCalendarHolder(parent).apply {
                    // The listener is attached once per holder and reads the holder's model only
                    // at click time, so a recycled holder reports the calendar most recently bound
                    // to it.
                    itemView.findViewById<LinearLayout>(R.id.layout_calendar_item).setOnClickListener {
                        // The id is pushed to current subscribers before the dialog closes.
                        calendarSelectNotifier.onCalendarSelected.accept(userCalendarViewModel.calendarId)
                        dismiss()
                    }
                }
            }

            override fun onBindViewHolder(userCalendarHolder: UserCalendarHolder, userCalendarViewModel: UserCalendarViewModel) {
                userCalendarHolder.bindData(userCalendarViewModel)
            }
        }
    }

    /**
     * Throws IllegalStateException through requireArguments if the fragment was created without
     * arguments.
     */
    private fun buildCalendarList() = requireArguments().requireParcelableArrayList<UserCalendarViewModel>(EXTRA_USER_CALENDAR_LIST)

    /**
     * The item view is inflated against the parent for layout parameters but not attached, because
     * RecyclerView attaches it itself.
     */
    class UserCalendarHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sg_calendar_picker_item, parent, false)) {

        // Set on every bind; the click listener reads it.
        lateinit var userCalendarViewModel: UserCalendarViewModel

        fun bindData(userCalendarViewModel: UserCalendarViewModel) {
            this.userCalendarViewModel = userCalendarViewModel

            itemView.findViewById<GalroTroTextView>(R.id.calendar_title).text = userCalendarViewModel.calendarName
            itemView.findViewById<GalroTroTextView>(R.id.calendar_email).text = userCalendarViewModel.calendarEmail
        }
    }
}
