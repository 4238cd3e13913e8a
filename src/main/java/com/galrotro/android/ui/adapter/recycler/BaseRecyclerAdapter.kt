/*
 * Recycler adapter base that owns a mutable item list, forwards each bind to a per-item hook and
 * exposes list helpers. Subclasses supply view holder creation and the item bind. Replacing
 * contents either refreshes everything or, through setItemsDiffed, computes a DiffUtil result
 * against the current list before swapping contents and dispatching granular updates.
 */
package com.galrotro.android.ui.adapter.recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import rx.functions.Func2

abstract class BaseRecyclerAdapter<ItemType, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    val items: MutableList<ItemType> = mutableListOf()
) : GridAdapter<VH>(), Iterable<ItemType> {

    /**
     * Every position reports the same view type, so one holder kind serves all rows unless a
     * subclass overrides this.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        onBindViewHolder(vh, getItem(position))
    }

    /**
     * Payloads are ignored, so a partial rebind becomes a full bind of the item.
     */
    override fun onBindViewHolder(vh: VH, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(vh, getItem(position))
    }

    protected abstract fun onBindViewHolder(
        viewHolder: VH,
        item: ItemType
    )

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each item takes one span, whatever the maximum.
     */
    override fun getSpanCountForPosition(position: Int, max: Int): Int {
        return 1
    }

    fun isEmpty() = itemCount == 0

    fun getItem(position: Int): ItemType {
        return items[position]
    }

    fun indexOf(item: ItemType): Int {
        return items.indexOf(item)
    }

    override fun iterator(): Iterator<ItemType> = items.iterator()

    fun setItems(items: List<ItemType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setItems(items: List<ItemType>, diffResult: DiffUtil.DiffResult) {
        this.items.clear()
        this.items.addAll(items)
        diffResult.dispatchUpdatesTo(this@BaseRecyclerAdapter)
    }

    fun setItemsDiffed(newList: List<ItemType>, areItemsTheSameFunction: Func2<ItemType, ItemType, Boolean>) {
        // old aliases the live list, so the diff has to be computed before setItems clears it.
        val old = this.items
        val diffAwesomeCallback = object : DiffUtil.Callback() {

            override fun getOldListSize() = old.size
            override fun getNewListSize() = newList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldCell = old[oldItemPosition]
                val newCell = newList[newItemPosition]
                return areItemsTheSameFunction.call(oldCell, newCell)
            }

            // Contents compare with equals, while identity matching comes from the supplied
            // function.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return old[oldItemPosition] == newList[newItemPosition]
            }
        }
        val result = DiffUtil.calculateDiff(diffAwesomeCallback)
        setItems(newList, result)
    }
}
