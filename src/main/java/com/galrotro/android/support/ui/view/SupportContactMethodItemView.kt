/*
 * Renders one contact method as an action button in an Epoxy list. A tap passes the bound
 * contactMethod to the listener, and onChanged sets the button text from its title.
 */
package com.galrotro.android.support.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelView
import com.galrotro.android.support.platform.ContactMethod
import com.galrotro.android.support.ui.databinding.SgSupportContactMethodItemViewBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class SupportContactMethodItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read by both the click handler and onChanged, so it must be bound before either runs.
     */
    lateinit var contactMethod: ContactMethod

    /**
     * Declared above init, so it is inflated before the click listener is attached to its button.
     */
    val binding: SgSupportContactMethodItemViewBinding = SgSupportContactMethodItemViewBinding.inflate(layoutInflater(), this)

    init {
        // Tapping before listener is set throws UninitializedPropertyAccessException, because it
        // is lateinit and has no fallback.
        binding.buttonAction.setOnClickListener {
            listener.onClick(contactMethod)
        }
    }

    lateinit var listener: Listener

    fun interface Listener {
        fun onClick(contactMethod: ContactMethod)
    }

    @AfterPropsSet
    fun onChanged() {
        binding.buttonAction.setTextOrGoneIfEmpty(contactMethod.title)
    }
}
