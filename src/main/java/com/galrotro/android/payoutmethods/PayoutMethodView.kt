/*
 * Renders one selectable payout option card from plain mutable properties. Callers set the
 * properties and then call onChanged, which copies them into the inflated layout and wires the
 * click handlers. When selection is disabled, the card hides its border and edit button, drops
 * both click handlers and shows an overlay.
 */
package com.galrotro.android.payoutmethods

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galrotro.android.payoutmethods.databinding.SgViewPayoutMethodBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodFundingType
import com.sebchlan.picassocompat.PicassoCompat

public class PayoutMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true attaches the inflated layout to this ConstraintLayout, so its children live
     * directly inside this view.
     */
    private val binding = SgViewPayoutMethodBinding.inflate(
        layoutInflater(),
        this,
        true
    )

    /**
     * This must be set before onChanged whenever imageUrl is non-empty. Otherwise the lateinit
     * access throws.
     */
    public lateinit var picasso: PicassoCompat

    public var editable: Boolean = false

    public var title: String? = null

    public var body: String? = null

    public var isSelectedPayout: Boolean = false

    public var imageUrl: String? = null

    /**
     * This is read only inside the click lambdas. If it is never set, the exception comes on
     * click, not in onChanged.
     */
    public lateinit var key: String

    public var payoutMethod: PayoutMethod? = null

    public var payoutMethodFundingType: PayoutMethodFundingType? = null

    public var clickListener: ((PayoutMethodFundingType?, String?, PayoutMethod?) -> Unit)? = null

    public var editListener: ((PayoutMethodFundingType?, String?, PayoutMethod?) -> Unit)? = null

    public var selectionEnabled: Boolean = true

    /**
     * None of the setters refresh the views, so this must be called again after any property
     * changes.
     */
    public fun onChanged() {
        binding.payoutTitle.text = title
        binding.payoutBody.text = body

        if (imageUrl.isNotNullOrEmpty()) {
            picasso
                .load(imageUrl)
                .fit()
                .centerCrop()
                .into(binding.payoutImage)
        } else {
            // A null or empty URL clears the image, so no earlier image stays on the card.
            binding.payoutImage.setImageDrawable(null)
        }

        if (selectionEnabled) {
            binding.selectedBorder.isVisible = isSelectedPayout

            // The lambdas read the properties when clicked, so later changes to key or
            // payoutMethod reach the listeners even without another onChanged call.
            setOnClickListener {
                clickListener?.invoke(payoutMethodFundingType, key, payoutMethod)
            }

            binding.editPayout.isVisible = editable
            binding.editPayout.setOnClickListener {
                editListener?.invoke(payoutMethodFundingType, key, payoutMethod)
            }

            binding.disabledOverlay.isVisible = false
        } else {
            // In the disabled state, handlers are removed, not just hidden, so neither the card
            // nor the edit button reacts to clicks.
            binding.selectedBorder.isVisible = false

            setOnClickListener(null)

            binding.editPayout.isVisible = false
            binding.editPayout.setOnClickListener(null)

            binding.disabledOverlay.isVisible = true
        }
    }
}
