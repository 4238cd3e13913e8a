/*
 * Custom Epoxy view that displays an error string: Epoxy assigns errorText, then calls onChanged
 * to copy it into the inflated text view.
 */
package com.galrotro.android.epoxy.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.galrotro.android.ui.R
import com.galrotro.android.ui.databinding.SgEpoxyErrorMessageViewBinding

class EpoxyErrorMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {

    var errorText: String = ""

    init {
        inflate(context, R.layout.sg_epoxy_error_message_view, this)
    }

    /**
     * Initialized after init in declaration order, so bind finds the already inflated children.
     */
    private val binding = SgEpoxyErrorMessageViewBinding.bind(this)

    @AfterPropsSet
    fun onChanged() {
        binding.errorLayout.text = errorText
    }
}
