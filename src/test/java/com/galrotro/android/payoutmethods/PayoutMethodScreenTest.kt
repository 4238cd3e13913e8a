package com.galrotro.android.payoutmethods

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belravel.galrotro.GalroTroActivity
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.payment.PaymentMethodsScreenTest.Companion.find
import com.galrotro.android.payment.PaymentMethodsScreenTest.Companion.idleUntil
import com.galrotro.android.payment.PaymentMethodsScreenTest.Companion.offMain
import com.galrotro.android.payment.PaymentMethodsScreenTest.Companion.signedInSdk
import com.galrotro.android.sdk.ui.GalroTroFragment
import com.galrotro.android.ui.view.AddressView
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.sales.PayoutMethodFundingType
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.vault.PaymentVaultStandIn

/**
 * J15 from the SDK screen (GalroTroActivity's GalroTroFragment), opened as the sale screen opens it:
 * personal info, the bank row, a bank account vaulted at the payment-vault stand-in, saved at the
 * GalroTro API stand-in and handed back to the listing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PayoutMethodScreenTest {

    private val vault = PaymentVaultStandIn.create(0)

    @After
    fun stop() = vault.stop()

    private fun click(root: View, text: CharSequence) =
        find(root) { it is TextView && it.text.toString() == text.toString() }!!.let {
            generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() }.performClick()
        }

    @Test
    fun bankPayoutIsEnteredVaultedAndReturned() {
        val galroTro = signedInSdk()
        System.setProperty("galrotro.spreedly.base_url", vault.baseUrl())
        val host = Robolectric.buildActivity(GalroTroActivity::class.java).setup().get()
        val sdk = host.supportFragmentManager.fragments.filterIsInstance<GalroTroFragment>().single()
        sdk.navigator.navigate(
            DayOfEventScreen.TicketSale.SelectPayoutMethod(DayOfEventNavigator.Tag.Sale, false, null, emptyList(), emptyList(), null)
        )
        val payouts = { sdk.childFragmentManager.findFragmentByTag(DayOfEventNavigator.Tag.Payout.value) }
        idleUntil { payouts()!!.requireView().findViewById<EditText>(R.id.email).text.isNotEmpty() }

        val root = payouts()!!.requireView()
        root.findViewById<EditText>(R.id.date_of_birth).setText(DateHelper.getDateOfBirth(host, Date(315532800000)))
        root.findViewById<AddressView>(R.id.address).setAddress("1 Main St", null, "New York", "NY", "10001", "US")
        root.findViewById<View>(R.id.continue_button).performClick()
        idleUntil { find(root) { it is TextView && it.text == host.getString(R.string.sg_connect_your_bank) } != null }
        click(root, host.getString(R.string.sg_connect_your_bank))
        idleUntil { root.findViewById<View>(R.id.routing_number) != null }
        root.findViewById<EditText>(R.id.routing_number).setText("021000021")
        root.findViewById<EditText>(R.id.account_number).setText("000123456789")
        root.findViewById<View>(R.id.bank_connect).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        click(ShadowDialog.getLatestDialog().window!!.decorView, host.getString(R.string.sg_confirm))
        idleUntil { root.findViewById<View>(R.id.use_payout_button)?.isEnabled == true }
        root.findViewById<View>(R.id.use_payout_button).performClick()
        idleUntil { payouts() == null }

        val saved = offMain { galroTro.payoutClient.getPayoutMethod() }.orNull()!!.single { it.funding.type == PayoutMethodFundingType.BANK }
        assertEquals(PayoutMethodFundingType.BANK, saved.funding.type)
        assertEquals("6789", vault.methods().values.single()["account_number_last_four"].asString)
    }
}
