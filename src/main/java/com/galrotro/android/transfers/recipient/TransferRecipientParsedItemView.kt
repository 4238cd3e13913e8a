/*
 * Shows a recipient parsed from typed input as an icon, a label and the raw address or number.
 * Email and Phone each pick their own icon, label and text; any other type falls back to the
 * placeholder icon and no handle text. As in the user row, recipient must be set before setData.
 * The click handler passes the current recipient to clickListener, whose value is read when the
 * click happens.
 */
package com.galrotro.android.transfers.recipient

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.galrotro.android.transfers.R
import com.galrotro.android.ui.utilities.findViewLazy

public class TransferRecipientParsedItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recipientImageView by findViewLazy<ImageView>(R.id.recipient_image_view)
    private val labelTextView by findViewLazy<TextView>(R.id.label_text_view)
    private val handleTextView by findViewLazy<TextView>(R.id.handle_text_view)

    public lateinit var recipient: Recipient
    public var clickListener: (Recipient) -> Unit = {}

    init {
        inflate(context, R.layout.sg_transfer_recipient_parsed_item, this)
    }

    public fun setData() {
        val currentRecipient = recipient

        // The three whens repeat the same type checks, so the icon, label and text of one
        // recipient always come from the same branch.
        val recipientImage = when {
            currentRecipient is Recipient.Email -> R.drawable.sg_ic_recipient_email
            currentRecipient is Recipient.Phone -> R.drawable.sg_ic_recipient_phone
            else -> R.drawable.sg_ic_user_placeholder
        }
        // Types other than Email and Phone give 0 rather than a string resource id.
        val recipientTextLabel = when {
            currentRecipient is Recipient.Email -> R.string.sg_recipient_email
            currentRecipient is Recipient.Phone -> R.string.sg_recipient_phone
            else -> 0
        }
        // Smart casts after the is checks let these branches read address and number directly.
        val userInput = when {
            currentRecipient is Recipient.Email -> currentRecipient.address
            currentRecipient is Recipient.Phone -> currentRecipient.number
            else -> null
        }

        recipientImageView.setImageResource(recipientImage)
        labelTextView.setText(recipientTextLabel)
        handleTextView.text = userInput

        setOnClickListener {
            clickListener(recipient)
        }
    }

    public interface Injector {
        public fun inject(viewParsed: TransferRecipientParsedItemView)
    }
}
