/*
 * Decides, on each add-or-show click, whether to show the stored event, fall back to the add
 * intent, prompt the user, or insert the event. A click checks the feature flag, looks up a stored
 * id, loads the editable calendars, matches one against the saved preference, and only then adds.
 * Each async step observes on the main scheduler before touching the view. A SecurityException
 * becomes a permission prompt, or the add intent once the caller reports that permission was
 * denied.
 */
package com.galrotro.android.dayofevent.calendar.mvp

import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.calendar.data.CalendarStore
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory

class CalendarIntegrationPresenterImpl(
    private val calendarStore: CalendarStore,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val calendarPreferences: CalendarPreferences,
    private val featureDelegate: CalendarFeatureDelegate
) : BasePresenter<CalendarIntegrationUIView>(rxSchedulerFactory.main()), CalendarIntegrationPresenter {

    /**
     * Set when the enable prompt is shown and never reset here, so a later click on the same
     * presenter goes on to add the event even if integration is still disabled in preferences.
     */
    private var hasPromptedToEnable = false

    /**
     * permissionDenied is passed unchanged through every step, so that a SecurityException at any
     * stage falls back to the intent instead of prompting again.
     */
    override fun onClickAddOrShow(event: CalendarEvent, permissionDenied: Boolean) {
        if (!featureDelegate.isAutoAddEnabled()) {
            // auto add is disabled, send an intent
            getView()?.showIntentToAddEvent(event)
            return
        }

        // first see if this event has already been added
        calendarStore.getStored(event)
            .observeOn(rxSchedulerFactory.main())
            .subscribe(
                { storedEventId ->
                    if (storedEventId != null) {
                        // the event was added, show it
                        getView()?.showCalendarEvent(storedEventId)
                    } else {
                        // event wasn't added, figure out which calendar to add to
                        try {
                            // Errors emitted by the calendar query reach handleAddError through
                            // that subscription's own error callback; this catch covers exceptions
                            // thrown synchronously while setting it up.
                            tryReadCalendarAndAdd(event, permissionDenied)
                        } catch (e: Throwable) {
                            handleAddError(event, permissionDenied, e)
                        }
                    }
                },
                {
                    // A failed lookup is reported as a viewing error rather than an adding error,
                    // unless it is a SecurityException.
                    handleViewError(event, permissionDenied, it)
                }
            )
    }

    private fun tryReadCalendarAndAdd(event: CalendarEvent, permissionDenied: Boolean) {
        calendarStore.getUserEditableCalendars()
            .observeOn(rxSchedulerFactory.main())
            .subscribe({ userEditableCalendars ->
                if (userEditableCalendars.size == 1) {
                    // choose the only calendar as the default
                    calendarPreferences.userCalendarId = userEditableCalendars.first().calendarId
                }

                // Example: with a single calendar with id 7, the preference was just set to 7, so
                // it is selected; with calendars 3 and 5 and a saved id of 9, nothing matches and
                // the user is asked to pick.
                val selectedCalendar = userEditableCalendars.firstOrNull { it.calendarId == calendarPreferences.userCalendarId }

                if (userEditableCalendars.isEmpty()) {
                    // no viable calendars, show intent
                    getView()?.showIntentToAddEvent(event)
                } else if (selectedCalendar == null) {
                    // might need to pick explicit calendar
                    getView()?.promptForCalendar(userEditableCalendars)
                } else {
                    // we have a calendar and are ready to add
                    tryAdd(event, permissionDenied)
                }
            }, {
                handleAddError(event, permissionDenied, it)
            })
    }

    private fun tryAdd(event: CalendarEvent, permissionDenied: Boolean) {
        // Only the first attempt where integration is allowed but disabled in preferences shows
        // the prompt, and that attempt returns without adding the event.
        if (featureDelegate.isIntegrationAllowed() && !calendarPreferences.isCalendarIntegrationEnabled && !hasPromptedToEnable) {
            hasPromptedToEnable = true

            getView()?.promptForEnabling()
            return
        }

        calendarStore.addEvent(event, true)
            .observeOn(rxSchedulerFactory.main())
            .subscribe({
                getView()?.showAddingEventSuccess()
            }, {
                handleAddError(event, permissionDenied, it)
            })
    }

    /**
     * Differs from handleViewError only in the generic error shown when the failure is not a
     * SecurityException.
     */
    private fun handleAddError(event: CalendarEvent, permissionDenied: Boolean, throwable: Throwable) {
        if (throwable is SecurityException) {
            if (permissionDenied) {
                getView()?.showIntentToAddEvent(event)
            } else {
                getView()?.promptForPermission()
            }
        } else {
            getView()?.showAddingEventError()
        }
    }

    private fun handleViewError(event: CalendarEvent, permissionDenied: Boolean, throwable: Throwable) {
        if (throwable is SecurityException) {
            if (permissionDenied) {
                getView()?.showIntentToAddEvent(event)
            } else {
                getView()?.promptForPermission()
            }
        } else {
            getView()?.showViewingEventError()
        }
    }
}
