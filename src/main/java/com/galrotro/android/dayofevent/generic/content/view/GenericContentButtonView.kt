/*
 * Single-button counterpart of the auxiliary button view. Epoxy binds listener, contentContext and
 * data, then calls onChanged to push the action into the button. A tap sends the bound action and
 * context to the GenericContentActionView listener.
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
public class GenericContentButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), GenericContentActionView {

    init {
        // The layout is inflated before the button lookup and before the click listener is
        // attached.
        initializeCustomView(R.layout.sg_generic_content_button)
        findViewById<GalroTroButton>(R.id.button).setOnClickListener {
            // The props are read at tap time, so a rebind with new data changes what later taps
            // report without re-registering the listener.
            listener.onClick(contentContext, data.action)
        }
    }

    @ModelProp
    public override lateinit var listener: GenericContentActionView.Listener

    @ModelProp
    public override lateinit var contentContext: GenericContentContext

    @ModelProp
    public lateinit var data: GenericContent.Item.ItemAction

    @AfterPropsSet
    public fun onChanged() {
        // This runs after every prop is set, so data is guaranteed to be initialized here.
        findViewById<GalroTroButton>(R.id.button).setGenericContent(data)
    }

    public interface Listener {
        public fun onClick(context: GenericContentContext, data: GenericContent.Item)
    }
}
