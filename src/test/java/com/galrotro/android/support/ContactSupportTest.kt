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
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroApiStandIn

/** J19: the event's support link lists the stand-in's contact methods; the email carries the device info. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContactSupportTest {

    private fun buttons(view: View): List<Button> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else listOfNotNull(view as? Button).filter { it.isShown }

    @Test
    fun eventSupportListsTheMethodsAndTheEmailCarriesTheDeviceInfo() {
        GalroTroApiStandIn.shared().wallet().addEvent("4242", "Finals", "Arena", 2)
        val wallet = signedInGalroTroFragment()
        val support = SdkComponentManager.sdkComponent.eventTicketsApi().response("4242").blockingGet()
            .actions.single { it.type == EventTicketsResponse.Action.Type.SUPPORT }
        wallet.navigator.navigate(DayOfEventScreen.EventTickets.HelpfulLinks.Support(support.meta!!))

        var methods = emptyList<Button>()
        idleUntil { methods = buttons(wallet.requireView()); methods.isNotEmpty() }
        assertEquals(listOf("Call us", "Email us"), methods.map { it.text.toString() })

        methods[1].performClick()
        val email = shadowOf(wallet.requireActivity()).nextStartedActivity
        assertArrayEquals(arrayOf("tickets@example.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Help with my tickets", email.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = email.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(body, body.contains("Model: ${Build.MODEL}"))
    }
}
