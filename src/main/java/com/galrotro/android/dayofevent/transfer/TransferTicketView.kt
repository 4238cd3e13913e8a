/*
 * A card that holds a TransferTicketInfoView and the event image. Init inflates the layout and
 * injects picasso, which setData then uses to load data.imageUrl.
 */
package com.galrotro.android.dayofevent.transfer

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.view.RoundedCornerImageView
import com.sebchlan.picassocompat.PicassoCompat

import javax.inject.Inject

open class TransferTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {
    @Inject
    lateinit var picasso: PicassoCompat

    init {
        // Injection must follow inflation and come before any setData call, because picasso is
        // lateinit.
        initializeCustomView(R.layout.sg_transfer_ticket_view).inject(this)
        this.isEnabled = false
    }

    fun setData(data: TicketScreenData) {
        findViewById<TransferTicketInfoView>(R.id.view_ticket_info).bindData(data)
        val imageView = findViewById<RoundedCornerImageView>(R.id.image_event)
        imageView.loadBlankSafe(picasso, data.imageUrl)
    }
}
