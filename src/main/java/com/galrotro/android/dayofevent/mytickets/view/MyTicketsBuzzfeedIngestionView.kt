/*
 * Shows one uploaded ticket file and reports a dismiss tap to the screen's listener. onChanged
 * rewrites every bound field from data, including texts, visibilities and the status colour, so a
 * reused view keeps nothing from its previous item. It must run only after data has been set,
 * because data is lateinit and throws when read unset.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsIngestionViewBinding
import com.galrotro.android.dayofevent.mytickets.getViewInjector

/**
 * A ticket file the user uploaded: its name, the server's status text and a status colour; it can
 * be dismissed when the server offers a dismiss action.
 */
class MyTicketsBuzzfeedIngestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentIngestion> {

    override lateinit var data: MyTicketsBuzzfeedContentIngestion

    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    private val binding = SgeTicketsIngestionViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        if (!isInEditMode) {
            context.getViewInjector().inject(this)
        }
        // listener is read at tap time, so a listener set after construction still gets the tap;
        // with none set the tap does nothing.
        binding.imageDismiss.setOnClickListener { listener?.onIngestionDismiss(this) }
    }

    override fun onChanged() {
        val displayInfo = data.data.displayInfo
        binding.textFileName.text = displayInfo.fileName
        binding.textPrimary.text = displayInfo.title?.primary
        binding.textSecondary.text = displayInfo.title?.secondary
        // A null or empty secondary line is GONE, so it takes no space.
        binding.textSecondary.visibility = if (displayInfo.title?.secondary.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Only SUCCESS and FAILED have their own colour; every other status, PENDING and
        // PROCESSING included, shows the pending colour.
        val statusColor = when (data.data.status) {
            MyTicketsBuzzfeedContentIngestion.Data.Status.SUCCESS -> R.color.sg_ingestion_status_success
            MyTicketsBuzzfeedContentIngestion.Data.Status.FAILED -> R.color.sg_ingestion_status_failed
            else -> R.color.sg_ingestion_status_pending
        }
        binding.imageStatus.setBackgroundColor(ContextCompat.getColor(context, statusColor))

        // A null action list counts as empty, so the dismiss icon shows only when the server sends
        // a DISMISS action.
        val canDismiss = data.data.actions.orEmpty()
            .any { it.type == MyTicketsBuzzfeedContentIngestion.Data.Action.Type.DISMISS }
        binding.imageDismiss.visibility = if (canDismiss) View.VISIBLE else View.GONE
    }
}
