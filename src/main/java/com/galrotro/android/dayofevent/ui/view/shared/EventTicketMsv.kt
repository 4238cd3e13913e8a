/*
 * Shows one event ticket in a multi-state view as a square barcode, a rectangular barcode, a
 * secure-entry layout or an icon tile. The init block injects dependencies, starts on the loading
 * layout and attaches a listener to each ticket layout. Those listeners draw from the fields
 * stored on this view. setData writes those fields first, then chooses a layout and transitions to
 * it. The secure-entry provider reads the same fields through a lambda, and its toggle-image
 * events are passed to onSecureEntryToggled while the view is attached.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.getViewInjector
import com.galrotro.barcode.BarcodeImageLoader
import com.galrotro.barcode.BarcodeUtil
import com.galrotro.barcode.generateBarcodeUri
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.msv2.MultiStateViewV2
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider
import java.io.IOException
import javax.inject.Inject

class EventTicketMsv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MultiStateViewV2(context, attrs, defStyleAttr) {

    @Inject lateinit var secureEntryFeature: SecureEntryFeatureProvider
    @Inject lateinit var barcodeRequestHandler: BarcodeImageLoader
    @Inject lateinit var crashReporter: CrashReporter

    /**
     * Internal so IconViewListener can read the ticket, display mode and colors that setData
     * stored.
     */
    internal var ticket: EventTicket? = null
    internal var displayMode: EventTicketGroup.DisplayMode? = null
    internal var colors: Colors = Colors()

    var clickListener: (EventTicket) -> Unit = {}
    var onSecureEntryToggled: (SecureEntryFeatureProvider.ToggleImage) -> Unit = {}

    /**
     * Read only by the lambda given to secureEntryFeature.prep.
     */
    private var fullScreen = false
    private var brightnessModeEnabled = false

    init {
        // Injection must come first, because the prep call below and the barcode listeners use
        // lateinit fields that would throw if read before they are set.
        context.getViewInjector().inject(this)
        transitionTo(R.layout.msv2_state_loading)

        warmUp(R.layout.sge_tickets_event_tickets_msv_qrcode, object : ViewListener<View>() {
            override fun onBeforeShown(view: View) {
                renderBarcode(view)
            }
        })

        warmUp(R.layout.sge_tickets_event_tickets_msv_rectangle, object : ViewListener<View>() {
            override fun onBeforeShown(view: View) {
                // The rectangular layout's height is set to the PDF417 maximum before the barcode
                // is drawn into it.
                view.layoutParams = view.layoutParams.apply { height = BarcodeUtil.getPdf417MaxHeight(context) }
                renderBarcode(view)
            }
        })

        // The lambda reads the fields each time it is called, so values written later by setData
        // are seen without calling prep again.
        secureEntryFeature.prep(this) { SecureEntryFeatureProvider.Data(ticket = ticket, fullScreen = fullScreen, brightnessModeEnabled = brightnessModeEnabled) }

        warmUp(R.layout.sge_tickets_event_tickets_msv_icon, IconViewListener(this, context))
    }

    private fun renderBarcode(view: View) {
        try {
            val picture: ImageView = view.findViewById(R.id.barcode)
            // A null ticket or a null barcode URI gives a null bitmap, which clears the image.
            val image = ticket?.generateBarcodeUri()?.let { barcodeRequestHandler.load(it) }
            picture.setImageBitmap(image)
        } catch (e: IOException) {
            // An IOException from loading is reported, and the image is left unchanged.
            crashReporter.failsafe(e)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        secureEntryFeature.reattach(this)
        // The subscription is bound to this view's scope, so it is disposed with the view and a
        // new one is made on each attach.
        secureEntryFeature.toggleImageChanged.`as`(AutoDispose.autoDisposable(ViewScopeProvider.from(this))).subscribe {
            onSecureEntryToggled.invoke(it)
        }
    }

    /**
     * Logic that decides what ticket display state to render.
     */
    fun setData(
        ticket: EventTicket,
        displayMode: EventTicketGroup.DisplayMode,
        colors: Colors,
        brightnessModeEnabled: Boolean,
        fullScreen: Boolean = false
    ) {
        this.ticket = ticket
        this.displayMode = displayMode
        this.colors = colors
        this.fullScreen = fullScreen
        this.brightnessModeEnabled = brightnessModeEnabled

        // For example, BARCODE_RECTANGLE with a SECURE_ENTRY barcode uses
        // secureEntryFeature.layoutRes only when canHandleSecureEntry is true. Any other
        // rectangular barcode uses the plain rectangle layout.
        val resId = when (displayMode) {

            EventTicketGroup.DisplayMode.BARCODE_SQUARE -> {
                R.layout.sge_tickets_event_tickets_msv_qrcode
            }

            EventTicketGroup.DisplayMode.BARCODE_RECTANGLE -> {
                if (ticket.barcode?.type == BarcodeType.SECURE_ENTRY && secureEntryFeature.canHandleSecureEntry) {
                    secureEntryFeature.layoutRes
                } else {
                    R.layout.sge_tickets_event_tickets_msv_rectangle
                }
            }

            EventTicketGroup.DisplayMode.PDF,
            EventTicketGroup.DisplayMode.SCREENSHOT,
            EventTicketGroup.DisplayMode.PASSES,
            EventTicketGroup.DisplayMode.PLACEHOLDER -> {
                R.layout.sge_tickets_event_tickets_msv_icon
            }
        }
        transitionTo(resId)
        rebind(resId)
    }

    fun onToggleClicked() {
        secureEntryFeature.onToggleClicked()
    }
}
