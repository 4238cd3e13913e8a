package com.galrotro.android.phoneverification

import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.belravel.galrotro.GalroTroActivity
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.payment.PaymentMethodsScreenTest.Companion.idleUntil
import com.galrotro.android.payment.PaymentMethodsScreenTest.Companion.offMain
import com.galrotro.android.payment.PaymentMethodsScreenTest.Companion.signedInSdk
import com.galrotro.android.payment.PaymentsTest
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.galrotro.android.utilities.hasVerifiedPhone
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.galrotro.api.model.sales.PayoutMethodRequest
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.galrotro.GalroTroApiStandIn

/**
 * J17 from the SDK screen: the payout screen (GalroTroActivity's GalroTroFragment navigator) needs a verified
 * phone to use a saved email payout, so it opens phone verification; a new number is saved on the account at
 * the GalroTro API stand-in and sent a code, which is typed into the code entry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneVerificationTest {

    private val standIn = GalroTroApiStandIn.shared()

    /** Opens the code entry for [phone] from the payout screen; returns the activity and the payout fragment's view. */
    private fun openCodeEntry(phone: String): Pair<GalroTroActivity, () -> View> {
        // No verified phone (other tests share the stand-in) and a saved email payout.
        standIn.transferSale.resetSeller()
        signedInSdk()
        val email = SdkComponentManager.sdkComponent.sdkApi().addPayoutMethod(PayoutMethodRequest(null, "fan@example.com", "Sam", "Standin",
            Date(0), "1 Main St", null, "NY", "10001", "New York", "US", null, null, payoutMethodFundingType = PayoutMethodFundingType.EMAIL))
            .toBlocking().value().payoutMethod!!

        val host = Robolectric.buildActivity(GalroTroActivity::class.java).setup().get()
        val sdk = host.supportFragmentManager.fragments.filterIsInstance<GalroTroFragment>().single()
        sdk.navigator.navigate(
            DayOfEventScreen.TicketSale.SelectPayoutMethod(DayOfEventNavigator.Tag.Sale, true, null, listOf(email), emptyList(), email.id)
        )
        val root = { sdk.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.Payout.value)!!.requireView() }
        idleUntil { root().findViewById<View>(R.id.use_payout_button).isEnabled }
        root().findViewById<View>(R.id.use_payout_button).performClick()
        idleUntil { root().findViewById<View>(R.id.phone_number_edit)?.isShown == true }
        root().findViewById<EditText>(R.id.phone_number_edit).setText(phone)
        root().findViewById<View>(R.id.phone_number_submit).performClick()
        idleUntil { standIn.phoneCode(phone) != null && root().findViewById<View>(R.id.input_display)?.isShown == true }
        assertEquals(phone, standInUser().phoneNumber)
        return host to root
    }

    /** The stand-in's user as a fresh sign-in reads it. */
    private fun standInUser(): AuthUser {
        val auth = SdkComponentManager.sdkComponent.sdkAuthController() as SdkAuthControllerImpl
        PaymentsTest.signInAtStandIn(standIn, auth)
        return auth.authUser().blockingGet().orNull()!!
    }

    /** Types [text] and Go as the keyboard sends them: key events to the focused view. */
    private fun type(host: GalroTroActivity, text: String) {
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()).forEach { host.dispatchKeyEvent(it) }
        host.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        host.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun theCodeTypedOnThePayoutScreenVerifiesTheNewNumber() {
        val (host, root) = openCodeEntry("2125550177")
        root().findViewById<View>(R.id.input_display).performClick()
        type(host, standIn.phoneCode("2125550177"))
        // The stand-in drops a code once it verifies it.
        idleUntil { standIn.phoneCode("2125550177") == null }

        val user = standInUser()
        assertEquals("2125550177", user.phoneNumber)
        assertTrue(user.hasVerifiedPhone())
    }

    @Test
    fun aWrongCodeShowsTheStandInsError() {
        val (host, root) = openCodeEntry("2125550188")
        root().findViewById<View>(R.id.input_display).performClick()
        type(host, if (standIn.phoneCode("2125550188") == "000000") "111111" else "000000")
        idleUntil { texts(host.window.decorView).contains("The verification code does not match") }
        assertFalse(standInUser().hasVerifiedPhone())
    }
}
