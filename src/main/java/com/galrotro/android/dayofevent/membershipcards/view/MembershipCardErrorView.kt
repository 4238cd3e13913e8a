/*
 * A full-width error row that inflates the shared network error layout and passes taps on its
 * retry control to a RetryListener. Callers set retryListener and layoutParams, then call
 * onChanged, which wires the click handler and applies the stored params to the view.
 */
package com.galrotro.android.dayofevent.membershipcards.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.ui.databinding.SgMsvErrorNetworkBinding
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater

class MembershipCardErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SgMsvErrorNetworkBinding.inflate(layoutInflater(), this, true)

    var retryListener: RetryListener? = null

    /**
     * Held here and applied to the view only when onChanged calls super.setLayoutParams. The
     * default is full width with the height wrapping the content.
     */
    var layoutParams: LayoutParams = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT
    )

    init {
        // 24 dp is converted to pixels for the current density and used as top and bottom padding
        // only.
        val padding = 24.dpToPx(context)
        setPadding(0, padding, 0, padding)
    }

    fun onChanged() {
        binding.tapToRetry.setOnClickListener {
            // The listener is read at click time, so one assigned after onChanged still receives
            // taps. While it is null, taps do nothing.
            retryListener?.retry()
        }
        // Applies the stored params through the View's own setter
        super.setLayoutParams(layoutParams)
    }

    interface RetryListener {
        fun retry()
    }
}
