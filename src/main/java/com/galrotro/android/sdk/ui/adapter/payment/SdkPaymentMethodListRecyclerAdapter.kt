/*
 * Shows payment methods in a RecyclerView, one SdkPaymentMethodView per row in the display mode
 * given at construction. The adapter is every row's listener and passes its events on to one
 * optional Listener. It also tracks which items are being deleted: setLoading updates that list
 * and redraws the row, and each bind shows or hides the row's delete progress from it.
 */
package com.galrotro.android.sdk.ui.adapter.payment

import android.view.ViewGroup
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodView
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodViewModel
import com.galrotro.android.ui.adapter.recycler.TypedHolderRecyclerAdapter
import com.galrotro.android.ui.adapter.recycler.holder.TypedHolder

class SdkPaymentMethodListRecyclerAdapter(
    paymentMethods: MutableList<SdkPaymentMethodViewModel>,
    private val viewType: SdkPaymentMethodView.ViewType
) : TypedHolderRecyclerAdapter<SdkPaymentMethodViewModel, SdkPaymentMethodView>(paymentMethods), SdkPaymentMethodView.PaymentMethodViewListener {

    /**
     * Null until setListener is called; while null, every row event is dropped.
     */
    private var listener: Listener? = null
    /**
     * Items whose deletion is in progress, matched by equals. Because it is a plain list, two
     * setLoading(item, true) calls add two entries and one false call removes only one.
     */
    private val loading = mutableListOf<SdkPaymentMethodViewModel>()

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onCreateView(viewGroup: ViewGroup, itemType: Int): SdkPaymentMethodView {
        return SdkPaymentMethodView(viewGroup.context, viewType).apply {
            // Each row reports back to this adapter, which relays the event to listener.
            setPaymentMethodViewListener(this@SdkPaymentMethodListRecyclerAdapter)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Runs on every bind, so a recycled row takes the progress state of its current item, not of
     * the item it showed before.
     */
    override fun onAfterBindViewHolder(viewHolder: TypedHolder<SdkPaymentMethodView>, item: SdkPaymentMethodViewModel) {
        viewHolder.view.apply {
            setShowDeleteProgress(this@SdkPaymentMethodListRecyclerAdapter.loading.contains(item))
        }
    }

    fun setLoading(paymentMethodViewModel: SdkPaymentMethodViewModel, isDeleting: Boolean) {
        val position = indexOf(paymentMethodViewModel)
        // An item not found in the adapter's list leaves loading unchanged and triggers no redraw.
        if (position != -1) {
            if (isDeleting) {
                loading += paymentMethodViewModel
            } else {
                loading -= paymentMethodViewModel
            }

            // Rebinding the row makes onAfterBindViewHolder apply the new progress state.
            notifyItemChanged(position)
        }
    }

    override fun onDeleteClicked(parent: SdkPaymentMethodView) {
        listener?.onDeleteClicked(parent)
    }

    override fun onSetAsDefaultClicked(parent: SdkPaymentMethodView) {
        listener?.onSetAsDefaultClicked(parent)
    }

    override fun onCheckedChanged(sdkPaymentMethodView: SdkPaymentMethodView, checked: Boolean) {
        // Only a change to checked is forwarded; unchecking a row raises no Listener call.
        if (checked) {
            listener?.onChecked(sdkPaymentMethodView)
        }
    }

    override fun onEditClicked(view: SdkPaymentMethodView) {
        listener?.onEditClicked(view)
    }

    interface Listener {
        fun onChecked(sdkPaymentMethodView: SdkPaymentMethodView)
        fun onDeleteClicked(parent: SdkPaymentMethodView)
        fun onEditClicked(view: SdkPaymentMethodView)
        fun onSetAsDefaultClicked(parent: SdkPaymentMethodView)
    }
}
