/*
 * Shows two buttons side by side, each bound to one element of the data pair. Epoxy sets listener,
 * contentContext and data as props and then calls onChanged, which pushes each element into its
 * button. A tap forwards that element's action to the listener, together with the current context.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.domain.common.model.content.GenericContent

@ModelView(
    saveViewState = true,
)
public class GenericContentAuxiliaryButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), GenericContentActionView {

    init {
        // The layout has to be inflated before button1 and button2 can be looked up.
        initializeCustomView(R.layout.sg_generic_content_auxiliary_button)
        findViewById<GalroTroButton>(R.id.button1).setOnClickListener {
            // The props are read when the tap happens, not here in init, so the listener sees the
            // most recently bound values. The first pair element must be non-null whenever button1
            // is tapped.
            listener.onClick(contentContext, data.first!!.action)
        }
        findViewById<GalroTroButton>(R.id.button2).setOnClickListener {
            listener.onClick(contentContext, data.second!!.action)
        }
    }

    @ModelProp
    public override lateinit var listener: GenericContentActionView.Listener

    @ModelProp
    public override lateinit var contentContext: GenericContentContext

    @ModelProp
    public lateinit var data: Pair<GenericContent.Item.ItemAction?, GenericContent.Item.ItemAction?>

    @AfterPropsSet
    public fun onChanged() {
        findViewById<GalroTroButton>(R.id.button1).setGenericContent(data.first)
        findViewById<GalroTroButton>(R.id.button2).setGenericContent(data.second)
    }
}
