/*
 * Shows one support topic as a tappable row for an Epoxy list. The generated model sets title,
 * subtitle, index, background and listener, then calls onChanged, which pushes them into the
 * inflated binding in a single pass. Clicks on the whole row go to the listener along with the
 * view itself.
 */
package com.galrotro.android.support.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelView
import com.galrotro.android.support.ui.databinding.SgContactSupportOptionItemViewBinding
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.ForegroundConstraintLayout

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class ContactSupportTopicItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ForegroundConstraintLayout(context, attrs, defStyleAttr) {

    fun interface Listener {
        fun onClick(view: ContactSupportTopicItemView)
    }

    /**
     * Must be set before onChanged runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: String
    var subtitle: String? = null

    /**
     * Stays -1 if never set, giving the transition name "option-1".
     */
    var index: Int = -1

    @DrawableRes
    var background: Int? = null

    var listener: Listener? = null

    private val binding = SgContactSupportOptionItemViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // With no listener set, a tap does nothing.
        setOnClickListener {
            listener?.onClick(this)
        }
    }

    @AfterPropsSet
    fun onChanged() {
        // Index 2 gives "option2". Distinct indexes keep transition names unique across rows.
        ViewCompat.setTransitionName(this, "option$index")
        binding.textPrimary.setTextOrGoneIfEmpty(title)
        binding.textSecondary.setTextOrGoneIfEmpty(subtitle)
        // Without a resource, clear any previously applied background drawable
        background?.let { setBackgroundResource(it) } ?: run { setBackground(null as Drawable?) }
    }
}
