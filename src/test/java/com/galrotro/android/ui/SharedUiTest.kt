/*
 * Runs Robolectric tests over shared UI pieces: the payment card entry view, the barcode image
 * loader, the branded toolbar, the spacing item decoration and the base fragment. Card tests build
 * a fresh view in its own activity through cardView, fill it with enter, and read the result
 * through invalidField, which turns the exception thrown by the paymentCard getter into the
 * rejected field. The spacing test lays out a real list so horizontalOffsets can ask the
 * decoration for each holder's offsets. The fragment test hosts TestFragment in HostActivity,
 * recreates the activity and compares the components the two fragment instances hold.
 */
package com.galrotro.android.ui

import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.ui.R as UiR
import com.galrotro.android.ui.adapter.recycler.SpacingItemDecoration
import com.galrotro.android.ui.widgets.BrandToolbar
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

    /**
     * Application context wrapped in an AppCompat theme, so theme attributes resolve for views
     * built outside an activity.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar
    )

    // Each card view sits in a window, so its fields can take focus as when a user types, and is
    // enabled for entry as the add-card screen does (which attaches its input listeners).
    private fun cardView(): PaymentCardView {
        // setup() drives the activity through create, start and resume, so the view set as its
        // content below is attached to a live window.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Idling the main looper after attaching runs any work posted meanwhile, so entry starts
        // from a settled view.
        return PaymentCardView(ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar))
            .also { activity.setContentView(it); it.isEnabled = true; shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Fills every field in view order; the postal code is always 10001, which the success case
     * checks.
     */
    private fun PaymentCardView.enter(number: String, month: String, year: String, cvv: String) {
        // The number is formatted and kept only while its field has focus, as when a user types it.
        findViewById<EditText>(R.id.pcv__card_number).apply { requestFocus() }.setText(number)
        findViewById<EditText>(R.id.pcv__card_expiration_month).setText(month)
        findViewById<EditText>(R.id.pcv__card_expiration_year).setText(year)
        findViewById<EditText>(R.id.pcv__card_verification).setText(cvv)
        findViewById<EditText>(R.id.pcv__card_postal_code).setText("10001")
    }

    /**
     * Reads paymentCard only for its validation: a complete card gives null, a rejected one gives
     * the field carried by InvalidPaymentEntryException, and any other exception propagates and
     * fails the test.
     */
    private fun PaymentCardView.invalidField(): PaymentEntryField? = try {
        paymentCard
        null
    } catch (e: InvalidPaymentEntryException) {
        e.field
    }

    @Test
    fun paymentCardViewValidatesLuhnAndExpiryAndReturnsTheCard() {
        // Current year plus one with 2000 subtracted, a two-digit year that stays in the future
        // whenever the test runs.
        val nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1 - 2000).toString()

        // Only the last digit differs from the valid number below, so the Luhn checksum alone
        // fails and the number field is reported.
        val badLuhn = cardView().apply { enter("4111111111111112", "12", nextYear, "123") }
        assertEquals(PaymentEntryField.CARD_NUMBER, badLuhn.invalidField())

        // The number passes here, and month 01 of year 20 lies in the past, so the expiry is the
        // field reported.
        val expired = cardView().apply { enter("4111111111111111", "01", "20", "123") }
        assertEquals(PaymentEntryField.EXPIRATION_DATE, expired.invalidField())

        // With every field valid the getter returns the card instead of throwing; the leading 4
        // gives a Visa.
        val card = cardView().apply { enter("4111111111111111", "12", nextYear, "123") }.paymentCard
        assertEquals(PaymentCardType.VISA, card.cardType)
        assertEquals("4111111111111111", card.cardNumber)
        assertEquals(12, card.expirationMonth)
        // The stored year is the full one, 2000 plus the two digits entered.
        assertEquals(2000 + nextYear.toInt(), card.expirationYear)
        assertEquals("123", card.verification)
        assertEquals("10001", card.postalCode)
    }

    @Test
    fun barcodeRendersAtTheRecommendedSize() {
        // A CrashReporter built as a dynamic proxy whose handler returns null for every call, so
        // the renderer gets a reporter with no real implementation.
        val crashReporter = Proxy.newProxyInstance(
            CrashReporter::class.java.classLoader, arrayOf(CrashReporter::class.java)
        ) { _, _, _ -> null } as CrashReporter
        // The renderer is sized to the recommended rect, so the QR image must match its width and
        // height exactly.
        val rect = BarcodeUtil.getRecommendedBarcodeRect(context)
        val loader = BarcodeImageLoader(SgBarcodeRenderer(rect.width(), rect.height(), crashReporter), RequestSegmenter)

        val qr = loader.load(Uri.parse("barcode://ticket-1/GT-0001-ABCD/QRCODE"))
        assertEquals(rect.width(), qr.width)
        assertEquals(rect.height(), qr.height)

        // For PDF417 only a non-empty image is required, not the rect's exact size.
        val pdf417 = loader.load(Uri.parse("barcode://ticket-1/GT-0001-ABCD/PDF417"))
        assert(pdf417.width > 0 && pdf417.height > 0)
        try {
            // A URI with only a host must fail with IOException; any other exception type
            // propagates and fails the test.
            loader.load(Uri.parse("barcode://ticket-1"))
            fail("a URI without value and type must be rejected")
        } catch (expected: java.io.IOException) {
        }
    }

    @Test
    fun brandToolbarFromXmlShowsItsTitleInItsOwnViewAndTintsItsIcons() {
        // Builds the attributes a layout would supply, so the toolbar runs its XML constructor
        // with a title, navigation icon and menu.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(androidx.appcompat.R.attr.title, "Tickets")
            .addAttribute(androidx.appcompat.R.attr.navigationIcon, "@drawable/sg_ic_arrow_back_white_24dp")
            .addAttribute(androidx.appcompat.R.attr.menu, "@menu/sg_edit_info")
            .build()
        val toolbar = BrandToolbar(context, attrs)
        // Collects every child TextView showing the title; the single-element list asserted below
        // means exactly one exists and it is the toolbar's own title view.
        val titles = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filter { it is TextView && it.text.toString() == "Tickets" }
        assertEquals(listOf(UiR.id.text_toolbar_title), titles.map { it.id })
        val brand = ContextCompat.getColor(context, UiR.color.sg_brand_main_primary)
        // SRC_IN replaces the icon's colors with the brand color while keeping its alpha.
        assertEquals(PorterDuffColorFilter(brand, PorterDuff.Mode.SRC_IN), toolbar.navigationIcon!!.colorFilter)
        // The menu resource inflates into a single item.
        assertEquals(1, toolbar.menu.size())
    }

    /** Offsets of a 2-span horizontal list of 4 items: spans stack top to bottom, positions run left to right. */
    private fun horizontalOffsets(layoutManager: RecyclerView.LayoutManager): List<Rect> {
        // The first argument is the horizontal spacing and the second the vertical, as the
        // expected rects in the test below show.
        val decoration = SpacingItemDecoration(16, 8)
        val list = RecyclerView(context).apply {
            this.layoutManager = layoutManager
            addItemDecoration(decoration)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 4
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
            // Measuring and laying out at 1000 by 1000 makes the layout manager create and place
            // the items before their holders are looked up.
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 1000)
        }
        // Asks the decoration directly with a fresh RecyclerView.State, filling a new Rect per
        // position in adapter order.
        return (0 until 4).map { position ->
            Rect().also { decoration.getItemOffsets(it, list.findViewHolderForAdapterPosition(position)!!.itemView, list, RecyclerView.State()) }
        }
    }

    @Test
    fun spacingGivesOuterEdgesTheFullSpacingInHorizontalGrids() {
        // Spacing 16 across, 8 up and down: full on the outer edges, half on the inner sides.
        val expected = listOf(Rect(16, 8, 8, 4), Rect(16, 4, 8, 8), Rect(8, 8, 16, 4), Rect(8, 4, 16, 8))
        // Position 0 is span 0 of the first column: left 16 outer, right 8 inner, top 8 outer,
        // bottom 4 inner; position 1 is span 1, so top and bottom swap. Both layout managers must
        // give the same offsets.
        assertEquals(expected, horizontalOffsets(StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL)))
        assertEquals(expected, horizontalOffsets(GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)))
    }

    @Test
    fun baseFragmentKeepsItsComponentAcrossRecreation() {
        // setup() runs onCreate with no saved state, so HostActivity adds the fragment exactly
        // once.
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val first = controller.get().supportFragmentManager.findFragmentByTag(TAG) as TestFragment
        // The component the fragment holds is the one handed to injectSelf, so both references are
        // the same object.
        val component = first.component
        assertSame(component, first.injected)

        // Recreation replaces the activity and its fragment; HostActivity skips adding, and the
        // fragment manager restores a new TestFragment under the same tag.
        controller.recreate()
        val second = controller.get().supportFragmentManager.findFragmentByTag(TAG) as TestFragment
        assertNotSame(first, second)
        // The new instance must hold the first component rather than a fresh one from
        // generateFragmentComponent.
        assertSame(component, second.component)
        assertSame(component, second.injected)
    }

    class TestComponent

    /**
     * Minimal fragment that records the component it was injected with.
     */
    class TestFragment : BaseGalroTroFragment<Bundle, TestComponent>() {
        var injected: TestComponent? = null

        /**
         * Returns a new instance on every call, so an identical component after recreation shows
         * the first one was kept.
         */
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
            // The container uses content+1 as its id, and the transaction below adds the fragment
            // into that same id.
            setContentView(FrameLayout(this).apply { id = android.R.id.content + 1 })
            // Adding only without saved state avoids a second fragment beside the restored one;
            // commitNow makes the fragment findable by tag as soon as setup returns.
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction().add(android.R.id.content + 1, TestFragment(), TAG).commitNow()
            }
        }
    }

    companion object {
        /**
         * Tag under which the fragment is added and later looked up.
         */
        const val TAG = "base"
    }
}
