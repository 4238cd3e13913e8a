/*
 * Draws one incoming ticket transfer and turns taps into listener calls. A caller sets data, both
 * listeners, the acknowledgement fields and state, then calls onChanged, which redraws everything
 * from them; the properties have plain setters, so changing one alone redraws nothing. state picks
 * the enabled buttons and spinners, and the acknowledgements controller is kept across redraws
 * while its listener stays the same.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.databinding.SgeTicketsTransferIncomingNormalViewBinding
import com.galrotro.android.dayofevent.mytickets.getViewInjector
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAcknowledgementsEpoxyController
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject

/**
 * An incoming transfer: who sends which tickets to which event, the acknowledgements the user must
 * accept, and the accept and decline buttons (or the verify button when the server asks for a
 * verified email or phone first). A pending accept or decline shows its progress in place of its
 * button.
 */
class MyTicketsBuzzfeedTransferIncomingNormalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentTransferIncoming> {

    /**
     * NONE enables both buttons; each pending state swaps its own button for a spinner and
     * disables both.
     */
    enum class State {
        NONE,
        PENDING_ACCEPT,
        PENDING_DECLINE
    }

    @Inject
    lateinit var picasso: PicassoCompat

    override lateinit var data: MyTicketsBuzzfeedContentTransferIncoming

    override var listener: MyTicketsEpoxyTransformer.Listener? = null

    /**
     * JvmName gives the internal setter the plain name setAcknowledgementsListener, which Java
     * callers such as the model class in this package use.
     */
    @set:JvmName("setAcknowledgementsListener")
    internal var acknowledgementsListener: TransferAcceptAcknowledgementsEpoxyController.Listener? = null

    var acknowledgementStates: Map<String, Boolean> = emptyMap()

    var showAcknowledgementErrors: Boolean = false

    var acknowledgementsError: String? = null

    var state: State = State.NONE

    private val binding = SgeTicketsTransferIncomingNormalViewBinding.inflate(LayoutInflater.from(context), this)

    private var acknowledgementsController: TransferAcceptAcknowledgementsEpoxyController? = null

    init {
        if (!isInEditMode) {
            context.getViewInjector().inject(this)
        }

        // Verification wins: if any action is VERIFY_EMAIL or VERIFY_PHONE, the tap goes to
        // onTransferVerify even when ACCEPT is also offered. The actions are read at tap time.
        binding.buttonAccept.setOnClickListener {
            if (needsVerification()) listener?.onTransferVerify(this) else listener?.onTransferAccept(this)
        }
        binding.buttonDecline.setOnClickListener { listener?.onTransferDecline(this) }
    }

    override fun onChanged() {
        val transfer = data.data
        binding.textPrimary.text = transfer.displayInfo.title?.primary
        binding.textSecondary.text = transfer.displayInfo.title?.secondary

        // shortTitle is used when present; the full title is used only when shortTitle is null.
        val eventTitle = transfer.event.displayInfo?.shortTitle ?: transfer.event.displayInfo?.title
        binding.textEventTitlePrimary.text = eventTitle?.primary
        binding.textEventTitleSecondary.text = eventTitle?.secondaryWithPrefix
        binding.textEventDatetime.text = transfer.event.schedule?.getFormattedLocalDatetime(context)
        // Each ticket meta entry joins its non-null label and value with a space, empty results
        // are dropped, and the rest are joined with ' · '. For example, label Section with value
        // 12, then value GA with no label, give 'Section 12 · GA'.
        binding.textEventInfo.text = transfer.event.displayInfo?.ticketMeta.orEmpty()
            .map { listOfNotNull(it.label, it.value).joinToString(separator = " ") }
            .filter { it.isNotEmpty() }
            .joinToString(separator = " · ")

        // Cancelling the earlier load and clearing the image first keeps a reused card from
        // showing another transfer's picture.
        picasso.cancelRequest(binding.imageEvent)
        binding.imageEvent.setImageDrawable(null)
        transfer.displayInfo.images?.eventImage?.let { picasso.load(it).into(binding.imageEvent) }

        // The first ACCEPT, VERIFY_EMAIL or VERIFY_PHONE action in list order supplies the button
        // text; with none, the button stays hidden.
        val acceptAction = transfer.actions?.firstOrNull {
            it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.ACCEPT ||
                it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_EMAIL ||
                it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_PHONE
        }
        binding.buttonAccept.text = acceptAction?.text
        // INVISIBLE rather than GONE keeps the button's space, so the row does not change size
        // while its request is pending.
        binding.buttonAccept.visibility = if (acceptAction != null && state != State.PENDING_ACCEPT) View.VISIBLE else View.INVISIBLE
        binding.progressAccept.visibility = if (state == State.PENDING_ACCEPT) View.VISIBLE else View.GONE

        val canDecline = transfer.actions.orEmpty()
            .any { it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.DECLINE }
        binding.buttonDecline.visibility = if (canDecline && state != State.PENDING_DECLINE) View.VISIBLE else View.INVISIBLE
        binding.progressDecline.visibility = if (state == State.PENDING_DECLINE) View.VISIBLE else View.GONE

        // Any pending request disables both buttons, so a second tap cannot start the other
        // action.
        val enabled = state == State.NONE
        binding.buttonAccept.isEnabled = enabled
        binding.buttonDecline.isEnabled = enabled

        val acknowledgements = transfer.acknowledgements.orEmpty()
        val showAcknowledgements = acknowledgements.isNotEmpty()
        binding.acknowledgements.visibility = if (showAcknowledgements) View.VISIBLE else View.GONE
        binding.acknowledgementsKeyline.visibility = if (showAcknowledgements) View.VISIBLE else View.GONE
        binding.acknowledgementsBottomSpace.visibility = if (showAcknowledgements) View.VISIBLE else View.GONE
        val ackListener = acknowledgementsListener
        // The list is filled only when an acknowledgements listener is set. A controller is reused
        // while its listener is the same object, and a new listener gets a new controller attached
        // to the list.
        if (showAcknowledgements && ackListener != null) {
            val controller = acknowledgementsController?.takeIf { it.listener == ackListener }
                ?: TransferAcceptAcknowledgementsEpoxyController(ackListener).also {
                    acknowledgementsController = it
                    binding.acknowledgements.setController(it)
                }
            // Fresh values are sent on every onChanged, so changed acknowledgement states or
            // errors appear only after the next onChanged.
            controller.setData(
                TransferAcceptAcknowledgementsEpoxyController.ViewModel(
                    acknowledgements = acknowledgements,
                    acknowledgementStates = acknowledgementStates,
                    showRequiredErrors = showAcknowledgementErrors,
                    error = acknowledgementsError,
                )
            )
        }
    }

    private fun needsVerification(): Boolean = data.data.actions.orEmpty().any {
        it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_EMAIL ||
            it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_PHONE
    }
}
