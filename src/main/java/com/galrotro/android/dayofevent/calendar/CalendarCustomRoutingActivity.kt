/*
 * Routes a custom app URI passed in the "customAppUri" extra. An openCalendarEvent authority opens
 * the event screen through the injected router. Any other URI is sent as a view intent limited to
 * the calendar package, but only if some activity there resolves it. Every path ends by finishing
 * this activity, either after starting the target with RESULT_OK or alone when routing fails or
 * nothing resolves. Injection runs in onCreate before routing because openCalendarEvent reads the
 * injected router and auth controller.
 */
package com.galrotro.android.dayofevent.calendar

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import javax.inject.Inject

class CalendarCustomRoutingActivity : AppCompatActivity() {

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var router: CalendarRouter

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory

    interface Injector {
        fun inject(activity: CalendarCustomRoutingActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no view component is registered under the injector's name, the safe call skips
        // injection entirely.
        getCalendarRoutingInjector()?.inject(this)
        setContentView(R.layout.sg_calendar_routing_activity)

        try {
            val appUriString = intent.getStringExtra("customAppUri")
            val appUri = Uri.parse(appUriString)

            // A true result means openCalendarEvent has already started the target or finished, so
            // the generic view intent must not also be sent.
            if (handleIntent(appUri)) return

            val intent = Intent(Intent.ACTION_VIEW, appUri).apply {
                setPackage("com.galrotro.android.dayofevent.calendar")
            }

            val activities: List<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)
            // startActivity throws when nothing resolves an intent, so an empty query result leads
            // to finishing instead.
            val isIntentSafe: Boolean = activities.firstOrNull() != null

            if (isIntentSafe) {
                startAndFinish(intent)
            } else {
                finish()
            }
        } catch (e: Exception) {
            finish()
        }
    }

    private fun handleIntent(appUri: Uri): Boolean {
        when (appUri.authority) {
            "openCalendarEvent" -> {
                openCalendarEvent(appUri)
                return true
            }
        }

        return false
    }

    private fun openCalendarEvent(appUri: Uri) {
        val eventId = try {
            appUri.lastPathSegment?.toLong() ?: throw IllegalArgumentException(
                "Malformed uri: $appUri. \n\n" +
                    " Expected lastPathSegment to not be null."
            )
        } catch (e: Exception) {
            CrashReporter.crashReporter.failsafe(e)
            return finish()
        }

        val intent = router.getEventActivityIntent(context = this, eventId = eventId)
        // The router can return no intent for an id; in that case nothing is started.
        if (intent == null) {
            finish()
        } else {
            if (authController.isLoggedIn()) {
                startAndFinish(intent)
            } else {
                startAndFinish(intent)
            }
        }
    }

    private fun startAndFinish(intent: Intent) = run {
        // The result is set before starting the target so the caller sees RESULT_OK once this
        // activity finishes.
        setResult(Activity.RESULT_OK)
        startActivity(intent)
        finish()
    }
}
