package com.galrotro.android.ui

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.view.paymentcard.R
import com.galrotro.android.view.paymentcard.model.PaymentCardType
import com.galrotro.android.view.paymentcard.ui.PaymentCardView
import com.galrotro.android.view.paymentcard.util.InvalidPaymentEntryException
import com.galrotro.android.view.paymentcard.util.PaymentEntryField
import com.galrotro.barcode.BarcodeImageLoader
import com.galrotro.barcode.BarcodeUtil
import com.galrotro.barcode.RequestSegmenter
import com.galrotro.barcode.SgBarcodeRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedUiTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar
    )

    // Each card view sits in a window, so its fields can take focus as when a user types, and is
    // enabled for entry as the add-card screen does (which attaches its input listeners).
    private fun cardView(): PaymentCardView {
        // A fresh activity per card gives each view its own window, so state never carries over
        // between cards.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return PaymentCardView(ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar))
            .also { activity.setContentView(it); it.isEnabled = true; shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun PaymentCardView.enter(number: String, month: String, year: String, cvv: String) {
        // The number is formatted and kept only while its field has focus, as when a user types it.
        findViewById<EditText>(R.id.pcv__card_number).apply { requestFocus() }.setText(number)
        findViewById<EditText>(R.id.pcv__card_expiration_month).setText(month)
        findViewById<EditText>(R.id.pcv__card_expiration_year).setText(year)
        findViewById<EditText>(R.id.pcv__card_verification).setText(cvv)
        findViewById<EditText>(R.id.pcv__card_postal_code).setText("10001")
    }

    /**
     * Reading paymentCard throws InvalidPaymentEntryException naming the bad field; null means
     * every field passed.
     */
    private fun PaymentCardView.invalidField(): PaymentEntryField? = try {
        paymentCard
        null
    } catch (e: InvalidPaymentEntryException) {
        e.field
    }

    @Test
    fun paymentCardViewValidatesLuhnAndExpiryAndReturnsTheCard() {
        // Next year as two digits, as the expiry field takes them, so the date is always in the
        // future; the assertion below adds 2000 back.
        val nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1 - 2000).toString()

        // Differs from the valid Visa test number 4111111111111111 only in the last digit, so only
        // the Luhn check fails.
        val badLuhn = cardView().apply { enter("4111111111111112", "12", nextYear, "123") }
        assertEquals(PaymentEntryField.CARD_NUMBER, badLuhn.invalidField())

        // 01/20 lies in the past, so only the expiry is rejected.
        val expired = cardView().apply { enter("4111111111111111", "01", "20", "123") }
        assertEquals(PaymentEntryField.EXPIRATION_DATE, expired.invalidField())

        val card = cardView().apply { enter("4111111111111111", "12", nextYear, "123") }.paymentCard
        assertEquals(PaymentCardType.VISA, card.cardType)
        assertEquals("4111111111111111", card.cardNumber)
        assertEquals(12, card.expirationMonth)
        assertEquals(2000 + nextYear.toInt(), card.expirationYear)
        assertEquals("123", card.verification)
        assertEquals("10001", card.postalCode)
    }

    @Test
    fun barcodeRendersAtTheRecommendedSize() {
        // Every CrashReporter method returns null here; a method returning a primitive would throw
        // on unboxing.
        val crashReporter = Proxy.newProxyInstance(
            CrashReporter::class.java.classLoader, arrayOf(CrashReporter::class.java)
        ) { _, _, _ -> null } as CrashReporter
        val rect = BarcodeUtil.getRecommendedBarcodeRect(context)
        val loader = BarcodeImageLoader(SgBarcodeRenderer(rect.width(), rect.height(), crashReporter), RequestSegmenter)

        // The path holds the value, then the barcode type.
        val qr = loader.load(Uri.parse("barcode://ticket-1/GT-0001-ABCD/QRCODE"))
        assertEquals(rect.width(), qr.width)
        assertEquals(rect.height(), qr.height)

        // PDF417 is only checked to be non-empty, not to fill the rect.
        val pdf417 = loader.load(Uri.parse("barcode://ticket-1/GT-0001-ABCD/PDF417"))
        assert(pdf417.width > 0 && pdf417.height > 0)
        try {
            loader.load(Uri.parse("barcode://ticket-1"))
            fail("a URI without value and type must be rejected")
        } catch (expected: java.io.IOException) {
        }
    }

    @Test
    fun baseFragmentKeepsItsComponentAcrossRecreation() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val first = controller.get().supportFragmentManager.findFragmentByTag(TAG) as TestFragment
        val component = first.component
        assertSame(component, first.injected)

        // Recreation destroys the fragment; the FragmentManager restores a new one from saved
        // state.
        controller.recreate()
        val second = controller.get().supportFragmentManager.findFragmentByTag(TAG) as TestFragment
        assertNotSame(first, second)
        assertSame(component, second.component)
        assertSame(component, second.injected)
    }

    class TestComponent

    /**
     * generateFragmentComponent builds a new component on every call, so getting the same one back
     * shows the base class reuses it.
     */
    class TestFragment : BaseGalroTroFragment<Bundle, TestComponent>() {
        var injected: TestComponent? = null

        override fun generateFragmentComponent(diTree: Any?): TestComponent = TestComponent()

        override fun injectSelf(injector: TestComponent) {
            injected = injector
        }

        override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)

        override fun trackScreenView() {}
    }

    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The container needs an id so the restored fragment can be put back into it after
            // recreation.
            setContentView(FrameLayout(this).apply { id = android.R.id.content + 1 })
            // After recreation the fragment is already restored; adding again would make two under
            // one tag.
            if (savedInstanceState == null) {
                // commitNow attaches the fragment before setup() returns, so findFragmentByTag
                // sees it.
                supportFragmentManager.beginTransaction().add(android.R.id.content + 1, TestFragment(), TAG).commitNow()
            }
        }
    }

    companion object {
        const val TAG = "base"
    }
}
