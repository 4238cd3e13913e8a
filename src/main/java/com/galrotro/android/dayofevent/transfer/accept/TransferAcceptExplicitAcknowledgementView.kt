/*
 * A checkbox row for one explicit acknowledgement, shown as markdown text with links. Epoxy sets
 * the public properties, then calls onChanged, which pushes them into the bound views. Toggling
 * the checkbox reports the new value through the listener, and a required-error label appears only
 * when errors are requested and the acknowledgement is required but not checked.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.galrotro.android.dayofevent.transfer.accept.databinding.SgViewExplicitAcknowledgementBinding
import com.galrotro.android.ui.navigation.LinkLauncher
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

internal class TransferAcceptExplicitAcknowledgementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = SgViewExplicitAcknowledgementBinding.inflate(layoutInflater(), this)

    var linkLauncher: LinkLauncher? = null

    var listener: OnAcknowledgementChangeListener? = null

    lateinit var data: Acknowledgement.Explicit

    var isAcknowledged: Boolean = false

    var showRequiredError: Boolean = false

    init {
        binding.text.setLinkStyle(R.style.SgBrandTextAppearance_Body2_Terms)
        binding.text.setLinkLauncher { linkLauncher?.launchLink(it) }
        // Tapping the text flips the checkbox, which in turn fires the checked-change listener set
        // in onChanged.
        binding.text.setOnClickListener { binding.checkbox.isChecked = !binding.checkbox.isChecked }
    }

    @AfterPropsSet
    fun onChanged() {
        binding.text.setMarkdown(data.richText)
        // The listener is detached before isChecked is set, so restoring a bound state does not
        // report a change back as if the user had toggled it.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.isChecked = isAcknowledged
        binding.checkbox.setOnCheckedChangeListener { _, checked ->
            listener?.onAcknowledgementChange(data, checked)
        }

        // The label uses the isAcknowledged property, not the live checkbox state, so it updates
        // only when the models are rebuilt.
        binding.required.visibility = if (showRequiredError && data.required && !isAcknowledged) VISIBLE else GONE
    }

    interface OnAcknowledgementChangeListener {
        fun onAcknowledgementChange(acknowledgement: Acknowledgement.Explicit, newValue: Boolean)
    }
}
