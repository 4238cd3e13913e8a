/*
 * Contract for a pluggable secure-entry renderer that reports whether it can run, its layout and a
 * stream of toggle-image changes, and is prepared or reattached against an EventTicketMsv parent.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import androidx.annotation.LayoutRes
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import io.reactivex.Observable

interface SecureEntryFeatureProvider {
    data class Data(
        val ticket: EventTicket?,
        val fullScreen: Boolean,
        val brightnessModeEnabled: Boolean
    )

    enum class ToggleImage { PDF_417, QR, HIDE }

    val canHandleSecureEntry: Boolean

    val toggleImageChanged: Observable<ToggleImage>

    @get:LayoutRes
    val layoutRes: Int

    /**
     * Data is pulled through dataProvider, which may return null.
     */
    fun prep(parent: EventTicketMsv, dataProvider: () -> Data?)

    fun reattach(parent: EventTicketMsv)

    fun onToggleClicked()
}
