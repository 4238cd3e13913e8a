/*
 * Recycler adapter whose holders wrap a view that itself takes the item as data. Binding stores
 * the item in the view and, unless a subclass turns it off, attaches one shared click listener. On
 * click that listener reads the item back from the view, finds its current index and reports view,
 * item and position to the optional item click listener.
 */
package com.galrotro.android.ui.adapter.recycler

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.adapter.recycler.holder.TypedHolder

abstract class TypedHolderRecyclerAdapter<ItemType, ViewType> :
    BaseRecyclerAdapter<ItemType, TypedHolder<ViewType>> where ViewType : View, ViewType : AdapterItemView<ItemType> {

    private var itemClickListener: AdapterItemClickListener<ItemType, ViewType>? = null

    constructor() : super()

    constructor(items: MutableList<ItemType>) : super(items)

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        itemType: Int
    ): TypedHolder<ViewType> {
        // The view type integer is passed unchanged to the subclass factory.
        return TypedHolder(onCreateView(viewGroup, itemType))
    }

    override fun onBindViewHolder(
        viewHolder: TypedHolder<ViewType>,
        item: ItemType
    ) {
        if (onBeforeBindViewHolder(viewHolder, item)) {
            // Setting data lets the view render itself and lets the shared listener recover the
            // item later.
            viewHolder.view.data = item
            if (enableGlobalOnClickListener()) {
                viewHolder.view.setOnClickListener(viewClickListener)
            }
            onAfterBindViewHolder(viewHolder, item)
        }
    }

    fun setItemClickListener(itemClickListener: AdapterItemClickListener<ItemType, ViewType>?) {
        this.itemClickListener = itemClickListener
    }

    abstract fun onCreateView(viewGroup: ViewGroup, itemType: Int): ViewType

    protected open fun enableGlobalOnClickListener() = true

    protected open fun onAfterBindViewHolder(viewHolder: TypedHolder<ViewType>, item: ItemType) = Unit

    protected fun onBeforeBindViewHolder(viewHolder: TypedHolder<ViewType>, item: ItemType) = true

    interface AdapterItemClickListener<ItemType, ViewType>
        where ViewType : View, ViewType : AdapterItemView<out ItemType> {
        fun onClick(view: ViewType, item: ItemType, position: Int)
    }

    /**
     * The global click listener for the view itself
     */
    private val viewClickListener: View.OnClickListener =
        View.OnClickListener { view ->
            val itemClickListener = itemClickListener ?: return@OnClickListener

            @Suppress("UNCHECKED_CAST")
            val adapterItemView = view as ViewType
            val item = adapterItemView.data
            // indexOf uses equals and returns the first match, so with duplicate items the
            // reported position is that of the first equal one; an item removed since binding
            // yields -1, which equals NO_POSITION.
            val position = indexOf(item)
            if (position == RecyclerView.NO_POSITION) {
                return@OnClickListener // No longer in list
            }
            itemClickListener.onClick(
                view = adapterItemView,
                item = item,
                position = position
            )
        }
}
