/*
 * A FrameLayout that inflates the transactions menu layout into itself and opens the transactions
 * screen when tapped. Every constructor runs the same setup, so the layout and click handling
 * exist however the view is created.
 */
package com.galrotro.android.sdk.ui.transactions

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.galrotro.android.sdk.ui.R
import com.galrotro.android.sdk.ui.utilities.SdkIntentFactory

public class TransactionsMenuView : FrameLayout {
    public constructor(context: Context) : this(context, null)
    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes) {
        initialize()
    }

    private fun initialize() {
        // Passing this as the root attaches the inflated layout as this view's children.
        inflate(context, R.layout.sge_view_transactions_menu, this)
        setOnClickListener {
            context.startActivity(SdkIntentFactory.getTransactionsIntent(context))
        }
    }
}
