/*
 * Checks the support flow for one event: its topic list, the contact methods offered for a topic,
 * and the email those methods send. The test seeds the shared API with an event and one support
 * topic and signs into a wallet fragment. It reads the event's SUPPORT action from the tickets API
 * and navigates to the support screen with that action's meta. It then polls the fragment's view
 * tree for the topic row and the method buttons, and clicks the email button. Last, it inspects
 * the intent that Robolectric recorded for the started activity.
 */
package com.galrotro.android.support

import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.galrotro.android.authorized_redirector.idleUntil
import com.galrotro.android.authorized_redirector.signedInGalroTroFragment
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.support.ui.view.ContactSupportTopicItemView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroApiStandIn
import stubs.galrotro.SupportEndpoints

/** The event's support link lists its topics, the picked topic the stand-in's contact methods less chat; the email carries the device info. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactSupportTest {

    /**
     * The search is depth first and returns matching views whose whole ancestry is visible; a
     * matching view is not searched further, so same-type views nested inside it are not
     * collected.
     */
    private fun <T : View> shown(view: View, type: Class<T>): List<T> =
        if (type.isInstance(view)) listOf(type.cast(view)!!).filter { it.isShown }
        else if (view is ViewGroup) (0 until view.childCount).flatMap { shown(view.getChildAt(it), type) } else emptyList()

    @Test
    fun eventSupportListsTheMethodsAndTheEmailCarriesTheDeviceInfo() {
        GalroTroApiStandIn.shared().wallet().addEvent("4242", "Finals", "Arena", 2)
        SupportEndpoints.addSupportTopic("4242", "Seats")
        val wallet = signedInGalroTroFragment()
        // blockingGet waits for the tickets response, and single throws unless the event has
        // exactly one SUPPORT action; its meta must be non-null for the navigation below.
        val support = SdkComponentManager.sdkComponent.eventTicketsApi().response("4242").blockingGet()
            .actions.single { it.type == EventTicketsResponse.Action.Type.SUPPORT }
        wallet.navigator.navigate(DayOfEventScreen.EventTickets.HelpfulLinks.Support(support.meta!!))

        // Two topics: the user picks one; the SDK supports no chat, so its chat with an agent is not offered.
        var seats: ContactSupportTopicItemView? = null
        // idleUntil keeps running until the block returns true, and the assignment inside keeps
        // the row found on the last pass for the click that follows.
        idleUntil { seats = shown(wallet.requireView(), ContactSupportTopicItemView::class.java).singleOrNull { it.title == "Seats" }; seats != null }
        seats!!.performClick()
        var methods = emptyList<Button>()
        // The first non-empty set of shown buttons is taken, so the assertion expects every method
        // button to appear in the same pass.
        idleUntil { methods = shown(wallet.requireView(), Button::class.java); methods.isNotEmpty() }
        assertEquals(listOf("Call us", "Email us"), methods.map { it.text.toString() })

        // Index 1 is the email button, given the order asserted just above.
        methods[1].performClick()
        // nextStartedActivity returns the intent started by the click and removes it from the
        // queue; here that intent is the email composer.
        val email = shadowOf(wallet.requireActivity()).nextStartedActivity
        assertArrayEquals(arrayOf("tickets@example.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Help with my tickets", email.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = email.getStringExtra(Intent.EXTRA_TEXT)!!
        // The whole body is passed as the failure message, so a mismatch shows what the email
        // actually held.
        assertTrue(body, body.contains("Model: ${Build.MODEL}"))
    }
}
