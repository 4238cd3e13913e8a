/*
 * Rows are built lazily: getView creates a row only when no recycled view is passed, then always
 * binds the current item into it. Assigning items swaps the list and notifies observers, and
 * clicks are forwarded to an optional listener.
 */
package com.galrotro.android.ui.adapter.recycler

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * Lightweight list adapter: subclasses create row views in [getNewView]
 * and bind items to them in [setData].
 */
abstract class FastListAdapter<T> @JvmOverloads constructor(
    protected val context: Context,
    initialItems: List<T> = mutableListOf()
) : BaseAdapter() {

    private var mListenerClick: OnItemClickListener<T>? = null

    var items: List<T> = initialItems
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): T {
        return items[position]
    }

    /**
     * Ids are just positions, so an id does not stay with its item when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, rowView: View?, parent: ViewGroup): View {
        // A non-null recycled view skips creation, so setData overwrites whatever the view showed
        // before.
        val rowView = rowView ?: getNewView(parent.context, parent, position)

        setData(rowView, getItem(position), position)
        return rowView
    }

    protected abstract fun getNewView(context: Context, parent: ViewGroup, pos: Int): View

    protected abstract fun setData(view: View, item: T, pos: Int)

    fun setOnClickListener(listener: OnItemClickListener<T>) {
        mListenerClick = listener
    }

    /**
     * Does nothing until a listener is set.
     */
    fun onClick(v: View, item: T) {
        mListenerClick?.onClick(v, item)
    }

    interface OnItemClickListener<T> {
        fun onClick(v: View, item: T)
    }
}
