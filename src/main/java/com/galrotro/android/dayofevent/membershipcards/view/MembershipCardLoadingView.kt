/*
 * A loading placeholder row that inflates its layout in the constructor. Callers set layoutParams
 * and then call onChanged, which applies them to the view itself through super.setLayoutParams.
 */
package com.galrotro.android.dayofevent.membershipcards.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.membershipcards.databinding.SgViewMembershipCardLoadingBinding
import com.galrotro.android.ui.utilities.layoutInflater

class MembershipCardLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // The binding is not kept because onChanged touches no child views.
        SgViewMembershipCardLoadingBinding.inflate(layoutInflater(), this)
    }

    /**
     * Defaults to full width with the height wrapping the content. The value takes effect only
     * when onChanged runs.
     */
    var layoutParams: LayoutParams = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT
    )

    fun onChanged() {
        // Applies the stored params through the View's own setter
        super.setLayoutParams(layoutParams)
    }
}
