/*
 * Header row for the recipient list that inflates its own layout into itself and shows a title
 * from a string resource. Callers set titleResId and then call setData, because setting the field
 * alone does not update the text.
 */
package com.galrotro.android.transfers.recipient

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.galrotro.android.transfers.R
import com.galrotro.android.ui.utilities.findViewLazy

class TransferRecipientHeaderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val textView: TextView by findViewLazy(R.id.text_view)

    @set:StringRes
    var titleResId: Int = 0

    init {
        inflate(context, R.layout.sg_transfer_recipient_header_item, this)
    }

    fun setData() {
        // Any id of zero or below clears the text, so the default of 0 renders an empty header.
        if (titleResId > 0) textView.setText(titleResId) else textView.text = null
    }
}
