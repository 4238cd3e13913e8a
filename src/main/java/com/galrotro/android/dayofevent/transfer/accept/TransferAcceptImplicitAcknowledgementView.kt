/*
 * Shows an implicit acknowledgement as rich text whose links are styled and sent to an optional
 * link launcher. The view inflates its binding and wires the link handling once, at construction.
 * onChanged then renders the current data.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.galrotro.android.dayofevent.transfer.accept.databinding.SgViewImplicitAcknowledgementBinding
import com.galrotro.android.ui.navigation.LinkLauncher
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

class TransferAcceptImplicitAcknowledgementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    @AutoNotify
    @AutoNotifyIgnore
    lateinit var data: Acknowledgement.Implicit

    @AutoNotifyIgnore
    var linkLauncher: LinkLauncher? = null

    private val binding: SgViewImplicitAcknowledgementBinding = SgViewImplicitAcknowledgementBinding.inflate(layoutInflater(), this)

    init {
        binding.text.setLinkStyle(R.style.SgBrandTextAppearance_Body2_Terms)

        // The launcher is read when a link is clicked, not when this listener is set up. It can
        // therefore be assigned or replaced after construction, and a click while it is null does
        // nothing.
        binding.text.setLinkLauncher { link -> linkLauncher?.launchLink(link) }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onChanged() {
        // This reads the lateinit data, so it must only run after data is assigned; otherwise the
        // access throws.
        binding.text.setMarkdown(data.richText)
    }
}
