/*
 * These tests drive the day-of-event screens end to end under Robolectric. Each test seeds the
 * shared GalroTroApiStandIn wallet, opens GalroTroActivity for a signed-in user, and then polls
 * the view tree until the expected text or views appear. The helpers flatten the view and fragment
 * hierarchies recursively, so lookups reach nested child fragments and list rows. `await` idles
 * the main looper between checks, so posted UI work runs while background requests finish. Because
 * the wallet outlives a single test, most tests clear its events before seeding them and give
 * their events ids that no other test uses.
 */
package com.galrotro.android.dayofevent.mytickets

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.Data
import androidx.work.WorkManager
import com.belravel.galrotro.GalroTroActivity
import com.belravel.galrotro.GalroTroIntegration
import com.galrotro.android.dayofevent.calendar.CalendarPickerFragment
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView
import com.galrotro.android.dayofevent.history.HistoryScreensTest
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentDefault
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedList
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.R as UiR
import com.galrotro.android.dayofevent.widgets.R as WidgetsR
import com.galrotro.android.dayofevent.widgets.directions.R as DirectionsR
import com.galrotro.android.dayofevent.widgets.genericlist.R as GenericListR
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListView
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule
import com.galrotro.android.payment.signInAtStandIn
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute
import com.galrotro.android.sdk.ui.GalroTroFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.directions.GoogleDirectionsStandIn
import stubs.galrotro.GalroTroApiStandIn
import java.time.Instant

/**
 * My tickets and event tickets as the host opens them: GalroTroActivity with GalroTroFragment for a signed-in user,
 * against the GalroTro API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyTicketsJobsTest {

    private val standIn = GalroTroApiStandIn.shared()

    private fun openWallet(): FragmentActivity {
        System.setProperty(GalroTroIntegration.BASE_URL_PROPERTY, standIn.baseUrl())
        GalroTroIntegration.init(RuntimeEnvironment.getApplication(), "akc-android", "akc", "akc", null)
        signInAtStandIn(standIn, SdkComponentManager.sdkComponent.sdkAuthController() as SdkAuthControllerImpl)
        return Robolectric.buildActivity(GalroTroActivity::class.java).setup().get()
    }

    /** Opens the wallet and taps the event's card in My Tickets. */
    private fun openEvent(title: String): FragmentActivity = openWallet().also { activity ->
        await { activity.find<MyTicketsBuzzfeedFragment>()?.view?.withText(title) }.tap()
    }

    /**
     * Each round idles the main looper, so queued fragment transactions and posted callbacks run,
     * and then tries the condition. It sleeps 20 ms between rounds so that network threads can
     * make progress. The deadline is 10 s of wall-clock time.
     */
    private fun <T> await(what: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        // One last try after the deadline. If it still yields null, `checkNotNull` throws
        // IllegalStateException and the test fails there.
        return checkNotNull(what())
    }

    /**
     * The whole text must match exactly, and `isShown` also requires every ancestor to be visible,
     * so text in a hidden or off-screen branch is skipped. The result is the first match in
     * depth-first order.
     */
    private fun View.withText(text: String): View? = all().firstOrNull { it is TextView && it.text.toString() == text && it.isShown }

    /**
     * Pre-order and depth-first: the view itself comes first, then each child's subtree in child
     * order. A view that is not a ViewGroup yields only itself.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * Collects only the bitmaps held by ImageViews inside each EventTicketMsv. A ticket whose
     * image is empty or a non-bitmap drawable, such as an icon, contributes nothing, so an empty
     * list means no barcode is drawn.
     */
    private fun View.barcodes(): List<Bitmap> = all().filterIsInstance<EventTicketMsv>().flatMap { it.all() }
        .mapNotNull { ((it as? ImageView)?.drawable as? BitmapDrawable)?.bitmap }

    /**
     * Returns every descendant of the fragment through child fragment managers, not the fragment
     * itself. Callers add the top-level fragments themselves.
     */
    private fun Fragment.all(): List<Fragment> = childFragmentManager.fragments.flatMap { listOf(it) + it.all() }

    /**
     * Searches the top-level fragments and all their descendants. `isVisible` requires a fragment
     * that is added, not hidden, and has an attached, visible view, so a screen still coming in
     * returns null and `await` keeps polling.
     */
    private inline fun <reified T : Fragment> FragmentActivity.find(): T? =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.all() }.filterIsInstance<T>().firstOrNull { it.isVisible }

    @Test
    fun myTicketsListsTheUsersEventsAndATapOpensThatEventsTickets() {
        // The fourth argument to `addEvent` is the event's ticket count. The later list test shows
        // "2 tickets" for an event added with 2.
        standIn.wallet().events.clear()
        standIn.wallet().addEvent("101", "Stars vs Comets", "Stand-in Arena", 2)
        standIn.wallet().addEvent("102", "Season Finale", "Stand-in Arena", 1)
        val activity = openEvent("Season Finale")
        // This check comes immediately after the tap, while the feed is still the visible
        // fragment, and confirms that the other seeded event is listed too.
        assertNotNull(activity.find<MyTicketsBuzzfeedFragment>()!!.view!!.withText("Stars vs Comets"))

        // The event screen arrives through a fragment transaction, so the test waits for it before
        // reading its view.
        val eventTickets = await { activity.find<EventTicketsFragment>() }
        assertNotNull(await { eventTickets.view?.withText("Season Finale") })

        // Back in My Tickets, a pull shows an event added at the server meanwhile.
        activity.find<GalroTroFragment>()!!.navigator.back()
        // The feed's view is captured once and reused. The pull and the later text search both act
        // on that same instance.
        val feed = await { activity.find<MyTicketsBuzzfeedFragment>()?.view }
        // This event is added only after the feed has loaded, so only the refresh triggered by
        // `pull` can bring it onto the screen.
        standIn.wallet().addEvent("103", "Added Night", "Stand-in Arena", 1)
        feed.pull()
        assertNotNull(await { feed.withText("Added Night") })
    }

    @Test
    fun aListRanksTheChildrenItGivesMetadataSoOnlyItsLastChildIsLast() {
        // Three leaf contents with no further data. They get their rank metadata only from the
        // list that wraps them.
        val children = listOf("a", "b", "c").map { MyTicketsBuzzfeedContentDefault(it, null, null, null) }
        // Calling `assignContentTypes` on the parent list writes `rankWithinParent` and
        // `isLastInParent` onto these same child objects, and the assertions then read those
        // values back. With three children the ranks are 0, 1 and 2, and only "c" is last.
        MyTicketsBuzzfeedContentList("list", null, MyTicketsBuzzfeedList(children, null), null, null).assignContentTypes()
        assertEquals(listOf(0, 1, 2), children.map { it.rankWithinParent })
        assertEquals(listOf(false, false, true), children.map { it.isLastInParent })
    }

    /** The listener the layout calls once a pull settles (its spinner's animation does not run here). */
    private fun View.pull() = (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(all().filterIsInstance<SwipeRefreshLayout>().single()) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    @Test
    fun anAccountWithNoEventsShowsTheEmptyStateUntilTheWorkerOrAPullRefreshesIt() {
        standIn.wallet().events.clear()
        val activity = openWallet()
        // The empty-state text is read from the resource, so the check follows whatever the string
        // resource holds.
        val empty = activity.getString(org.akc.akcmtb.R.string.sge_tickets_no_tickets)
        // Waits until the feed shows the empty-state text and then keeps that feed view for the
        // rest of the test.
        val feed = await { activity.find<MyTicketsBuzzfeedFragment>()?.view?.takeIf { it.withText(empty) != null } }

        standIn.wallet().addEvent("601", "Worker Night", "Stand-in Arena", 1)
        // Runs the worker synchronously on the test thread, with empty input data and parameters
        // built by HistoryScreensTest. No WorkManager scheduling is involved, so the test itself
        // controls when the fetch happens.
        MyTicketsFetchWorker(RuntimeEnvironment.getApplication(), HistoryScreensTest.workerParams(Data.EMPTY)).doWork()
        // The worker's fetch reaches the feed that is already open, without a pull.
        assertNotNull(await { feed.withText("Worker Night") })
        // The prefetch manager queues the new event's tickets for its worker.
        await { WorkManager.getInstance(feed.context).getWorkInfosForUniqueWork(EventTicketsFetchWorker.forPrefetch("601").uniqueName).get().firstOrNull() }

        // This second event is added after the worker's run, so only the pull below can show it.
        standIn.wallet().addEvent("602", "Pulled Night", "Stand-in Arena", 1)
        feed.pull()
        assertNotNull(await { feed.withText("Pulled Night") })
    }

    @Test
    fun eventTicketsShowSeatsAndBarcodesAndATicketTapOpensTheCarousel() {
        standIn.wallet().events.clear()
        // The tickets get ids 201-1 to 201-5 in the order their barcode types are listed here: two
        // QR codes, one PDF417, one secure entry and one with no barcode.
        standIn.wallet().addEvent("201", "Stars vs Comets", "Stand-in Arena", "qrcode", "qrcode", "pdf417", "secure_entry", "none")
        standIn.wallet().startsAt("201", Instant.now()) // inside the window in which barcodes show at full brightness
        val activity = openEvent("Stars vs Comets")
        // By barcode type: QR square, PDF417 wider than tall, secure entry (no renderer in the SDK) an empty
        // rectangle, no barcode the ticket icon.
        fun shown(id: String, drawn: (View) -> Boolean = { it.barcodes().isNotEmpty() }) = activity.scrolledUntil { screen ->
            screen.all().filterIsInstance<EventTicketMsv>().firstOrNull { it.ticket?.id == id && it.isShown && drawn(it) }
        }
        // 201-3 is the PDF417 ticket. Its single bitmap must be more than twice as wide as it is
        // tall.
        assertTrue(shown("201-3").barcodes().single().run { width > 2 * height })
        // 201-4 is the secure-entry ticket. Its barcode ImageView is present but holds no
        // drawable.
        assertEquals(null, (shown("201-4") { true }.all().single { it.id == UiR.id.barcode } as ImageView).drawable)
        // 201-5 has no barcode, so its icon view is shown instead.
        assertNotNull(shown("201-5") { true }.all().single { it.id == UiR.id.icon && it.isShown })
        // The two QR tickets each draw exactly one bitmap, and each bitmap is square.
        assertEquals(listOf(true, true), listOf("201-1", "201-2").map { shown(it).barcodes().single().run { width == height } })
        val screen = activity.find<EventTicketsFragment>()!!.view!!
        // 1f is the maximum window brightness. It is set because the event starts now, as
        // `startsAt` arranged above.
        assertEquals(1f, activity.window.attributes.screenBrightness)
        val tickets = screen.all().filterIsInstance<EventTicketsBarcodeSquareView>()
        // Only the two QR tickets use the square barcode view.
        assertEquals(listOf("201-1", "201-2"), tickets.map { it.ticket.id })
        assertNotNull(tickets[1].withText("101"))
        assertNotNull(tickets[1].withText("2"))
        // Tapping the second QR ticket opens the carousel.
        tickets[1].performClick()

        // Waits until the carousel has actually drawn a barcode, not just until its fragment
        // exists.
        val carousel = await { activity.find<TicketsCarouselFragment>()?.view?.takeIf { it.barcodes().isNotEmpty() } }
        // The carousel's first RecyclerView adapter holds two items.
        assertEquals(2, carousel.all().filterIsInstance<RecyclerView>().first().adapter!!.itemCount)
        assertNotNull(carousel.withText("Send")) // the actions bar: the group allows selling and sending
        assertNotNull(carousel.withText("Sell"))
        // Back to My Tickets: the screen's brightness goes back to the system's.
        activity.find<GalroTroFragment>()!!.navigator.run { back(); back() }
        // Two back steps, carousel then event tickets, return to My Tickets.
        // BRIGHTNESS_OVERRIDE_NONE (-1) means the window no longer overrides the system's
        // brightness.
        await { activity.window.attributes.screenBrightness.takeIf { it == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE } }
    }

    @Test
    fun aScreenshotTicketOpensItsImage() {
        standIn.wallet().events.clear()
        standIn.wallet().addScreenshotEvent("301", "Gala Night", "Stand-in Hall", 1)
        val activity = openEvent("Gala Night")
        // Inside the first ticket view, finds the first shown descendant other than the ticket
        // view itself that has a click listener, and taps it.
        await { activity.find<EventTicketsFragment>()?.view?.all()?.filterIsInstance<EventTicketMsv>()?.firstOrNull()
            ?.all()?.firstOrNull { it !is EventTicketMsv && it.hasOnClickListeners() && it.isShown } }.performClick()

        // Waits for the screenshot screen's first ImageView that holds a bitmap, so a screen that
        // has not loaded its image yet keeps the wait going.
        val page = await { activity.find<TicketScreenshotFragment>()?.view?.all()?.filterIsInstance<ImageView>()
            ?.mapNotNull { (it.drawable as? BitmapDrawable)?.bitmap }?.firstOrNull() }
        // 200 / 320 = 0.625. Any scaling that keeps the aspect ratio leaves this value unchanged,
        // and the delta of 0.01 absorbs rounding to whole pixels.
        assertEquals("the stand-in's 200x320 image, fitted", 0.625, page.width / page.height.toDouble(), 0.01)
    }

    /** The device's calendar provider (Robolectric has none): calendars and events in an in-memory database. */
    class DeviceCalendar : ContentProvider() {
        /**
         * `SQLiteDatabase.create(null)` makes an in-memory database that lives as long as this
         * provider instance. The table names match the first path segment of CalendarContract's
         * calendars and events URIs. Apart from the integer columns, the columns are declared
         * without a type.
         */
        val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, account_name, calendar_displayName, calendar_access_level INTEGER)")
            execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title, eventLocation, description, deleted INTEGER, dtstart, dtend, " +
                "eventTimezone, allDay, availability, customAppPackage, customAppUri)")
        }
        override fun onCreate() = true
        /**
         * The table is taken from the URI's first path segment alone, so a URI with an id appended
         * still queries the whole table unless a selection narrows it.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
            db.query(uri.pathSegments[0], projection, selection, args, null, null, sortOrder)
        /**
         * Returns the URI with the new row id appended. SQLiteDatabase.insert gives -1 when the
         * row is not written.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert(uri.pathSegments[0], null, values))
        /**
         * Updates and deletes change nothing and report zero rows affected.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
        fun events(): List<String> = db.rawQuery("SELECT calendar_id, title FROM events", null).use { c ->
            generateSequence { if (c.moveToNext()) "${c.getLong(0)} ${c.getString(1)}" else null }.toList() }
    }

    /**
     * Scrolls the event screen's lists until the link text is shown, then taps it.
     */
    private fun FragmentActivity.addToCalendar() = scrolledTo("Add to calendar").tap()

    /**
     * Climbs from the view through its parents to the nearest one with a click listener. If the
     * climb reaches a parent that is not a View, the cast throws ClassCastException.
     */
    private fun View.tap() { var view = this; while (!view.hasOnClickListeners()) view = view.parent as View; view.performClick() }

    @Test
    fun addToCalendarWritesTheEventToThePickedDeviceCalendarAndRemembersIt() {
        // Both calendar permissions are granted, so the app can read and write calendars through
        // the provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Registers DeviceCalendar under CalendarContract.AUTHORITY, so the app's ContentResolver
        // calls on calendar URIs reach this in-memory database.
        val device = Robolectric.setupContentProvider(DeviceCalendar::class.java, CalendarContract.AUTHORITY)
        standIn.wallet().events.clear()
        // Ids no other test gives an event: a screen another test left open on the same id would add this event too.
        standIn.wallet().addEvent("451", "Spring Classic", "Stand-in Park", 1)
        standIn.wallet().addEvent("452", "Autumn Classic", "Stand-in Park", 1)
        val activity = openEvent("Spring Classic")
        // The helpful link wraps its icon and text, as its view's autoLayout asks, within the list's width.
        val link = activity.scrolledTo("Add to calendar").parent as View
        // Checks that the link is strictly narrower than its parent, so it wraps its content
        // instead of filling the row.
        assertTrue(link.width < (link.parent as View).width)
        // No calendar the user can edit: the calendar app's insert screen.
        activity.addToCalendar()
        // The calendars table is still empty, so the app starts ACTION_INSERT.
        // `nextStartedActivity` takes intents off the shadow's queue until one with that action
        // appears.
        val insert = await { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_INSERT } }
        // The title is the event name and the venue joined by a space.
        assertEquals("Spring Classic Stand-in Park", insert.getStringExtra(CalendarContract.Events.TITLE))

        // Three calendars with owner, contributor and read access levels. A read-level calendar
        // cannot be written to.
        device.db.execSQL("INSERT INTO calendars VALUES (7, 'me@home', 'Home', ${CalendarContract.Calendars.CAL_ACCESS_OWNER}), " +
            "(8, 'me@work', 'Work', ${CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR}), (9, 'club', 'Holidays', ${CalendarContract.Calendars.CAL_ACCESS_READ})")
        activity.addToCalendar()
        val picker = await { activity.find<CalendarPickerFragment>()?.view?.takeIf { it.withText("Home") != null } }
        // The picker lists Home and Work but not the read-only Holidays calendar.
        assertEquals(null, picker.withText("Holidays"))
        // Work has calendar id 8, which is why the event row that follows begins with "8".
        picker.withText("Work")!!.tap()
        // (Wallets that earlier tests of this JVM left open hear the pick too and add their events.)
        await { device.events().takeIf { "8 Spring Classic Stand-in Park" in it } }

        // Another event goes to the chosen calendar without asking again.
        val second = openEvent("Autumn Classic")
        // No picker is expected here, because the calendar chosen before is reused.
        second.addToCalendar()
        await { device.events().takeIf { "8 Autumn Classic Stand-in Park" in it } }
        assertEquals(null, second.find<CalendarPickerFragment>())
        // Exactly one Spring Classic row: adding the second event did not write the first event
        // again.
        assertEquals("the pick wrote the event once", 1, device.events().count { it == "8 Spring Classic Stand-in Park" })
    }

    /** Scrolls the screen's lists through their items until a shown view has the text. */
    private fun FragmentActivity.scrolledTo(text: String): View = scrolledUntil { it.withText(text) }

    /**
     * On every polling round, scrolls each RecyclerView on the event screen to each position in
     * turn and idles the looper. Rows are laid out only near the scroll position, so this brings
     * each item into view before `what` inspects the screen. A list with no adapter counts as
     * having zero items.
     */
    private fun <T> FragmentActivity.scrolledUntil(what: (View) -> T?): T = await {
        find<EventTicketsFragment>()?.view?.let { screen ->
            screen.all().filterIsInstance<RecyclerView>().firstNotNullOfOrNull { list ->
                (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.scrollToPosition(it); shadowOf(Looper.getMainLooper()).idle(); what(screen) }
            }
        }
    }

    @Test
    fun eventWidgetsShowTheVenuesForecastAndDirections() {
        // Both directions modules below point at this one server.
        val directions = GoogleDirectionsStandIn.start(0) // Google's transit and Mapbox's car and walking routes
        System.setProperty(GoogleMapsDirectionsModule.DIRECTIONS_BASE_URL_PROPERTY, directions)
        System.setProperty(NavigationRoute.BASE_URL_PROPERTY, directions)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The broadcast is sticky, so receivers registered after this point still get the
        // connectivity action.
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The user stands 0.1° (11.1 km) south of the stand-in's venue.
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.6505; longitude = -73.9934 })
        standIn.wallet().events.clear()
        standIn.wallet().addEvent("501", "Harbor Cup", "Stand-in Pier", 1)
        // Adds events 502 to 505, named Pier Night 2 to 5, with 2 to 5 tickets each.
        for (i in 2..5) standIn.wallet().addEvent("50$i", "Pier Night $i", "Stand-in Pier", i)
        val activity = openEvent("Harbor Cup")
        assertNotNull(activity.scrolledTo("Clear at Stand-in Pier, 49° at the start"))
        assertNotNull(activity.scrolledTo("Directions"))
        // Waits for the shown transit button and taps it to request the routes.
        await { activity.find<EventTicketsFragment>()?.view?.all()?.firstOrNull { it.id == DirectionsR.id.transit_button && it.isShown } }.performClick()
        // The directions stand-ins' times for 11.1 km: transit 20 km/h plus 5 minutes of waiting,
        // car (driving-traffic) 30 km/h, walking 5 km/h.
        assertNotNull(await { activity.find<EventTicketsFragment>()?.view?.withText("38m") })
        // Car: 11.1 km at 30 km/h is 22.2 min, shown as "22m".
        assertNotNull(activity.find<EventTicketsFragment>()?.view?.withText("22m"))
        // Walking: 11.1 km at 5 km/h is 133.2 min, shown as "2h 13m". Transit, checked above, is
        // 33.3 min plus 5 min of waiting, which is 38.3 min, shown as "38m".
        assertNotNull(activity.find<EventTicketsFragment>()?.view?.withText("2h 13m"))
        // The card of the user's seats, the venue's image card with the stand-in's image, and the list of
        // the user's other events there: three rows shown, all four behind "view more".
        assertNotNull(activity.scrolledTo("Your seats at Stand-in Pier").rootView.withText("Section 101, row F, seat 1"))
        val card = activity.scrolledTo("Welcome to Stand-in Pier").rootView.all().filterIsInstance<GenericImageCardView>().single()
        assertEquals(320, await { (card.findViewById<ImageView>(WidgetsR.id.header).drawable as? BitmapDrawable)?.bitmap }.height)
        val list = activity.scrolledTo("More at Stand-in Pier").rootView.all().filterIsInstance<GenericListView>().single()
        // Only TextViews exactly three parents below the GenericListView count, which keeps the
        // rows' texts and leaves out the header. Three of the four events are shown, each as a
        // name followed by its ticket count.
        assertEquals(listOf("Pier Night 2", "2 tickets", "Pier Night 3", "3 tickets", "Pier Night 4", "4 tickets"),
            list.all().filter { it is TextView && it.parent.parent.parent is GenericListView && it.isShown }.map { (it as TextView).text.toString() })
        // Taps "view more", which opens GenericListFragment with all four events, including Pier
        // Night 5.
        list.findViewById<View>(GenericListR.id.generic_list_view_more).performClick()
        assertNotNull(await { activity.find<GenericListFragment>()?.view?.withText("Pier Night 5") })
    }
}
